/*
 * Rebuilds WeChatHeadIconResult instances from a Parcel for Android IPC and allocates typed arrays
 * when a list is unparceled.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatHeadIconResultCreator implements Parcelable.Creator<WeChatHeadIconResult>{
	public final WeChatHeadIconResult[] newArray(int size){
		// Every slot starts null until the caller fills it.
		return new WeChatHeadIconResult[size];
	}
	public final WeChatHeadIconResult createFromParcel(Parcel src){
		return new WeChatHeadIconResult(src);
	}
}
