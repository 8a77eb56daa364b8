/*
 * Carries out two commands from a connected device: sending an SMS with the number and text taken
 * from a Jce-encoded request, and marking unread inbox messages from one number as read. doCommand
 * decodes each payload from msg.startPosOfContent() and dispatches by command id. Sending first
 * registers receivers for the sent and delivered broadcasts, which show toasts. It then splits the
 * text and sends every part with the same pending intents.
 */
package com.tencent.tws.phoneside.business;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.proto.SmsSendReq;
import com.tencent.tws.provider.CommonUtils;

import java.util.List;

import qrom.component.log.QRomLog;

public class SmsCommandHandler implements ICommandHandler {

    @Override
    public boolean doCommand(TwsMsg msg, Device device) {
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_POST_SEND_MESSAGE: // 短信
                QRomLog.v("SmsApiModule",
                        "-----------SmsSendReqHandler----------");
                // Errors while decoding or sending are caught and logged here, so the caller still
                // gets true.
                try {
                    SmsSendReq smsSendReq = new SmsSendReq();
                    smsSendReq.readFrom(new JceInputStream(msg.msgByte(),
                            msg.startPosOfContent()));
                    sendSMS(smsSendReq.getStrSmsNumber(), smsSendReq.getStrSmsContent());
                } catch (Exception e) {
                    Log.e("SmsSendReqHandler", "Error:" + e);
                }

                break;
            case MsgCmdDefine.CMD_SET_PHONE_SMS_HAS_READ:
                setSmsHasRead(msg);
                break;
            default:
                break;
        }
        // True for every command, including ids this handler ignores.
        return true;
    }

    /**
     * The number is read from the request's callback-number field; this decode runs before the try
     * block, so an exception from it is not caught in this method.
     */
    private static final void setSmsHasRead(TwsMsg msg) {
        PhoneCallBackReq req = new PhoneCallBackReq();
        req.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
        QRomLog.v("SmsApiModule", "-----------setSmsHasRead----------" + req.getStrPhoneCallBackNumber());
        Cursor cursor = null;
        try {
            // Selects inbox rows from that address whose read flag is "0", newest first.
            cursor = GlobalObj.g_appContext.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "read"},
                    "address= ? and read = ? ",
                    new String[]{req.getStrPhoneCallBackNumber() ,"0"},
                    "date desc");
            if (cursor != null) {
                ContentValues values = new ContentValues();
                values.put("read", "1");
                // The seen column is also set, but only when CommonUtils.isTosBrand reports that
                // brand.
                if (CommonUtils.isTosBrand()) {
                    values.put("seen", "1");
                }
                // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
                // runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QRomLog.v("SmsApiModule", cursor.getInt(cursor.getColumnIndex("_id")) + "  ,  " + cursor.getString(cursor.getColumnIndex("address")));
                    // Each matched row is updated by its own _id, so only the unread messages from
                    // that number change.
                    GlobalObj.g_appContext.getContentResolver().update(Uri.parse("content://sms/inbox")
                            , values
                            , "_id=?",
                            new String[]{cursor.getInt(cursor.getColumnIndex("_id")) + ""});
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sends the text with broadcasts for the sent and delivered results; a receiver instance for
     * each broadcast is registered on every call.
     */
    private void sendSMS(String phoneNumber, String message) {
        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // for this action.
        PendingIntent sentPI = PendingIntent.getBroadcast(GlobalObj.g_appContext, 0, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        GlobalObj.g_appContext.registerReceiver(new SmsSentReceiver(),
                new IntentFilter(SENT_SMS_ACTION));

        //delivery      
        String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
        Intent deliver = new Intent(DELIVERED_SMS_ACTION);
        PendingIntent deliverPI = PendingIntent.getBroadcast(GlobalObj.g_appContext, 0, deliver,
                PendingIntent.FLAG_UPDATE_CURRENT);
        GlobalObj.g_appContext.registerReceiver(new SmsDeliveredReceiver(),
                new IntentFilter(DELIVERED_SMS_ACTION));

        SmsManager smsManager = SmsManager.getDefault();
        // A long text is split into parts, and each part fires its own sent and delivery
        // broadcasts; a text split into 3 parts can show the toast up to 3 times.
        List<String> divideContents = smsManager.divideMessage(message);
        for (String text : divideContents) {
            smsManager.sendTextMessage(phoneNumber, null, text, sentPI, deliverPI);
        }
    }

}
