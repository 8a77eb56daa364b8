/*
 * Forwards phone call state changes to the connected watch as command messages. Each change first
 * needs a connected watch, no other headset and phone permission. After that, the dialer
 * notification switch decides whether the HFP priority is set and whether the ringing, off-hook
 * and idle cases run. The ringer mode is saved when ringing and restored on off-hook or idle. The
 * current number is stored on ringing and cleared on idle. sendCallReq is the shared static sender
 * that OutGoingCallReceiver also uses.
 */
package com.tencent.tws.phoneside.notifications;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.bluephone.BluePhoneManager;
import com.tencent.tws.phoneside.bluephone.BluephoneRingHelper;
import com.tencent.tws.phoneside.notifications.db.ContactInfo;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.ContactUtils;
import com.tencent.tws.proto.IncomingCallReq;
import com.tencent.tws.util.SharePreferUtil;

public class PhoneCallStateListener extends PhoneStateListener {
	private static final String TAG = "PhoneCallStateListener";
	private BluePhoneManager mBluePhoneManager;
	public PhoneCallStateListener() {
		super();
		mBluePhoneManager = BluePhoneManager.getInstance();
	}
	
	/**
	 * Callback invoked when device call state changes.
	 * 
	 * @param state
	 *            call state
	 * @param number
	 *            incoming call phone number.
	 * 
	 * @see TelephonyManager#CALL_STATE_IDLE
	 * @see TelephonyManager#CALL_STATE_OFFHOOK
	 * @see TelephonyManager#CALL_STATE_RINGING
	 */
	@Override
	public void onCallStateChanged(int state, String number) 
	{
		super.onCallStateChanged(state, number);
		
		Device curDevice = DevMgr.getInstance().connectedDev();
		if (null == curDevice) 
		{//如果未连接上手表
			return;
		}
		
		// The switch is read before the headset and permission checks, but it is only used after
		// they pass.
		boolean isBluephoneOpen = AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.dialer");
		Log.i(TAG, "onCallStateChanged isOpenNotify =============================== " + isBluephoneOpen );
		
		boolean bOtherHeasSet = mBluePhoneManager.hasOtherHeasSet();
		if(bOtherHeasSet == true)
		{
			Log.e(TAG, "head set is connected, do not notify watch");
			return;
		}
		
		boolean isEnablePerm = mBluePhoneManager.isPhonePermissionEnable();
		if(false == isEnablePerm)
		{
			Log.e(TAG, "phone permission is disable");
			return;
		}
		
		if(isBluephoneOpen)
		{
			mBluePhoneManager.setWatchHFPPriority();
		}
		
		switch (state) 
		{
			// Idle ends the call on the watch side: it restores the ringer mode, sends the hang-up
			// command and then clears the stored number.
			case TelephonyManager.CALL_STATE_IDLE:
				Log.i(TAG, "call state change : CALL_STATE_IDLE, number = " + number);
				if(isBluephoneOpen)
				{
					// restore the ringer mode
					BluephoneRingHelper.restoreRingerMode(GlobalObj.g_appContext); 
					handlePhoneCallHangUp(number);
					mBluePhoneManager.setCurrentTelnumber(null);
				}
				break;
	
			// Off-hook is reported to the watch as an answered call, using the callback number or,
			// if that is empty, the number saved earlier.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Log.i(TAG, "call state change : CALL_STATE_OFFHOOK, number = " + number);
				if(isBluephoneOpen)
				{
					// restore the ringer mode
					BluephoneRingHelper.restoreRingerMode(GlobalObj.g_appContext); 
					// For example, an off-hook callback with "" after an outgoing call to a saved
					// number sends that saved number; if both are empty, nothing is sent.
					if(null == number || number.equals(""))
					{
						number = mBluePhoneManager.getCurrentTelnumber();
						Log.i(TAG, "CALL_STATE_OFFHOOK, number is null, so get last number : " + number);
					}
					if(null != number && !(number.equals("")))
					{
						handlePhoneCallAnswer(number);
					}
				}
				break;
	
			// The ringer mode saved here is the one that later off-hook or idle callbacks restore.
			case TelephonyManager.CALL_STATE_RINGING:
				Log.i(TAG, "call state change : CALL_STATE_RINGING, number = " + number);
				if(isBluephoneOpen)
				{
					// save the ringer mode
					BluephoneRingHelper.saveRingerMode(GlobalObj.g_appContext);
					mBluePhoneManager.setCurrentTelnumber(number);
					onIncomingCallShowReq(number);
				}
				break;
			default:
				break;
		}
		
	}

	
	/**
	 * A null number is turned into "" so that the contact lookup and request always get a string.
	 * Returns -1 when no watch is connected, and otherwise the sequence number that MsgSender
	 * returns for the command.
	 */
	public static long sendCallReq(int phone_status, String strTelNo) {
		if(strTelNo == null)
			strTelNo = "";
		
		Device curDevice = DevMgr.getInstance().connectedDev();
		if (null == curDevice) 
		{//如果未连接上手表
			return -1;
		}

		// The display name, contact id, photo id and version from this lookup go into the request;
		// the two ids are unboxed with longValue.
		ContactInfo info = ContactUtils
				.getContactInfoEx1(GlobalObj.g_appContext, strTelNo);

		// The alarm type from shared preferences goes into every call request, whatever the
		// command code.
		IncomingCallReq oReq = new IncomingCallReq(strTelNo,
				info.mDisplayName, info.mContactId.longValue(), info.mPhotoId.longValue(), info.mVersion,
				SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
		
		long seq = MsgSender.getInstance().sendCmd(curDevice, phone_status,
				oReq, null);
		return seq;
	
	}

	/**
	 * Sends command 2203 for a ringing call, with the caller's contact details.
	 */
	public long onIncomingCallShowReq(String strTelNo) {
		return PhoneCallStateListener.sendCallReq(2203, strTelNo);
		
	}
	/**
	 * send call request to watch, answer call & hang up.
	 * **/
	private long handlePhoneCallAnswer(String strTelNo) {
		return PhoneCallStateListener.sendCallReq(2201, strTelNo);
	}

	/**
	 * Sends command 2202, which the idle case uses when a call ends.
	 */
	private long handlePhoneCallHangUp(String strTelNo) {
		return PhoneCallStateListener.sendCallReq(2202, strTelNo);
	}
}
