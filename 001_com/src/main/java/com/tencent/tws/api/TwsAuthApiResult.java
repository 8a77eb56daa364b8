/*
 * Carries the status code and request id of an auth API call across process boundaries as a
 * Parcelable. The two fields travel in the order int, then long, and the private Parcel
 * constructor used by CREATOR must keep that order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 认证API基础返回结果<br>
 * 用于描述TwsAuthApi各个基础接口返回状态结果<br>
 * 
 *
 * <br>
 */
public class TwsAuthApiResult implements Parcelable {
    /**
     * 成功
     */
    public static final int SUC = 0;
    
    /**
     * 调用者信息获取失败
     */
    public static final int FAIL_WITH_CANT_GET_CALLER_INFO = 1;

    /**
     * DM与WEAR之间连接失败
     */
    public static final int FAIL_WITH_CONNECTION_BETWEEN_DM_AND_WEAR = 2;

    /**
     * 错误码
     */
    private int m_nErrCode;

    /**
     * API调用ID
     */
    private long m_lReqId;

    /**
     * 构造认证API结果对象
     *
     * @param nErrCode 错误码
     * @param lReqId API调用ID
     */
    public TwsAuthApiResult(int nErrCode, long lReqId) {
        // Both values are stored as given; nothing checks that nErrCode is SUC or one of the FAIL_
        // constants.
        this.m_nErrCode = nErrCode;
        this.m_lReqId = lReqId;
    }

    /**
     * 获取ReqId用于识别错误的原始API请求
     *
     * @return API请求ID
     */
    public long getM_lReqId() {
        return m_lReqId;
    }

    /**
     * 获取调用返回码（是调用TwsAuthApiResult.SUC还是其他？）
     *
     * @return 请求返回码
     */
    public int getM_nErrCode() {
        return m_nErrCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.m_nErrCode);
        dest.writeLong(this.m_lReqId);
    }

    private TwsAuthApiResult(Parcel source) {
        // Reading must mirror writeToParcel, error code first and request id second; swapping them
        // would misread both fields.
        this.m_nErrCode = source.readInt();
        this.m_lReqId = source.readLong();
    }

    public static final Creator<TwsAuthApiResult> CREATOR = new Creator<TwsAuthApiResult>() {
        @Override
        public TwsAuthApiResult createFromParcel(Parcel source) {
            // Delegates to the private constructor, which is the only path from a Parcel to an
            // instance.
            return new TwsAuthApiResult(source);
        }

        @Override
        public TwsAuthApiResult[] newArray(int size) {
            return new TwsAuthApiResult[size];
        }
    };
}
