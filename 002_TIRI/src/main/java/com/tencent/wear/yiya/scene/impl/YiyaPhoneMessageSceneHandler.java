/*
 * Static helpers for the message scene. cancelSession hands off to the call scene's session reset,
 * and sendSmsTextMessage splits the text and passes it to the platform SmsManager. The class
 * neither extends the base handler nor carries YiyaScene, so the dispatcher's scan never registers
 * it; callers use it directly.
 */
package com.tencent.wear.yiya.scene.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.wear.yiya.wearservice.YiyaWearService;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * 短信场景: sends the message the watch confirmed, and ends the server session of the scene.
 */
public final class YiyaPhoneMessageSceneHandler {

    private static final String TAG = "YiyaPhoneMessageSceneHandler";

    /**
     * Clears the server session as the call scene does.
     */
    public static void cancelSession() {
        YiyaPhoneCallSceneHandler.cancelSession();
    }

    /**
     * Returns false when the number or the text is empty, or when the send throws. The sent and
     * delivered reports come back as YiyaWearService.ACTION_SMS_SENT and ACTION_SMS_DELIVERY.
     */
    public static boolean sendSmsTextMessage(String number, String content) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            Context context = YiyaPhoneApplication.getInstance();
            SmsManager smsManager = SmsManager.getDefault();
            // divideMessage cuts the text into parts that each fit one SMS; a short text gives a
            // single part.
            ArrayList<String> parts = smsManager.divideMessage(content);
            ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
            ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
            // Both lists hold the same two PendingIntents once per part. sendMultipartTextMessage
            // takes one intent per part and broadcasts each action once per part that is sent or
            // delivered.
            PendingIntent sent = PendingIntent.getBroadcast(context, 0,
                    new Intent(YiyaWearService.ACTION_SMS_SENT), PendingIntent.FLAG_IMMUTABLE);
            PendingIntent delivered = PendingIntent.getBroadcast(context, 0,
                    new Intent(YiyaWearService.ACTION_SMS_DELIVERY), PendingIntent.FLAG_IMMUTABLE);
            for (int i = 0; i < parts.size(); i++) {
                sentIntents.add(sent);
                deliveryIntents.add(delivered);
            }
            // A null service center address means the default one. True only says the parts were
            // handed over; the outcome arrives later as the broadcasts. A SecurityException, as
            // when the SMS permission is missing, is caught below and gives false.
            smsManager.sendMultipartTextMessage(number, null, parts, sentIntents, deliveryIntents);
            return true;
        } catch (Exception e) {
            QRomLog.e(TAG, e);
            return false;
        }
    }
}
