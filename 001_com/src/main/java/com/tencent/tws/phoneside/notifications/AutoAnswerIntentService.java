/*
 * Answers an incoming call on the service's worker thread: once the phone is ringing, it asks the
 * telecom service to accept the call and, if that throws, sends a headset-hook press instead.
 */
package com.tencent.tws.phoneside.notifications;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import qrom.component.log.QRomLog;

/**
 * Answers the ringing call when the watch asks to (cmd 2201), first through the telecom service,
 * otherwise by simulating a headset hook press.
 */
public class AutoAnswerIntentService extends IntentService {

    private String tag = "AutoAnswerIntentService";

    public AutoAnswerIntentService() {
        super("AutoAnswerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getBaseContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a ringing call is answered; in any other state the service just finishes.
        if (tm == null || tm.getCallState() != TelephonyManager.CALL_STATE_RINGING) {
            return;
        }
        try {
            QRomLog.v(tag, "-----------------acceptRingingCall--------------");
            // A missing permission to answer calls throws SecurityException and a null service
            // throws NullPointerException; either one sends control to the fallback.
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            telecom.acceptRingingCall();
        } catch (Exception e) {
            QRomLog.v(tag, "acceptRingingCall failed, falling back to headset hook: " + e);
            // A press is a down event followed by an up event, sent in that order; only receivers
            // holding CALL_PRIVILEGED get them.
            Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
            buttonDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
            // Ordered broadcasts reach receivers one at a time, so one receiver may abort the
            // event before others see it.
            context.sendOrderedBroadcast(buttonDown, android.Manifest.permission.CALL_PRIVILEGED);
            Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
            buttonUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
            context.sendOrderedBroadcast(buttonUp, android.Manifest.permission.CALL_PRIVILEGED);
        }
    }
}
