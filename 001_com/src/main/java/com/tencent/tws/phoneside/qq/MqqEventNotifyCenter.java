/*
 * Receives QQ client events through MqqEventReceiver callbacks and relays each one to
 * QQMsgService. It does this by starting the service with an Intent whose action string names the
 * event and whose extras carry the event data. Callbacks that receive a Context use it to start
 * the service; those without one use GlobalObj.g_appContext. The read and media callbacks filter
 * events, so only some of them reach the service, and the media callback also passes every event
 * on to the superclass.
 */
package com.tencent.tws.phoneside.qq;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mobileqq.openapi.sdk.MqqEventReceiver;
import com.tencent.tws.framework.global.GlobalObj;

public class MqqEventNotifyCenter extends MqqEventReceiver {

	private static final String TAG = "QQ.PHONE_DM.MqqEventNotifyCenter";
	
	/**
	 * Only logs the broadcast before handing it to MqqEventReceiver; the event-specific overrides
	 * below do the forwarding.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.d(TAG + ".onReceive()", "onReceive");
		
		super.onReceive(context, intent);
	}

	@Override
	protected void onMobileQQLogin(Context context, boolean immediateReg) {
		Log.d(TAG + ".onMobileQQLogin()", "onMobileQQLogin");
		Intent intent = new Intent(context, QQMsgService.class);
		intent.setAction("action_qq_account_login");
		intent.putExtra("is_reg_immediate", immediateReg);
		context.startService(intent);
	}

	@Override
	protected void onMobileQQLogout(Context context) {
		Intent intent = new Intent(context, QQMsgService.class);
		intent.setAction("action_qq_account_logout");
		context.startService(intent);
	}

	@Override
	protected void onReceiveNewMessage(String uin, int uinType, String senderUin,
			int unreadCount, Context context) {
		Log.d(TAG, "onReceiveNewMessage, uin = " + uin + ", type = " + uinType);

		// senderUin is not forwarded; the service receives only uin, uin_type and unread_count.
		Intent intent = new Intent(context, QQMsgService.class);
		intent.setAction("action_new_msg");
		intent.putExtra("uin", uin);
		intent.putExtra("uin_type", uinType);
		intent.putExtra("unread_count", unreadCount);
		context.startService(intent);
	}

	@Override
	protected void onMessageSended(int result, String msgId) {
		Log.d(TAG, "onMessageSended, result = " + result + ", msgid = " + msgId);
		
		// This callback gets no Context, so the global application context starts the service.
		Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
		intent.setAction("action_qq_msg_sended_notify");
		intent.putExtra("result", result);
		intent.putExtra("msg_id", msgId);
		GlobalObj.g_appContext.startService(intent);
	}

	@Override
	protected void onMessageSetReaded(String uin, int uinType, boolean isAllReaded, long from) {
		Log.d(TAG,"onMsgSetReaded, uin : " + uin + "| type : " + uinType  
				+ "|isAllReaded:" + isAllReaded + "|from:" + from);

		// Updates where isAllReaded is false are dropped; the service is told only when
		// isAllReaded is true.
		if(isAllReaded){
			Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
			intent.setAction("action_qq_msg_readed_notify");
			intent.putExtra("uin", uin);
			intent.putExtra("uin_type", uinType);
			GlobalObj.g_appContext.startService(intent);
		}
	}

	@Override
	protected void onMediaStatusChanged(String msgId, int mediaState, String mediaPath) {
		Log.d(TAG+".onMediaStatusChanged()", "msgId:" + msgId +"|mediaState:" + mediaState + "|mediaPath:" + mediaPath);
		
		// only forward the state in which the media file has been created
		if(1003 == mediaState){
			Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
			intent.setAction("action_qq_media_file_created_finished");
			intent.putExtra("msg_id", msgId);
			intent.putExtra("media_status", mediaState);
			intent.putExtra("media_path", mediaPath);
			GlobalObj.g_appContext.startService(intent);
		}
		
		// Runs for every media state, whether or not it was forwarded, so the base class still
		// sees each change.
		super.onMediaStatusChanged(msgId, mediaState, mediaPath);
	}

}
