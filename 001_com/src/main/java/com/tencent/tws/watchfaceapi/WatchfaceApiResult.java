/*
 * Holds an error code and a request id and passes them through a Parcel as a Parcelable. The error
 * code is expected to be one of the three constants below, with 0 meaning success. The id is
 * carried through unchanged.
 */
package com.tencent.tws.watchfaceapi;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchfaceApiResult implements Parcelable {

    public static final int SUC = 0;
    public static final int FAIL_WITH_CANT_GET_CALLER_INFO = 1;
    public static final int FAIL_WITH_CONNECTION_BETWEEN_DM_AND_WEAR = 2;

    private int m_nErrCode;
    private long m_lReqId;

    public WatchfaceApiResult(int nErrCode, long lReqId) {
        m_nErrCode = nErrCode;
        m_lReqId = lReqId;
    }

    public long getM_lReqId() {
        return m_lReqId;
    }

    public int getM_nErrCode() {
        return m_nErrCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order int then long must match the private Parcel constructor, or both fields are
        // misread on the other side.
        dest.writeInt(m_nErrCode);
        dest.writeLong(m_lReqId);
    }

    public static final Creator<WatchfaceApiResult> CREATOR = new Creator<WatchfaceApiResult>() {
        @Override
        public WatchfaceApiResult createFromParcel(Parcel source) {
            return new WatchfaceApiResult(source);
        }

        @Override
        public WatchfaceApiResult[] newArray(int size) {
            return new WatchfaceApiResult[size];
        }
    };

    private WatchfaceApiResult(Parcel source) {
        m_nErrCode = source.readInt();
        m_lReqId = source.readLong();
    }


}
