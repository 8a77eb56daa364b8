/*
 * Broadcast receiver that switches QQ message handling on in the owning manager when a device
 * connects and the stored QQ app entry has push open, and switches it off on an active or passive
 * disconnect or a failed connection.
 */
package com.tencent.tws.phoneside.qq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.phoneside.appinfo.AppInfo;
import com.tencent.tws.phoneside.storage.AppListStorage;

import qrom.component.log.QRomLog;

final class QQMsgReceiver extends BroadcastReceiver {
	/**
	 * Set once by the constructor; every state change this receiver makes goes through it.
	 */
	private QQMsgManager manager;
	QQMsgReceiver(QQMsgManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		QRomLog.d("QQ.PHONE_DM.QQMsgManager.mReceiver.onReceive()", "action:" + action);
		
		if(action.equals("Action.Tws.device_connected")) {
			QRomLog.d("QQ.PHONE_DM.QQMsgManager.mReceiver.onReceive()", "BroadcastDef.DEVICE_CONNECTED");
			AppInfo settingItem = AppListStorage.getInstance(context).getApp(
					"com.tencent.mobileqq");
			
			// With no stored entry, or push closed, nothing is enabled and the manager's state
			// stays as it was.
			if (null != settingItem && settingItem.openPush) {
				this.manager.setQQEnabled(true, false);
			} else {
				QRomLog.d("QQ.PHONE_DM.QQMsgManager.mReceiver.onReceive()",
						"settingItem==null or not open");
			}
		} else if((action.equals("Action.Tws.device_active_disconnected")) || (action.equals("Action.Tws.device_connect_fail")) || (action.equals("Action.Tws.device_passive_disconnected"))) {
			QRomLog.d("QQ.PHONE_DM.QQMsgManager.mReceiver.onReceive()", "BroadcastDef.DEVICE_ACTIVE_DISCONNECTED");
			// All three disconnect or failure actions disable in the same way, with the same
			// second argument as the connect path.
			this.manager.setQQEnabled(false, false);
		}
	}
}
