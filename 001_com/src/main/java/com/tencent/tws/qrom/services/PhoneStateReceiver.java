/*
 * Keeps the static QromPermissionManagerService.bCalling flag in step with call state, reading the
 * state from the service context's TelephonyManager on each phone-state broadcast instead of from
 * intent extras.
 */
package com.tencent.tws.qrom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {

	final QromPermissionManagerService mService;

	PhoneStateReceiver(QromPermissionManagerService tm) {
		mService = tm;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			TelephonyManager telephony = (TelephonyManager) mService.mContext
					.getSystemService(Context.TELEPHONY_SERVICE);

			switch (telephony.getCallState()) {
			case TelephonyManager.CALL_STATE_IDLE: {
				QromPermissionManagerService.bCalling = false;
				break;
			}
			// Ringing and off-hook both set the flag, so an incoming call counts before it is
			// answered; unknown states leave it unchanged.
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK: {

				QromPermissionManagerService.bCalling = true;

				break;
			}
			default:
				break;
			}
		}
	}
}
