/*
 * Pairs an error code and response id with a nested WatchfaceData and sends all three through a
 * Parcel. The nested object is flattened by writeParcelable and rebuilt by readParcelable using
 * WatchfaceData's class loader, so WatchfaceData's own CREATOR handles that part.
 */
package com.tencent.tws.watchfaceapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchfaceInstallResult implements Parcelable {

    public static final Creator<WatchfaceInstallResult> CREATOR = new Creator<WatchfaceInstallResult>() {
        @Override
        public WatchfaceInstallResult[] newArray(int size) {
            return new WatchfaceInstallResult[size];
        }

        @Override
        public WatchfaceInstallResult createFromParcel(Parcel source) {
            return new WatchfaceInstallResult(source);
        }
    };
    private WatchfaceData watchfaceData;
    private int errCode;
    private long rspId;

    public WatchfaceInstallResult() {
    }

    public WatchfaceInstallResult(int errCode, long rspId, WatchfaceData watchfaceData) {
        this.errCode = errCode;
        this.rspId = rspId;
        this.watchfaceData = watchfaceData;
    }

    public WatchfaceData getWatchfaceData() {
        return watchfaceData;
    }

    public void setWatchfaceData(WatchfaceData watchfaceData) {
        this.watchfaceData = watchfaceData;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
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
        dest.writeInt(errCode);
        dest.writeLong(rspId);
        // writeParcelable also records the class name before the object, and a null watchfaceData
        // is written as a null marker that reads back as null.
        dest.writeParcelable(watchfaceData, flags);
    }

    /**
     * Expects a parcel positioned at data from writeToParcel: an int, then a long, then the nested
     * parcelable.
     */
    public WatchfaceInstallResult(Parcel source) {
        errCode = source.readInt();
        rspId = source.readLong();
        watchfaceData = source.readParcelable(WatchfaceData.class.getClassLoader());
    }


}
