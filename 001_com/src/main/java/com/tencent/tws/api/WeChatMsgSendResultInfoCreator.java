/*
 * Recreates WeChatMsgSendResultInfo from a Parcel when it crosses a process boundary, and creates
 * arrays of that type.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

final class WeChatMsgSendResultInfoCreator implements Parcelable.Creator<WeChatMsgSendResultInfo>{
	public final WeChatMsgSendResultInfo[] newArray(int size){
		return new WeChatMsgSendResultInfo[size];
	}
	public final WeChatMsgSendResultInfo createFromParcel(Parcel src){
		// The Parcel constructor consumes the fields in its own order.
		return new WeChatMsgSendResultInfo(src);
	}
}
