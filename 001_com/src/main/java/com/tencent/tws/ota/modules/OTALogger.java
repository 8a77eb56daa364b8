/*
 * Sends info and error messages to QRomLog under one fixed tag, so that every OTA log line can be
 * filtered together.
 */
package com.tencent.tws.ota.modules;

import qrom.component.log.QRomLog;

public class OTALogger {
	private static final String TAG = "TwsOTA";
	
	public static void i(String logMsg) {
		QRomLog.i(TAG, logMsg);
	}
	
	public static void e(String logMsg) {
		QRomLog.e(TAG, logMsg);
	}
}
