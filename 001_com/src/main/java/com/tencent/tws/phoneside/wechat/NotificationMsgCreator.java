/*
 * Rebuilds WechatParcelData objects from a Parcel and allocates arrays of them for Android
 * parceling.
 */
package com.tencent.tws.phoneside.wechat;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationMsgCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		// Reading the parcel's fields is left to the WechatParcelData constructor.
		return new WechatParcelData(source);
	}

	@Override
	public final Object[] newArray(int size) {
		// Every slot starts as null until the caller fills it.
		return new WechatParcelData[size];
	}

}
