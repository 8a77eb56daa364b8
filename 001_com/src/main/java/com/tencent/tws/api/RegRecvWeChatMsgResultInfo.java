/*
 * Carries the result of a registration request across a parcel: the request id it answers and one
 * of the REG_ codes. writeToParcel and the private Parcel constructor read and write in the same
 * order, long then int.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class RegRecvWeChatMsgResultInfo implements Parcelable{
	/**
	 * Possible values of errCode: success, unsupported by the receiving side, or an unknown
	 * failure.
	 */
	public static final int REG_SUC = 0;
	public static final int REG_FAIL_WITH_WX_NOT_SUPPORT = 1;
	public static final int REG_FAIL_WITH_UNKNOW_REASON = 2;
	
	public static final Parcelable.Creator<RegRecvWeChatMsgResultInfo> CREATOR = new Parcelable.Creator<RegRecvWeChatMsgResultInfo>(){

		@Override
		public RegRecvWeChatMsgResultInfo createFromParcel(Parcel source) {
			return new RegRecvWeChatMsgResultInfo(source);
		}

		@Override
		public RegRecvWeChatMsgResultInfo[] newArray(int size) {
			return new RegRecvWeChatMsgResultInfo[size];
		}
		
	};
	//构造函数
	public RegRecvWeChatMsgResultInfo(long lReqIdRespondsTo, int errCode)
	{
		m_lReqIdRepondsTo = lReqIdRespondsTo;
		this.errCode = errCode;
	}
	public long getM_lReqIdRepondsTo() {
		return m_lReqIdRepondsTo;
	}
	public int getErrCode() {
		return errCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the reads in the Parcel constructor, otherwise the fields are
		// swapped on unparceling.
		dest.writeLong(m_lReqIdRepondsTo);
		dest.writeInt(errCode);
	}
	
//构造函数
	private RegRecvWeChatMsgResultInfo(Parcel source) 
	{
		m_lReqIdRepondsTo = source.readLong();		
		errCode = source.readInt();
		
	}
	private int errCode;
	private long 	m_lReqIdRepondsTo;
}
