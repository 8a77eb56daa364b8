/*
 * Carries the encoded request Bundle while RemoteWupManager sends and caches it; the constructor
 * arguments are not kept.
 */
package com.tencent.weather.remote;

import android.os.Bundle;

import qrom.component.wup.QRomWupReqExtraData;

public final class RequestHolder {
	public Bundle bundle;

	public RequestHolder() { }
	
	public RequestHolder(int remoteReqType, int reqType,QRomWupReqExtraData extraData ) {
	}
}
