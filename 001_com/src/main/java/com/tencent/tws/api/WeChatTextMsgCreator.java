/*
 * Rebuilds WeChatTextMsg objects from a Parcel and allocates WeChatTextMsg arrays for Android
 * unparceling.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatTextMsgCreator implements Parcelable.Creator<WeChatTextMsg>{
	public final WeChatTextMsg[] newArray(int size){
		return new WeChatTextMsg[size];
	}
	public final WeChatTextMsg createFromParcel(Parcel src){
		// Reading is delegated entirely to the Parcel constructor.
		return new WeChatTextMsg(src);
	}
}
