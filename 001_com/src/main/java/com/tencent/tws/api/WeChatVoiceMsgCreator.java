/*
 * Creator used by Android to rebuild WeChatVoiceMsg objects from a Parcel and to allocate their
 * arrays.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatVoiceMsgCreator implements Parcelable.Creator<WeChatVoiceMsg>{
	public final WeChatVoiceMsg[] newArray(int size){
		// The returned array holds nulls until filled.
		return new WeChatVoiceMsg[size];
	}
	public final WeChatVoiceMsg createFromParcel(Parcel src){
		return new WeChatVoiceMsg(src);
	}
}
