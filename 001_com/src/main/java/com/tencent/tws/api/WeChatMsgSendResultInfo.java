/*
 * Reports whether a message sent to the phone-side WeChat plugin went through, pairing the request
 * id of that send with a result code. The code is SEND_SUC on success or one of the SEND_FAIL
 * constants naming the cause. The object does not change after construction and crosses processes
 * as a Parcel holding a long followed by an int. writeToParcel writes them and the Parcel
 * constructor reads them back in the same order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/*
    WeChat Plugin 向手机端微信插件发出信息的处理结果
    成功或失败，失败可以返回失败原因
*/
public class WeChatMsgSendResultInfo implements Parcelable
{
    private long reqIdRespondsTo;       //请求id，对应于发送信息的时候设置的请求id(response wechat plugin sdk)
    /**
     * Meant to hold one of the SEND_ constants below; the constructor does not check the range, so
     * any int passes through unchanged.
     */
    private int sendErrCode;
    
    public static final int SEND_SUC = 0;
    public static final int SEND_FAIL_WITH_NETWORK = 1;              //网络原因导致失败
    public static final int SEND_FAIL_WITH_SECURITYREASON = 2;       //安全原因导致发送失败
    public static final int SEND_FAIL_WITH_CHANGING_ACCOUNT = 3;     //切换账号导致发送失败
    public static final int SEND_FAIL_WITH_SAVE_MEDIA_FILE = 4;      //多媒体(voice/image/video)文件存储失败
    public static final int SEND_FAIL_WITH_UNKONW_REASON = 5;        //不明原因失败

    public WeChatMsgSendResultInfo(long lReqIdRespond,int nSendErrCode)
    {
        this.reqIdRespondsTo = lReqIdRespond;
        this.sendErrCode = nSendErrCode;
    }
    
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeLong(this.reqIdRespondsTo);
		dest.writeInt(this.sendErrCode);
	}

	public int getSendErrCode() 
	{
		return this.sendErrCode;
	}
	
	public long getReqIdRespondsTo()
	{
		return this.reqIdRespondsTo;
	}
	    
	public static final Creator<WeChatMsgSendResultInfo> CREATOR
    = new Creator<WeChatMsgSendResultInfo>() {
        public WeChatMsgSendResultInfo createFromParcel(Parcel in) {
            return new WeChatMsgSendResultInfo(in);
        }

        public WeChatMsgSendResultInfo[] newArray(int size) {
            return new WeChatMsgSendResultInfo[size];
        }
    };
    
    WeChatMsgSendResultInfo(Parcel source) 
    {
    	// Reads the long first and then the int, matching writeToParcel; swapping them would
    	// misread both values.
    	this.reqIdRespondsTo = source.readLong();
    	this.sendErrCode = source.readInt();
    }
}
