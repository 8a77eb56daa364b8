/*
 * An IntentService that ends the current phone call, running onHandleIntent on its worker thread.
 * When the headset_only preference is set, it proceeds only if HeadsetHelper reports state 2, and
 * it releases the helper either way. If the call state is ringing or off-hook, it first calls the
 * hidden ITelephony endCall through reflection. If anything there throws, it falls back to sending
 * a headset-plug intent and headset-hook key-down media-button events as ordered broadcasts.
 */
package com.tencent.tws.phoneside.notifications;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

import qrom.component.log.QRomLog;

public class AutoHangUpIntentService extends IntentService {
	
		private String tag = "AutoHangUpIntentService";

		public AutoHangUpIntentService() {
			super("AutoHangUpIntentService");
			
		}

		@Override
		protected void onHandleIntent(Intent intent) {
			QRomLog.v(tag, "------------onHandleIntent----------");
			Context context = getBaseContext();
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
			// The helper is created only when headset_only is on, so the null check below also
			// covers the case where the preference is off.
			HeadsetHelper helper = null;

			if (sharedPref.getBoolean("headset_only", false)) {
				helper = new HeadsetHelper(this, null);
			}

			// if 'HeadsetOnly' feature is on and headset not connected, swallow the intent and finish service.
			if (sharedPref.getBoolean("headset_only", false) && helper != null){
				if (helper.getHeadsetState() == 2) {
					helper.release();
				} else {
					helper.release();
					return;
				}
			}
			
			// Check if there's a call that needs answering.
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			QRomLog.v(tag, "------------getCallState---------- : " + tm.getCallState());
			// Both ringing and off-hook qualify, so an incoming call as well as an active one is
			// ended; an idle state leads to no action.
			if (tm.getCallState() == TelephonyManager.CALL_STATE_RINGING || tm.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
				// Try the aidl way first, if that fails, try the headset button event way.
					try {
						QRomLog.v(tag, "-----------------hangUpPhoneAidl--------------");
						TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
						// getITelephony is not public, which is why it is looked up reflectively
						// and made accessible before being invoked on the manager instance.
						Class c = Class.forName(telephonyManager.getClass().getName());
						Method m = c.getDeclaredMethod("getITelephony");
						m.setAccessible(true);
						com.android.internal.telephony.ITelephony telephonyService = (ITelephony) m.invoke(telephonyManager);
						ITelephony.class.getMethod("endCall").invoke(telephonyService);
					} catch (Exception e) {
						// Nope, can't rely on built-in aidl.  Fall back to 'simulate headset button'-press hack.
						e.printStackTrace();
						Log.d("AutoAnswer", "Error trying to answer using telephony service.  Falling back to headset.");
						QRomLog.v(tag, "-----------------endPhoneHeadsethook--------------");
						Intent headSetPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);
						// The plug intent is limited to registered receivers and is broadcast
						// before the key events, so listeners see a headset before the hook press
						// arrives.
						headSetPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
						String plugState = headSetPluggedintent.getStringExtra("state");
						headSetPluggedintent.putExtra("state", 1);
						headSetPluggedintent.putExtra("name", "Headset");
						sendOrderedBroadcast(headSetPluggedintent, null);
						Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
						buttonDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_HEADSETHOOK));
						// The same key-down event is broadcast twice through the base context, and
						// each ordered broadcast is restricted to receivers holding
						// CALL_PRIVILEGED.
						getBaseContext().sendOrderedBroadcast(buttonDown, android.Manifest.permission.CALL_PRIVILEGED);
						Intent contextButtonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
						contextButtonDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_HEADSETHOOK));
						context.sendOrderedBroadcast(contextButtonDown, android.Manifest.permission.CALL_PRIVILEGED);

					if(plugState != "1"){
		              headSetPluggedintent.putExtra("state", 0);
			          sendOrderedBroadcast(headSetPluggedintent, null);
					}
				}
			}
		}	
}
