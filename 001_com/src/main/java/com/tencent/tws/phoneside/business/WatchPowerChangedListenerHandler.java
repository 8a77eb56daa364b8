/*
 * Keeps the watch's latest battery value and passes it to the rest of the app. doCommand decodes a
 * PowerValueData from the message content. doSendPowerChangedReceiver then broadcasts the value
 * under POWER_CHANGED_ACTION with extra POWER and stores it for getPowerVal, both under g_oLock.
 */
package com.tencent.tws.phoneside.business;

import android.content.Intent;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PowerValueData;

public class WatchPowerChangedListenerHandler implements ICommandHandler {

	public static final String POWER_CHANGED_ACTION = "Action.Tws.WatchPowerChangedListenerHandler";

	private static Object g_oLock = new Object();

	/**
	 * Last reported value; getPowerVal returns 0 until the first message arrives.
	 */
	private static Integer g_powerVal = 0;

	public WatchPowerChangedListenerHandler() {
		super();
	}

	public static int getPowerVal() {
		synchronized (g_oLock) {
			return g_powerVal;
		}
	}

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		// Decode or broadcast errors are caught and logged, and the command still counts as
		// handled because true is returned.
		try {
			PowerValueData oResult = new PowerValueData();
			JceInputStream oJceInputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
			oResult.readFrom(oJceInputStream);
			doSendPowerChangedReceiver(oResult);
		} catch(Exception e) {
			Log.e("SmsSendReqHandler", "Error:" + e);
		}
		return true;
	}

	private void doSendPowerChangedReceiver(PowerValueData oResult) {
		synchronized (g_oLock) {
			int powerValue = oResult.getIntPowerValue();
			Intent powerIntent = new Intent(POWER_CHANGED_ACTION);
			powerIntent.putExtra("POWER", powerValue);
			GlobalObj.g_appContext.sendBroadcast(powerIntent);
			g_powerVal = powerValue;
		}
	}
}
