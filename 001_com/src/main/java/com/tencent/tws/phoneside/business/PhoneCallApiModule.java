/*
 * Carries out phone-call actions that the watch asks for. doCommand sends each command to one
 * handler. These place a call, start the answer or hang-up intent services, switch the ringer
 * between silent and its earlier mode, fetch a contact photo and send it back, open the dialer,
 * and mark a number's missed calls as read. Payloads are JCE structures read from the message
 * bytes, starting at startPosOfContent. The only state is the static ringer mode saved by the mute
 * toggle.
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
import com.tencent.tws.phoneside.notifications.AutoAnswerIntentService;
import com.tencent.tws.phoneside.notifications.AutoHangUpIntentService;
import com.tencent.tws.phoneside.utils.ContactUtils;
import com.tencent.tws.phoneside.utils.WakeLockUtils;
import com.tencent.tws.proto.ContactPhotoReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.util.BitmapUtil;

import qrom.component.log.QRomLog;

public class PhoneCallApiModule implements ICommandHandler {

	/**
	 * Uses the full class name as the log tag.
	 */
	private final String TAG = getClass().getName();
	/**
	 * -1 means the ringer is not muted by this class; any other value is the ringer mode to
	 * restore. Being static, it is shared by all instances and is lost when the process ends.
	 */
	private static int previousMuteMode = -1;

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {
		case MsgCmdDefine.CMD_PHONE_CALL_BACK:
			handlePhoneCallBack(oMsg);
			break;
		case MsgCmdDefine.CMD_PHONE_CALL_ANSWER:
			handlePhoneCallAnswer(oMsg);
			break;
		case MsgCmdDefine.CMD_PHONE_CALL_HANG_UP:
			handlePhoneCallHangUp(oMsg);
			break;
		case MsgCmdDefine.CMD_PHONE_CALL_MUTE:
			handlePhoneCallMute();
			break;
		case MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO:
			handlePhoneCallGetPhoto(oMsg);
			break;
		case MsgCmdDefine.CMD_PHONE_CALL_OPEN_CONTACTS:
			handlePhoneCallOpenContacts(oMsg);
			break;
		case 203:
			handleSetMissedCallReadStatus(oMsg);
			break;
		default:
			break;
		}

		// Always returns true, including for commands that no case handles.
		return true;
	}

	private void handlePhoneCallBack(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handlePhoneCallBack -----------");
		final PhoneCallBackReq data = new PhoneCallBackReq();
		data.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));

		// ACTION_CALL places the call directly rather than opening the dialer; NEW_TASK is needed
		// because the activity starts from the application context.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("tel://" + data.getStrPhoneCallBackNumber()));
		GlobalObj.g_appContext.startActivity(intent);

	}

	private void handlePhoneCallAnswer(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handlePhoneCallAnswer -----------");
		final Intent intent = new Intent(GlobalObj.g_appContext, AutoAnswerIntentService.class);
		GlobalObj.g_appContext.startService(intent);
	}

	private void handlePhoneCallHangUp(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handlePhoneCallHangUp -----------");
		final Intent intent = new Intent(GlobalObj.g_appContext, AutoHangUpIntentService.class);
		GlobalObj.g_appContext.startService(intent);
	}

	private void handlePhoneCallMute() {
		QRomLog.d(TAG, "---------- handlePhoneCallMute -----------");

		toggleRingerMute(GlobalObj.g_appContext);
	}

	private long handlePhoneCallGetPhoto(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handlePhoneCallGetPhoto -----------");

		final ContactPhotoReq oReq = new ContactPhotoReq();
		oReq.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
		// Example: for contact id 7, the photo for id 7 is loaded, turned into bytes and sent back
		// in the same request object, so the id goes back to the watch with the image.
		final long contactId = oReq.getLContactId();

		final Bitmap photoBmp = ContactUtils.getDisplayContactPhoto(
				GlobalObj.g_appContext, contactId);

		oReq.setBmpPhoto(BitmapUtil.Bitmap2Bytes(photoBmp));

		// The photo is loaded and encoded before this check, so that work is done even when no
		// watch is connected; in that case -1 is returned and nothing is sent.
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			return -1;
		}

		QRomLog.d(TAG, "---------- PushPhoneCallGetPhoto -----------");

		return MsgSender.getInstance().sendCmd(oConnectedDev,
				2205, oReq, null);
	}

	private void handlePhoneCallOpenContacts(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handlePhoneCallOpenContacts -----------");

		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.CALL_BUTTON");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			GlobalObj.g_appContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			QRomLog.v(TAG, "" + e.toString());
		}
		WakeLockUtils.wakeSreenOn(GlobalObj.g_appContext);
	}

	// Toggles the ringer between silent and the mode saved before silencing.
	private void toggleRingerMute(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Example: with the ringer on normal, the first toggle saves normal and sets silent; the
		// second restores normal and resets the saved value to -1. A mode changed elsewhere
		// between the two is overwritten on restore.
		if (previousMuteMode == -1) {
			previousMuteMode = am.getRingerMode();
			am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} else {
			am.setRingerMode(previousMuteMode);
			previousMuteMode = -1;
		}
	}

	private void handleSetMissedCallReadStatus(TwsMsg oMsg) {
        final PhoneCallBackReq oReq = new PhoneCallBackReq();
        oReq.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        
		QRomLog.v(TAG, "-----------handleSetMissedCallReadStatus----------"
				+ oReq.getStrPhoneCallBackNumber());
		Cursor cursor = null;
		try {
			// Selects missed calls for the given number that are not yet read, newest first; the
			// values are bound as selection arguments, with "0" for unread.
			cursor = GlobalObj.g_appContext.getContentResolver().query(
					CallLog.Calls.CONTENT_URI,
					null,
					"number = ? AND type = ? AND is_read = ?",
					new String[] { oReq.getStrPhoneCallBackNumber(),
							CallLog.Calls.MISSED_TYPE + "", "0" }, "date desc");
			if (cursor != null) {
				ContentValues values = new ContentValues();
				values.put(CallLog.Calls.NEW, "0");
				values.put(CallLog.Calls.IS_READ, "1");

				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// body never runs.
				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {
					QRomLog.v(
							TAG,
							"update missed call item : "
									+ cursor.getInt(cursor
											.getColumnIndex(CallLog.Calls._ID))
									+ "  ,  "
									+ cursor.getString(cursor
											.getColumnIndex(CallLog.Calls.NUMBER)));

					// Each row is updated by its _ID, setting NEW to 0 and IS_READ to 1, one
					// update per missed call.
					GlobalObj.g_appContext.getContentResolver().update(
							CallLog.Calls.CONTENT_URI,
							values,
							CallLog.Calls._ID + "=?",
							new String[] { ""
									+ cursor.getInt(cursor
											.getColumnIndex(CallLog.Calls._ID)) });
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
}
