/*
 * Holds the immediate answer to a service call: a result code and the reqId used to match the
 * later response broadcast. Zero means success and every failure code is negative.
 * FAIL_API_NO_COMPATIBLE is produced by HealthKitManager itself without reaching the service.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestHealthResult implements Parcelable {

    public final static int SUC = 0;
    public final static int FAIL_API_NO_COMPATIBLE = -1;
    public final static int FAIL_NOT_MATCHED_TYPE = -2;
    public final static int FAIL_WRONG_TIMESTAMP = -5;
    public final static int FAIL_NOT_SUPPORT_PEROID = -4;
    public final static int FAIL_WRONG_CANT_GET_UID = -7;
    public final static int FAIL_WRONG_CANT_START_HEARTRATE = -8;
    public final static int FAIL_WRONG_CANT_STOP_HEARTRATE = -9;
    public final static int FAIL_WRONG_PACKAGE_NAME = -10;

    /**
     * Package-private, so HealthKitManager's tasks read these fields directly.
     */
    long reqId;
    int resultCode;

    public RequestHealthResult(int resultCode, long reqId) {
        this.resultCode = resultCode;
        this.reqId = reqId;
    }

    public RequestHealthResult(Parcel source) {
        readFromParcel(source);
    }

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Parcel order is reqId then resultCode, the reverse of the constructor's parameter order, and
     * it must match writeToParcel.
     */
    private void readFromParcel(Parcel source) {
        reqId = source.readLong();
        resultCode = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(reqId);
        dest.writeInt(resultCode);
    }

    public static final Parcelable.Creator<RequestHealthResult> CREATOR = new Parcelable.Creator<RequestHealthResult>() {

        @Override
        public RequestHealthResult createFromParcel(Parcel source) {
            return new RequestHealthResult(source);
        }

        @Override
        public RequestHealthResult[] newArray(int size) {
            return new RequestHealthResult[size];
        }

    };
}
