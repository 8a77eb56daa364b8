/*
 * Describes the outcome for one contact's head icon: the contact's open id, the path of the icon
 * file, and an error code. Arrays of these travel inside WeChatHeadIconResult, which rebuilds them
 * through this class's CREATOR.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatSingleHeadIconResultInfo implements Parcelable
{
	public static final int SUC = 0;
	public static final int FAIL_WITH_FILE_TRANSFER = 1;
	
	/**
	 * Both constructors overwrite the empty-string defaults, and a null passed in or read from the
	 * Parcel replaces them.
	 */
	private String strContactOpenId = "";
	private String strHeadIconPath = "";
	/**
	 * Takes SUC or FAIL_WITH_FILE_TRANSFER from the constants above; values are not validated.
	 */
	private int enumErrCode = SUC;
	
	WeChatSingleHeadIconResultInfo(Parcel source) 
	{
		// Read order string, string, int matches writeToParcel.
		this.strContactOpenId = source.readString();
		this.strHeadIconPath = source.readString();
		this.enumErrCode = source.readInt();
	}
	
	public WeChatSingleHeadIconResultInfo(String contactOpenId,String headIconPathName,int enumErrCode) 
	{
		this.strContactOpenId = contactOpenId;
		this.strHeadIconPath = headIconPathName;
		this.enumErrCode = enumErrCode;
	}
	
	public String getStrContactOpenId() 
	{
		return this.strContactOpenId;
	}

	public String getStrHeadIconPath() 
	{
		return this.strHeadIconPath;
	}

	public int getEnumErrCode() 
	{
		return this.enumErrCode;
	}

	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel (Parcel dest, int flags) 
	{
		dest.writeString(strContactOpenId);
		dest.writeString(strHeadIconPath);
		dest.writeInt(enumErrCode);
	}
	
	public static final Parcelable.Creator<WeChatSingleHeadIconResultInfo> CREATOR
    = new Parcelable.Creator<WeChatSingleHeadIconResultInfo>() {
		public WeChatSingleHeadIconResultInfo[] newArray(int size) 
		{
			return new WeChatSingleHeadIconResultInfo[size];
		}
		
		public WeChatSingleHeadIconResultInfo createFromParcel(Parcel in) {
			return new WeChatSingleHeadIconResultInfo(in);
		}
	};
}
