/*
 * Carries out phone-call commands sent by the connected device. doCommand dispatches on the
 * command id to handlers that mark a number's missed calls as read, dial a number, start the
 * answer or hang-up intent services, toggle the ringer between silent and its earlier mode, return
 * a contact photo to the device, or open the dialer. All system access goes through the
 * application context in GlobalObj.g_appContext. The only state kept across calls is the saved
 * ringer mode used by the mute toggle.
 */
package com.tencent.tws.phoneside.business;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.CallLog;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.lookup.ContactUtils;
import com.tencent.tws.phoneside.notifications.AutoAnswerIntentService;
import com.tencent.tws.phoneside.notifications.AutoHangUpIntentService;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.proto.ContactPhotoReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.util.BitmapUtil;

import qrom.component.log.QRomLog;

public class PhoneCallCommandHandler implements ICommandHandler {
    private final String TAG = getClass().getName();
    /**
     * Static, so the mute toggle is shared by every instance. -1 means no mute is in effect; any
     * other value is the ringer mode to restore on the next mute command.
     */
    private static int savedRingerMode = -1;

    /**
     * Unknown command ids are ignored, and the method always returns true.
     */
    @Override
    public boolean doCommand(TwsMsg msg, Device fromDev) {
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_SET_PHONE_MISSED_CALL_HAS_READ: {
                markMissedCallsRead(msg);
                break;
            }

            case MsgCmdDefine.CMD_PHONE_CALL_BACK: {
                handlePhoneCallBack(msg);
                break;
            }
            case MsgCmdDefine.CMD_PHONE_CALL_ANSWER: {
                handlePhoneCallAnswer(msg);
                break;
            }
            case MsgCmdDefine.CMD_PHONE_CALL_HANG_UP: {
                handlePhoneCallHangUp();
                break;
            }
            case MsgCmdDefine.CMD_PHONE_CALL_MUTE: {
                handlePhoneCallMute();
                break;
            }
            case MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO: {
                handlePhoneCallGetPhoto(msg);
                break;
            }
            case MsgCmdDefine.CMD_PHONE_CALL_OPEN_CONTACTS: {
                handlePhoneCallOpenContacts();
                break;
            }
        }

        return true;
    }

    private void markMissedCallsRead(TwsMsg msg) {
        PhoneCallBackReq req = new PhoneCallBackReq();
        req.readFrom(new JceInputStream(msg.msgByte(), msg
                .startPosOfContent()));
        QRomLog.v(TAG, "-----------handleSetMissedCallReadStatus----------" + req.getStrPhoneCallBackNumber());
        Cursor cursor = null;
        try {
            // Selects only unread missed calls for the exact number sent by the device, newest
            // first. Calls from the same number that were answered or already read are untouched.
            cursor = GlobalObj.g_appContext.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    null,
                    CallLog.Calls.NUMBER + " = ? AND " + CallLog.Calls.TYPE + " = ? AND "
                            + CallLog.Calls.IS_READ + " = ?",
                    new String[]{req.getStrPhoneCallBackNumber(),
                            String.valueOf(CallLog.Calls.MISSED_TYPE), "0"},
                    "date desc");
            if (cursor != null) {
                ContentValues values = new ContentValues();
                values.put(CallLog.Calls.NEW, "0");
                values.put(CallLog.Calls.IS_READ, "1");
                // Each matching row is updated by its _ID, setting NEW to 0 and IS_READ to 1. On
                // an empty result the cursor reports isAfterLast at once, so the loop does not
                // run.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    QRomLog.v(TAG, "update missed call item : " + cursor.getInt(cursor
                                    .getColumnIndex(CallLog.Calls._ID))
                            + "  ,  " + cursor.getString(cursor
                            .getColumnIndex(CallLog.Calls.NUMBER)));
                    GlobalObj.g_appContext.getContentResolver().update(
                            CallLog.Calls.CONTENT_URI, values, CallLog.Calls._ID + "=?",
                            new String[]{""
                                    + cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID))});
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void handlePhoneCallBack(TwsMsg msg) {
        QRomLog.d(TAG, "---------- handlePhoneCallBack -----------");
        PhoneCallBackReq req = new PhoneCallBackReq();
        req.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start the call screen from it.
        Intent callIntent = new Intent("android.intent.action.CALL");
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callIntent.setData(Uri.parse("tel" + "://" + req.getStrPhoneCallBackNumber()));
        GlobalObj.g_appContext.startActivity(callIntent);
    }

    private void handlePhoneCallAnswer(TwsMsg twsMsg) {
        QRomLog.d(TAG, "---------- handlePhoneCallAnswer -----------");
        // Answering is delegated to AutoAnswerIntentService, and this handler sends nothing back
        // to the device.
        Intent intent = new Intent(GlobalObj.g_appContext,
                AutoAnswerIntentService.class);
        GlobalObj.g_appContext.startService(intent);
    }

    private void handlePhoneCallHangUp() {
        QRomLog.d(TAG, "---------- handlePhoneCallHangUp -----------");
        Intent intent = new Intent(GlobalObj.g_appContext,
                AutoHangUpIntentService.class);
        GlobalObj.g_appContext.startService(intent);
    }

    private void handlePhoneCallMute() {
        QRomLog.d(TAG, "---------- handlePhoneCallMute -----------");
        AudioManager audioMan = (AudioManager) GlobalObj.g_appContext
                .getSystemService(Context.AUDIO_SERVICE);

        // Toggle example: with the ringer in normal mode, the first mute saves normal and sets
        // silent. The second restores normal and resets the saved value to -1. A ringer change
        // made between the two commands is overwritten by the restore.
        if (savedRingerMode == -1) {
            savedRingerMode = audioMan.getRingerMode();
            audioMan.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else {
            audioMan.setRingerMode(savedRingerMode);
            savedRingerMode = -1;
        }
    }

    private void handlePhoneCallGetPhoto(TwsMsg msg) {
        QRomLog.d(TAG, "---------- handlePhoneCallGetPhoto -----------");
        ContactPhotoReq req = new ContactPhotoReq();
        req.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
        // The contact id from the request selects the photo, and the request object itself is
        // reused as the reply with the photo bytes filled in.
        long id = req.getLContactId();
        Bitmap photoBytes = ContactUtils.getContactPhoto(GlobalObj.g_appContext, id);
        req.setBmpPhoto(BitmapUtil.Bitmap2Bytes(photoBytes));
        // The reply goes out under the same command id as the request, without a send callback. It
        // is dropped when no device is connected.
        Device twsDev = DevMgr.getInstance().connectedDev();
        if (twsDev != null) {
            QRomLog.d(TAG, "---------- PushPhoneCallGetPhoto -----------");
            MsgSender.getInstance().sendCmd(twsDev, MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO, req, null);
        }
    }

    private void handlePhoneCallOpenContacts() {
        QRomLog.d(TAG, "---------- handlePhoneCallOpenContacts -----------");
        try {
            // ACTION_CALL_BUTTON opens the dialer. A failure to start it is only logged, and the
            // screen is still woken afterwards.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL_BUTTON);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalObj.g_appContext.startActivity(intent);
        } catch (Exception te) {
            te.printStackTrace();
            QRomLog.v(TAG, "" + te.toString());
        }
        CommonUtils.wakeUpScreen(GlobalObj.g_appContext);
    }
}
