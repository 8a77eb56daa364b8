/*
 * Rebuilds WeChatResultInfo objects from a Parcel through its package-private constructor, and
 * allocates typed arrays during Parcelable unmarshalling.
 */
package com.tencent.tws.commonbusiness;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new WeChatResultInfo(parcel, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new WeChatResultInfo[size];
	}
}
