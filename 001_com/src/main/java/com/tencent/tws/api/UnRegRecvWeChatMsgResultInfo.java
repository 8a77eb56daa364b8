/*
 * Parcelable result of unregistering from WeChat message delivery. It pairs the id of the request
 * it answers with UN_REG_SUC or UN_REG_FAIL. It is written as long then int, and the private
 * Parcel constructor reads it back in that order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both fields default to 0, which equals UN_REG_SUC, but the only public constructor sets them
 * explicitly.
 */
public class UnRegRecvWeChatMsgResultInfo implements Parcelable
{
    /**
     * 反注册成功
     */
    public static final int UN_REG_SUC = 0;
    
    /**
     * 反注册失败
     */
    public static final int UN_REG_FAIL = 1;

    /**
     * Request ID with msg information
     */
    private long m_lReqIdRepondsTo = 0;

    /**
     * The error code of this WeChat API result information
     */
    private int errCode = 0;

    public long reqIdRespondsTo()
    {
        return m_lReqIdRepondsTo;
    }

    public int getErrCode()
    {
        return errCode;
    }

    /**
     * Constructor method of UnRegRecvWeChatMsgResultInfo
     * 
     * @param nReqIdRespondsTo
     *          The request ID 
     * @param nErrCode
     *          The error code
     */
    public UnRegRecvWeChatMsgResultInfo(long nReqIdRespondsTo, int nErrCode)
    {
        // Values are stored unchanged; nothing ties nErrCode to the two constants.
        this.m_lReqIdRepondsTo = nReqIdRespondsTo;
        this.errCode = nErrCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.m_lReqIdRepondsTo);
        dest.writeInt(this.errCode);
    }

    private UnRegRecvWeChatMsgResultInfo(Parcel source)
    {
        // Order must match writeToParcel: the request id first, then the error code.
        this.m_lReqIdRepondsTo = source.readLong();
        this.errCode = source.readInt();
    }

    public static final Creator<UnRegRecvWeChatMsgResultInfo> CREATOR = new Creator<UnRegRecvWeChatMsgResultInfo>()
    {

        @Override
        public UnRegRecvWeChatMsgResultInfo createFromParcel(Parcel source)
        {
            return new UnRegRecvWeChatMsgResultInfo(source);
        }

        @Override
        public UnRegRecvWeChatMsgResultInfo[] newArray(int size)
        {
            return new UnRegRecvWeChatMsgResultInfo[size];
        }
    };
}
