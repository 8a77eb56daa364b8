/*
 * Android's Parcel machinery calls this creator to rebuild WeChatHeadIconReq objects and to
 * allocate arrays of them.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatHeadIconReqCreator implements Parcelable.Creator<WeChatHeadIconReq>{
	public final WeChatHeadIconReq[] newArray(int size){
		return new WeChatHeadIconReq[size];
	}
	public final WeChatHeadIconReq createFromParcel(Parcel src){
		// Field reading order is set by the Parcel constructor.
		return new WeChatHeadIconReq(src);
	}
}
