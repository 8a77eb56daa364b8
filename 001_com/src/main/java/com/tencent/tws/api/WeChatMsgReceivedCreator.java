/*
 * Supplies the Parcelable.Creator for WeChatMsgReceived, turning a Parcel back into an object
 * through its Parcel constructor.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatMsgReceivedCreator implements Parcelable.Creator<WeChatMsgReceived>{
	public final WeChatMsgReceived[] newArray(int size){
		// A size of zero yields an empty array.
		return new WeChatMsgReceived[size];
	}
	public final WeChatMsgReceived createFromParcel(Parcel src){
		return new WeChatMsgReceived(src);
	}
}
