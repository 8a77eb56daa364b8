/*
 * Provides one lazily created WUP component manager, bound to the application context and started
 * in its constructor, from which RemoteWupManager.getGuidBytes reads the GUID. Its GUID, data and
 * error callbacks are empty, so responses delivered to it are ignored.
 */
package com.tencent.weather.remote;

import android.content.Context;

import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class GuidWupManager extends QRomComponentWupManager {
	static {
		GuidWupManager.class.getName();
	}

	/**
	 * volatile lets the unsynchronized first null check in getInstance see a fully built instance,
	 * which double-checked locking needs.
	 */
	private static volatile GuidWupManager instance = null;
	private static Object lock = new Object();

	private GuidWupManager(Context context) {
		new Object();
		this.startup(context);
	}
	
	public static GuidWupManager getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new GuidWupManager(GlobalObj.g_appContext);
			}
		}
		return instance;
	}
	
	@Override
	public void onGuidChanged(byte[] guid) {

	}

	@Override
	public void onReceiveAllData(int fromModelType, int reqId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			byte[] data) {

	}

	@Override
	public void onReceiveError(int fromModelType, int reqId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			int errorCode, String errorMsg) {

	}

}
