/*
 * Holds the error code, package name, version code and MD5 string for one package, and carries
 * them through a Parcel. Fields start as 0 and empty strings, so a default-constructed instance
 * has no null fields. writeToParcel and the private Parcel constructor must keep the same int,
 * String, int, String order.
 */
package com.tencent.tws.watchfaceapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * wear端指定包名的表盘数据
 * enumErrCode   返回错误状态码
 * pkgName 表盘在wear端的包名
 * verCode 表盘在wear端的版本号
 * md5Signature 表盘在wear端的md5
 */
public final class WatchfaceSpecifiedPkgData implements Parcelable {

    private int enumErrCode = 0;
    private String pkgName = "";
    private int verCode = 0;
    private String md5Signature = "";

    public WatchfaceSpecifiedPkgData() {
    }

    /**
     * Stores the arguments as given. Null strings replace the empty defaults and travel through
     * the parcel as null.
     */
    public WatchfaceSpecifiedPkgData(int enumErrCode, String pkgName, int verCode, String md5Signature) {
        this.enumErrCode = enumErrCode;
        this.pkgName = pkgName;
        this.verCode = verCode;
        this.md5Signature = md5Signature;
    }

    /**
     * Reached only through CREATOR, and reads the four fields in the order writeToParcel writes
     * them.
     */
    private WatchfaceSpecifiedPkgData(Parcel source) {
        enumErrCode = source.readInt();
        pkgName = source.readString();
        verCode = source.readInt();
        md5Signature = source.readString();
    }

    public int getEnumErrCode() {
        return enumErrCode;
    }
    public void setEnumErrCode(int enumErrCode) {
        this.enumErrCode = enumErrCode;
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
    public String getMd5Signature() {
        return md5Signature;
    }
    public void setMd5Signature(String md5Signature) {
        this.md5Signature = md5Signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enumErrCode);
        dest.writeString(pkgName);
        dest.writeInt(verCode);
        dest.writeString(md5Signature);
    }

    public static final Parcelable.Creator<WatchfaceSpecifiedPkgData> CREATOR = new Parcelable.Creator<WatchfaceSpecifiedPkgData>() {
        public WatchfaceSpecifiedPkgData[] newArray(int size) {
            return new WatchfaceSpecifiedPkgData[size];
        }

        public WatchfaceSpecifiedPkgData createFromParcel(Parcel source) {
            return new WatchfaceSpecifiedPkgData(source);
        }
    };
}
