/*
 * Holds an error code, a package name and a response id and passes them through a Parcel. It is
 * built either by the no-argument constructor plus setters or by the three-argument constructor,
 * and CREATOR rebuilds it on the receiving side.
 */
package com.tencent.tws.watchfaceapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchfaceReplaceResult implements Parcelable {

    public static final Creator<WatchfaceReplaceResult> CREATOR = new Creator<WatchfaceReplaceResult>() {
        @Override
        public WatchfaceReplaceResult[] newArray(int size) {
            return new WatchfaceReplaceResult[size];
        }

        @Override
        public WatchfaceReplaceResult createFromParcel(Parcel source) {
            return new WatchfaceReplaceResult(source);
        }
    };
    private int errCode;
    private String pkgName;
    private long rspId;

    public WatchfaceReplaceResult() {
    }

    public WatchfaceReplaceResult(int errCode, String pkgName, long rspId) {
        this.errCode = errCode;
        this.pkgName = pkgName;
        this.rspId = rspId;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public long getRspId() {
        return rspId;
    }

    public void setRspId(long rspId) {
        this.rspId = rspId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, String, long must stay in step with the private constructor, or every
        // field after the first mismatch is misread.
        dest.writeInt(errCode);
        dest.writeString(pkgName);
        dest.writeLong(rspId);
    }
    /**
     * Reached only through CREATOR. A null pkgName written by writeString comes back as null.
     */
    private WatchfaceReplaceResult(Parcel source){
       errCode =  source.readInt();
        pkgName =  source.readString();
        rspId = source.readLong();
    }
}
