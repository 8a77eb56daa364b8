/*
 * Carries the outcome of an earlier send across a parcel: the request id it answers and one of the
 * result codes below. writeToParcel and the private Parcel constructor must keep the same field
 * order, long then int.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PassThroughDataResultInfo implements Parcelable{
	/**
	 * PassThroughManager hands these codes to PassThroughSendDataResultListener; SendDataTask
	 * itself reports FAIL_WITH_NETWORK when the service returns a non-positive request id.
	 */
	public static final int SUC = 0;
	public static final int FAIL_WITH_NO_RECEIVER = 1;
	public static final int FAIL_WITH_NETWORK = 2;
	public static final int FAIL_WITH_API_NO_COMPATIBLE = 3;
	
	public static final Parcelable.Creator<PassThroughDataResultInfo> CREATOR = new Parcelable.Creator<PassThroughDataResultInfo>(){
		public PassThroughDataResultInfo createFromParcel(Parcel source) {
			return new PassThroughDataResultInfo(source);
		}
		
		public PassThroughDataResultInfo[] newArray(int size) {
			return new PassThroughDataResultInfo[size];
		}
	};
	
	/**
	 * 返回PassThroughDataResult对应的SendData的返回值 
	 */
	public long reqIdRespondTo() {
		return m_lReqIdRepondsTo;
	}
	
	/**
	 * 返回发送结果errCode
	 */
	public int errCode() {
		return m_nResult;
	}
	//构造函数
	public PassThroughDataResultInfo(long lReqIdRespondTo, int nResult) {
		m_lReqIdRepondsTo = lReqIdRespondTo;
		m_nResult = nResult;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the reads in the Parcel constructor, otherwise the id and the
		// code are read from the wrong bytes.
		dest.writeLong(m_lReqIdRepondsTo);
		dest.writeInt(m_nResult);
	}
	
	//构造函数
	private PassThroughDataResultInfo(Parcel source) {
		m_lReqIdRepondsTo = source.readLong();
		m_nResult = source.readInt();
	}
	//成员
	private int 		m_nResult;
	private long 	m_lReqIdRepondsTo;
}
