/*
 * Acts as the Parcelable.Creator that turns a Parcel back into WeChatSingleHeadIconResultInfo
 * objects and builds typed arrays of them.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatSingleHeadIconResultInfoCreator implements Parcelable.Creator<WeChatSingleHeadIconResultInfo>{
	public final WeChatSingleHeadIconResultInfo[] newArray(int size){
		// Entries are null; Android fills each one by calling createFromParcel.
		return new WeChatSingleHeadIconResultInfo[size];
	}
	public final WeChatSingleHeadIconResultInfo createFromParcel(Parcel src){
		return new WeChatSingleHeadIconResultInfo(src);
	}
}
