/*
 * Holds one watch face's package name, version code, name, in-use and default flags, MD5 string
 * and preview image bytes as a mutable bean that can cross a Parcel. Setters fill it, and
 * writeToParcel flattens the seven fields in a fixed order. CREATOR rebuilds it through the
 * private constructor, which reads them back in that same order.
 */
package com.tencent.tws.watchfaceapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchfaceData implements Parcelable {
    public static final Creator<WatchfaceData> CREATOR = new Creator<WatchfaceData>() {
        @Override
        public WatchfaceData[] newArray(int size) {
            return new WatchfaceData[size];
        }

        @Override
        public WatchfaceData createFromParcel(Parcel source) {
            return new WatchfaceData(source);
        }
    };
    private String pkgName;
    private int verCode;
    private String watchfaceName;
    private boolean isInUse;
    private boolean isAssetDefault;
    private String md5Signature;  //md5值
    private byte[] watchfacePreviewBytes;//表盘预览图
    public WatchfaceData() {
    }
    public String getMd5Signature() {
        return md5Signature;
    }

    public void setMd5Signature(String md5Signature) {
        this.md5Signature = md5Signature;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getWatchfaceName() {
        return watchfaceName;
    }

    public void setWatchfaceName(String watchfaceName) {
        this.watchfaceName = watchfaceName;
    }

    public boolean isInUse() {
        return isInUse;
    }

    public void setInUse(boolean inUse) {
        isInUse = inUse;
    }

    public boolean isAssetDefault() {
        return isAssetDefault;
    }

    public void setAssetDefault(boolean assetDefault) {
        isAssetDefault = assetDefault;
    }

    /**
     * Returns the stored array itself, so a caller's changes show up in this object. After
     * unparceling it is never null, though it may be empty.
     */
    public byte[] getWatchfacePreviewBytes() {
        return watchfacePreviewBytes;
    }

    /**
     * Keeps the array by reference. Null is accepted and is sent as an empty preview.
     */
    public void setWatchfacePreviewBytes(byte[] watchfacePreviewBytes) {
        this.watchfacePreviewBytes = watchfacePreviewBytes;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeInt(verCode);
        dest.writeString(watchfaceName);
        // booleans are written as 0 for true, 1 for false
        dest.writeInt(isInUse ? 0: 1);
        dest.writeInt(isAssetDefault ? 0: 1);
        dest.writeString(md5Signature);
        // A missing preview is written as an empty array. The
        // reader sizes its array from this count, and readByteArray then throws if the array's own
        // length prefix differs.
        byte[] previewBytes = watchfacePreviewBytes != null ? watchfacePreviewBytes : new byte[0];
        dest.writeInt(previewBytes.length);
        dest.writeByteArray(previewBytes);

    }

    /**
     * Reached only through CREATOR, and reads each field in exactly the order writeToParcel wrote
     * it.
     */
    private WatchfaceData(Parcel source){
        pkgName = source.readString();
        verCode = source.readInt();
        watchfaceName = source.readString();
        // Only 0 reads back as true, so any other stored int, not just 1, yields false.
        isInUse = source.readInt() == 0;
        isAssetDefault = source.readInt() == 0;
        md5Signature = source.readString();
        // Sizes the array from the count written just before the byte array. For a 3-byte preview
        // the parcel holds 3, then the array's own length 3 and the bytes, so readByteArray fills
        // the three slots exactly.
        watchfacePreviewBytes = new byte[source.readInt()];
        source.readByteArray(watchfacePreviewBytes);
    }

}
