/*
 * Parcelable outcome of a WeChat API call. It holds an error code, SUC or one of the FAIL_WITH_
 * constants, and the id of the request it answers, so a result can be matched to its call.
 * writeToParcel emits int then long, and the private Parcel constructor behind CREATOR reads them
 * in that order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信API调用结果<br>
 * 用于描述微信API接口返回状态结果<br>
 */
public class WeChatApiResult implements Parcelable {
    /**
     * 成功
     */
    public static final int SUC = 0;

    /**
     * 调用者信息获取失败
     */
    public static final int FAIL_WITH_CANT_GET_CALLER_INFO = 1;

    /**
     * 内部逻辑错误
     */
    public static final int FAIL_WITH_INTERNAL_LOGIC = 2;

    /**
     * 语音文件太大
     */
    public static final int FAIL_WITH_VOICEFILE_TO_BIG = 3;

    /**
     * 语音文件路径不存在或不可读
     */
    public static final int FAIL_WITH_VOICEFILE_CANT_READ = 4;

    /**
     * DM与WEAR之间连接失败
     */
    public static final int FAIL_WITH_CONNECTION_BETWEEN_DM_AND_WEAR = 5;

    /**
     * 请求微信用户头像的数量超过上限
     */
    public static final int FAIL_WITH_EXCEED_MAX_RQE_NUM_OF_HEAD_ICON = 6;

    /**
     * 不支持微信API
     */
    public static final int FAIL_WITH_WECHAT_NOT_SUPPORT = 7;

    /**
     * 错误码
     */
    private int m_nErrCode;

    /**
     * API调用ID
     */
    private long m_lApiReqId;

    /**
     * 构造微信API结果对象
     */
    public WeChatApiResult(int nErrCode, long lReqId) {
        // Values are stored unchecked, so a code outside the defined 0 to 7 passes through
        // unchanged.
        this.m_nErrCode = nErrCode;
        this.m_lApiReqId = lReqId;
    }

    /**
     * 获取调用结果错误码
     * 
     * @return 错误码
     */
    public int errCode() {
        return this.m_nErrCode;
    }

    /**
     * 获取原始请求ID用于识别错误返回的原始API请求
     * 
     * @return 原始请求ID
     */
    public long apiReqId() {
        return m_lApiReqId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.m_nErrCode);
        dest.writeLong(this.m_lApiReqId);
    }

    private WeChatApiResult(Parcel source) {
        // Must read in write order, error code then request id, or both fields come back wrong.
        this.m_nErrCode = source.readInt();
        this.m_lApiReqId = source.readLong();
    }

    public static final Creator<WeChatApiResult> CREATOR = new Creator<WeChatApiResult>() {
        @Override
        public WeChatApiResult createFromParcel(Parcel source) {
            return new WeChatApiResult(source);
        }

        @Override
        public WeChatApiResult[] newArray(int size) {
            // Lets Parcel build typed arrays of this class; entries stay null until filled.
            return new WeChatApiResult[size];
        }
    };
}
