/*
 * Parcelable holding a notify-msg result's error code and the request id it answers. writeToParcel
 * writes the int and then the long. The private Parcel constructor, reached from ParcelCreator
 * through the byte-tagged constructor, reads them back in that same order.
 */
package com.tencent.tws.commonbusiness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  result of a notify-msg command: the error code and the request id it responds to
 */
public final class WeChatResultInfo implements Parcelable {

	public static final Parcelable.Creator<com.tencent.tws.commonbusiness.WeChatResultInfo> CREATOR = new ParcelCreator();

	private int errCode;
	private long reqId;

	WeChatResultInfo(Parcel parcel, byte dummy) {
		this(parcel);
	}

	public int getErrCode() {
		return errCode;
	}

	public long getReqId() {
		return reqId;
	}

	public WeChatResultInfo(int errCode, long reqId) {
		this.errCode = errCode;
		this.reqId = reqId;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(errCode);
		dest.writeLong(reqId);

	}

	private WeChatResultInfo(Parcel parcel) {
		errCode = parcel.readInt();
		reqId = parcel.readLong();
	}
}
