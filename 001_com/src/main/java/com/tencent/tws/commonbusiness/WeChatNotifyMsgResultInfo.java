/*
 * Parcelable result record that pairs a notify result code with the request id it answers, so it
 * can travel between processes in an intent or a binder call. The constants define the codes. The
 * private Parcel constructor rebuilds an instance field by field, and CREATOR exposes that
 * constructor to the Android parcel machinery.
 */
package com.tencent.tws.commonbusiness;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatNotifyMsgResultInfo implements Parcelable {

	public static final int NOTIFY_MSG_SUC = 0;				//correspond to SYSTEM_ERR_SUC of ErrCode
	public static final int FAIL_WITH_SAVE_MEDIA_FILE = 1;	//存储音频文件失败
	public static final int FAIL_WITH_UNKNOW_REASON = 2;    //其他原因
	
	private long reqIdRespondsTo;
	private int nofityMsgResultErrCode;
	
	public WeChatNotifyMsgResultInfo(int errCode, long reqId) {
		this.nofityMsgResultErrCode = errCode;
		this.reqIdRespondsTo = reqId;
	}
	
	public int getNofityMsgResultErrCode() {
		return nofityMsgResultErrCode;
	}
	
	public long getReqIdRespondsTo() {
		return reqIdRespondsTo;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor, the int code first
		// and then the long request id; swapping one side would misread both fields.
		dest.writeInt(nofityMsgResultErrCode);
		dest.writeLong(reqIdRespondsTo);
	}
	
	private WeChatNotifyMsgResultInfo(Parcel source) {
		nofityMsgResultErrCode = source.readInt();
		reqIdRespondsTo = source.readLong();
	}

	public static final Parcelable.Creator<WeChatNotifyMsgResultInfo> CREATOR = new Creator<WeChatNotifyMsgResultInfo>() {

		@Override
		public WeChatNotifyMsgResultInfo[] newArray(int size) {
			return new WeChatNotifyMsgResultInfo[size];
		}

		@Override
		public WeChatNotifyMsgResultInfo createFromParcel(Parcel source) {
			return new WeChatNotifyMsgResultInfo(source);
		}
	};
}
