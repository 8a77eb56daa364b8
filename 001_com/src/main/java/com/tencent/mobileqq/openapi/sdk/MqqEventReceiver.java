/*
 * Receives the messaging app's broadcasts and turns each recognised action into a call on one of
 * the empty protected hooks, which subclasses override. The login and logout actions are fixed
 * strings. The new-message, sent, read and media-status actions end with this app's package name,
 * so they match only broadcasts addressed to this package. Each branch reads its extras with fixed
 * defaults before calling its hook, and unmatched actions are ignored.
 */
package com.tencent.mobileqq.openapi.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import qrom.component.log.QRomLog;

public class MqqEventReceiver extends BroadcastReceiver {
	private static final String TAG = "QQ.PHONE_DM.MqqEventReceiver";

	protected void onMobileQQLogin(Context context, boolean immediateReg) {
	}

	protected void onMobileQQLogout(Context context) {
	}

	protected void onReceiveNewMessage(String strUin, int uinType,
			String strSenderUin, int count, Context context) {
	}

	protected void onMessageSended(int rscode, String msgId) {
	}

	protected void onMessageSetReaded(String uin, int type, boolean isAll,
			long msgTime) {
	}

	protected void onMediaStatusChanged(String msgId, int mediaStatus,
			String mediaFilePath) {

	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// imm_reg defaults to true when the extra is absent.
		if (action.equals("com.tencent.mobileqq.openapi.ACTION_LOGIN")) {
			boolean immediateReg = intent
					.getBooleanExtra(
							"imm_reg",
							true);
			QRomLog.d("QQ.PHONE_DM.MqqEventReceiver.onReceive()",
					"immediateReg:" + immediateReg);
			onMobileQQLogin(context, immediateReg);
		} else if (action.equals("com.tencent.mobileqq.openapi.ACTION_LOGOUT")) {
			onMobileQQLogout(context);
		} else if (action.equals("com.tencent.mobileqq.openapi.ACTION_NEW_MSG."
				+ context.getPackageName())) {
			String strUin = intent
					.getStringExtra("uin");
			int uinType = intent.getIntExtra(
					"uin_type", 0);
			String senderUin = intent
					.getStringExtra("senderUin");
			int count = intent.getIntExtra(
					"unreadCount", 0);
			// The hook runs only for a non-empty uin and a non-zero uin_type; missing extras give
			// null and 0, so such broadcasts are dropped.
			if (!TextUtils.isEmpty(strUin) && uinType != 0) {
				onReceiveNewMessage(strUin, uinType, senderUin, count, context);
			}

		} else if (action.equals("com.tencent.mobileqq.openapi.ACTION_MSG_SENDED."
				+ context.getPackageName())) {
			String msgId = intent
					.getStringExtra("msgid");
			// A missing rs_code extra is reported as 0.
			int rscode = intent.getIntExtra(
					"rs_code", 0);

			onMessageSended(rscode, msgId);
		} else if (action.equals("com.tencent.mobileqq.openapi.ACTION_MSG_READED."
				+ context.getPackageName())) {
			String strUin = intent
					.getStringExtra("uin");
			int uinType = intent.getIntExtra(
					"uin_type", 0);
			// is_all defaults to true and msgTime to 0 when the extras are absent.
			boolean isAll = intent.getBooleanExtra(
					"is_all", true);
			long msgTime = intent
					.getLongExtra("msgTime", 0L);
			onMessageSetReaded(strUin, uinType, isAll, msgTime);
		} else if (action
				.equals("com.tencent.mobileqq.openapi.ACTION_MSG_STATUS_UPDATE."
						+ context.getPackageName())) {
			String strUin = intent
					.getStringExtra("uin");
			String msgId = intent
					.getStringExtra("msgid");
			// mediaStatus falls back to 1007 when the extra is missing.
			int mediaStatus = intent.getIntExtra(
					"mediaStatus",
					1007);
			String mediaFilePath = intent
					.getStringExtra("media_path");
			onMediaStatusChanged(msgId, mediaStatus, mediaFilePath);
		}
	}

}
