/*
 * Carries the answer to a head-icon request across an Android Parcel: the request id it answers,
 * the caller's own open id, and one WeChatSingleHeadIconResultInfo per contact. writeToParcel and
 * the Parcel constructor must keep the same field order (long, string, typed array), because
 * CREATOR rebuilds the object by reading back exactly that sequence.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatHeadIconResult implements Parcelable
{
	private long reqIdRespondsTo;
    private String selfOpenId;
    
    private WeChatSingleHeadIconResultInfo[] weChatSingleHeadIconResultInfos;
    
	public WeChatHeadIconResult(long reqIdRespondsTo,String selfOpenId, WeChatSingleHeadIconResultInfo[] weChatSingleHeadIconResultInfos) 
	{
		this.reqIdRespondsTo = reqIdRespondsTo;
		this.selfOpenId = selfOpenId;
		this.weChatSingleHeadIconResultInfos = weChatSingleHeadIconResultInfos;
	}
	
	public long getReqIdRespondsTo()
	{
		return this.reqIdRespondsTo;
	}
	
	public String getSelfOpenId()
	{
		return this.selfOpenId;
	}
	
	public WeChatSingleHeadIconResultInfo[] getWeChatSingleHeadIconResultInfos() 
	{
		return this.weChatSingleHeadIconResultInfos;
	}

	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeLong(this.reqIdRespondsTo);
		dest.writeString(this.selfOpenId);
		// A null array is written as a -1 length marker, so createTypedArray on the reading side
		// returns null rather than an empty array; element order is kept.
		dest.writeTypedArray(this.weChatSingleHeadIconResultInfos, flags);
	}
	
	public static final Parcelable.Creator<WeChatHeadIconResult> CREATOR
    = new Parcelable.Creator<WeChatHeadIconResult>() {
		public WeChatHeadIconResult[] newArray(int size) 
		{
			return new WeChatHeadIconResult[size];
		}
		
		public WeChatHeadIconResult createFromParcel(Parcel in) {
			return new WeChatHeadIconResult(in);
		}
	};
	
	WeChatHeadIconResult(Parcel source) 
	{
		this.reqIdRespondsTo = source.readLong();
		this.selfOpenId = source.readString();
		// Rebuilds each entry through the element type's CREATOR, so that class must stay
		// Parcelable with a matching CREATOR.
		this.weChatSingleHeadIconResultInfos = source.createTypedArray(WeChatSingleHeadIconResultInfo.CREATOR);
	}
}
