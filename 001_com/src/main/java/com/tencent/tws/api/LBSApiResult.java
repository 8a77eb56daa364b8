/*
 * Carries the outcome of an API request, made up of an error code and a request id, as a
 * Parcelable so that it can cross process boundaries. The constants list the codes: SUC is 0 and
 * the failure reasons are 1 to 5. writeToParcel writes the code and then the id. The private
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LBSApiResult implements Parcelable
{
    //返回结果成功
    public final static int SUC = 0x00000000;
    //失败，因为不能获取调用进程进程信息
    public final static int FAIL_WITH_CANT_GET_CALLER_INFO = 0x00000001;
    //失败，因为内部逻辑错误
    public final static int FAIL_WITH_INTERNAL_LOGIC = 0x00000002;
    //失败，dm和wear连接不通
    public final static int FAIL_WITH_CONNECTION_BETWEEN_DM_AND_WEAR = 0x00000003;
    //失败，因为api版本不兼容
    public final static int FAIL_WITH_API_NO_COMPATIBLE = 0x00000004;
    //失败，因为网络不通或者服务器错误
    public final static int FAIL_WITH_SERVER_OR_NETWORK = 0x00000005;
    public LBSApiResult( int nErrCode, long lApiReqId ){
        m_nErrCode  = nErrCode;
        m_lApiReqId = lApiReqId;
    }
    
    public int errCode(){
        return m_nErrCode;
    }
    
    public long apiReqId(){
        return m_lApiReqId;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order, int then long, must match the private constructor; any other order would mix
        // up the two fields.
        dest.writeInt(m_nErrCode);
        dest.writeLong(m_lApiReqId);
    }
    
    private LBSApiResult(Parcel source) {
        m_nErrCode = source.readInt();
        m_lApiReqId = source.readLong();
    }
    
    /**
     * The Parcelable machinery uses this to rebuild instances on the receiving side and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<LBSApiResult> CREATOR = new Parcelable.Creator<LBSApiResult>() {
        public LBSApiResult createFromParcel(Parcel in) {
            return new LBSApiResult(in);
        }

        public LBSApiResult[] newArray(int size) {
            return new LBSApiResult[size];
        }
    };
    
    private int m_nErrCode;
    private long m_lApiReqId;
}
