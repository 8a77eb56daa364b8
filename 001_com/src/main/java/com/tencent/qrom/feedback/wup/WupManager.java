/*
 * Keeps one process-wide feedback WUP manager. init creates and starts it only when none is held,
 * and destroy releases it and clears the slot so a later init builds a fresh one. getInstance
 * returns whatever is held, which is null before init or after destroy. Error and data callbacks
 * do nothing, and a GUID change is only logged.
 */
package com.tencent.qrom.feedback.wup;

import android.content.Context;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class WupManager extends QRomComponentWupManager {

	private static WupManager sWupManager = null;
	
	/**
	 * The context reaches startup only on the call that creates the instance; later calls ignore
	 * it.
	 */
	public synchronized static void init(Context context) {
		if (sWupManager == null) {
			sWupManager = new WupManager();
			sWupManager.startup(context);
		}
	}
	
	public synchronized static void destroy() {
		if (sWupManager != null) {
			sWupManager.release();
			sWupManager = null;
		}
	}
	
	public synchronized static WupManager getInstance() {
		return sWupManager;
	}

	@Override
	public void onReceiveError(int iFromModelType, int iRequestId, int iOperationType, QRomWupReqExtraData stReqExtraData, QRomWupRspExtraData stRspExtraData, String busiKey, int errorCode, String errorMessage) {
		
	}

	@Override
	public void onReceiveAllData(int iFromModelType, int iRequestId, int iOperationType, QRomWupReqExtraData stReqExtraData, QRomWupRspExtraData stRspExtraData, String busiKey, byte[] dataPackage) {
		
	}

	@Override
	public void onGuidChanged(byte[] oldOrg) {
		QRomLog.d("feedback", "guid changed!");
	}
}
