/*
 * Reacts to the outgoing-call broadcast by telling the connected watch about the dialed number. It
 * returns early in airplane mode, when the SIM is unusable, when no watch is connected, when
 * another headset is present, or when phone permission is off. It acts only if the dialer
 * package's notifications are switched on in the app list database. It stores the number on the
 * shared BluePhoneManager so that PhoneCallStateListener can reuse it later.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.phoneside.bluephone.BluePhoneManager;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.NetworkUitls;

/**
 * 这个类接收呼出电话的广播
 * */
public class OutGoingCallReceiver extends BroadcastReceiver {
	private static final String TAG = "OutGoingCallReceiver";
	private BluePhoneManager mBluePhoneManager;
	public OutGoingCallReceiver() {
		super();
		// Shares the same BluePhoneManager singleton that PhoneCallStateListener uses.
		mBluePhoneManager = BluePhoneManager.getInstance();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isAirplane = NetworkUitls.isInAirplaneMode(context);
		boolean isSomCard = NetworkUitls.isCanUseSim(context);
		if(isAirplane||!isSomCard){
			Log.e(TAG, "Phone is in Airplane mode or sim is unavailable now.");
			return;
		}

		Device curDevice = DevMgr.getInstance().connectedDev();
		if (null == curDevice) {
			return;
		}
		
		boolean bOtherHeasSet = mBluePhoneManager.hasOtherHeasSet();
		if(bOtherHeasSet == true){
			Log.e(TAG, "head set is connected, do not notify watch");
			return;
		}
		
		// This runs before the permission check, so the priority is set even when the method then
		// returns because permission is off.
		mBluePhoneManager.setWatchHFPPriority();
		
		boolean isEnablePerm = mBluePhoneManager.isPhonePermissionEnable();
		if(false == isEnablePerm)
		{
			Log.e(TAG, "OutGoingCallReceiver, phone permission is disable");
			return;
		}
		
		// Other broadcast actions pass the checks above but then do nothing here.
		if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
	        String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER); // 取得所拨打的电话号码
	        Log.e(TAG, "ACTION_NEW_OUTGOING_CALL is received, number : " + outgoingNumber);
	        boolean isBluephoneOpen = AppListDB.getInstance(context).isOpenNotify("com.tencent.dialer");
			if(isBluephoneOpen)
			{
				// Saving the number lets the off-hook handler in PhoneCallStateListener fall back
				// to it when the telephony callback gives an empty number.
				mBluePhoneManager.setCurrentTelnumber(outgoingNumber);
				handlePhoneCallAnswer(outgoingNumber);
			}
			else
			{
				Log.e(TAG, "Call notify is disabled.");
			}
	    }
	}
	
	/**
	 * send call request to watch, when an outgoing call is started.
	 * **/
	private long handlePhoneCallAnswer(String strTelNo) {
		// Uses the same command code as the answer path in PhoneCallStateListener.
		return PhoneCallStateListener.sendCallReq(2201, strTelNo);
	}
	
}
