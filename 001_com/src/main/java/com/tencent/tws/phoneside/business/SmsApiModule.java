/*
 * Handles two device commands: sending an SMS and marking a number's unread inbox messages as
 * read. doCommand dispatches on the command id, and each handler decodes its JCE payload from
 * startPosOfContent of the message bytes. Sending splits the text into parts and attaches sent and
 * delivered PendingIntents, whose broadcasts show toasts through receivers registered once per
 * process on the application context.
 */
package com.tencent.tws.phoneside.business;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.proto.SmsSendReq;
import com.tencent.tws.widget.QToast;

import java.util.List;

import qrom.component.log.QRomLog;

//处理发送短信和设置短信已读的命令
public class SmsApiModule implements ICommandHandler{
	private static final String TAG = "SmsApiModule";
	private final String RESULT_ACTION = "Action.Tws.SmsSendReq";
	/**
	 * Static, so the two receivers are registered only once per process on the application context
	 * and are never unregistered.
	 */
	private static boolean sSmsReceiversRegistered = false;
	@Override
	public boolean doCommand(final TwsMsg oMsg,
			final Device oDeviceFrom) {
		// Unknown commands are ignored, yet doCommand still returns true.
		switch (oMsg.cmd()) {
		case MsgCmdDefine.CMD_POST_SEND_MESSAGE:
			sendSmsMessage(oMsg);	
			break;
		case MsgCmdDefine.CMD_SET_PHONE_SMS_HAS_READ:
			setSmsHasRead(oMsg);
			break;
		}
		return true;
	}
	
	
	/**
	 * 将该号码的未读收件短信设置为已读
	 * @param oMsg
	 */
	private void setSmsHasRead(final TwsMsg oMsg){
		PhoneCallBackReq oReq = new PhoneCallBackReq();
		oReq.readFrom(new JceInputStream(oMsg.msgByte(), oMsg
				.startPosOfContent()));
		QRomLog.v(TAG,"-----------setSmsHasRead----------"+ oReq.getStrPhoneCallBackNumber());
		Cursor smsCursor = null;
	    try {
	    	// Selects unread (read = 0) inbox rows whose address exactly equals the requested
	    	// number, so a number stored with a country prefix does not match one sent without it.
	    	smsCursor = GlobalObj.g_appContext.getContentResolver().query(Uri.parse("content://sms/inbox"), 
	    			new String[] { "_id", "address", "read"},  
	    			"address= ? and read = ? ",  
	    			new String[] {oReq.getStrPhoneCallBackNumber(),"0"},  		    
	    			"date desc");
			if (smsCursor != null) {
				ContentValues values = new ContentValues();
				values.put("read", "1");
				// The seen column is set only when TosUtils reports a TOS phone.
				if (TosUtils.isTosPhone())
					values.put("seen", "1");
				for (smsCursor.moveToFirst(); !smsCursor.isAfterLast(); smsCursor.moveToNext()) {
					QRomLog.v(TAG, smsCursor.getInt(smsCursor.getColumnIndex("_id"))+ "  ,  "+smsCursor.getString(smsCursor.getColumnIndex("address")));
					// Each matched row is updated individually by its _id.
					GlobalObj.g_appContext.getContentResolver().update(Uri.parse("content://sms/inbox"),
							values, "_id=?", new String[] { Integer.toString(smsCursor.getInt(smsCursor.getColumnIndex("_id")))});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (smsCursor != null) {
				smsCursor.close();
			}
			smsCursor = null;
		}	    
	}
	
	/**
	 * 发送短信
	 * 
	 * @param oMsg
	 */
	private void  sendSmsMessage( final TwsMsg oMsg) {
		QRomLog.v(TAG, "-----------SmsSendReqHandler----------");
		try {
			SmsSendReq oResult = new SmsSendReq();
			// Decoding errors are caught and logged, and nothing is sent.
			oResult.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
			doSendMessage(oResult);
		} catch (Exception e) {
			Log.e("SmsSendReqHandler", "Error:"+e);
		}
	}
	
	private void doSendMessage(SmsSendReq oResult) {
		String strNumber = oResult.getStrSmsNumber();
		String strContent = oResult.getStrSmsContent();
		String SENT_SMS_ACTION="SENT_SMS_ACTION";  
	    Intent sentIntent = new Intent(SENT_SMS_ACTION);  
	    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
	    // all sends share one sent broadcast.
	    PendingIntent sentPI = PendingIntent.getBroadcast(GlobalObj.g_appContext, 0, sentIntent,  
	            PendingIntent.FLAG_UPDATE_CURRENT);  
	    //register the Broadcast receivers  
	    if (!sSmsReceiversRegistered) {
	    GlobalObj.g_appContext.registerReceiver(new BroadcastReceiver() {  
	        @Override  
	        public void onReceive(Context _context, Intent _intent) {  
	            // Only RESULT_OK shows a toast; failed sends produce no feedback.
	            switch (getResultCode()) {  
	                case Activity.RESULT_OK:  
	                	QToast.makeText(_context, "短信发送成功", Toast.LENGTH_SHORT).show();  
	                    break;  
	                default:
	                    break;
	            }  
	        }  
	    }, new IntentFilter(SENT_SMS_ACTION));  
	    }
	      
	    String DELIVERED_SMS_ACTION="DELIVERED_SMS_ACTION";  
	    //create another broadcastIntent for the delivery Report  
	    Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);  
	    PendingIntent deliverPI = PendingIntent.getBroadcast(GlobalObj.g_appContext, 0,  
	            deliverIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
	    //regiser for the Delivery Broadcast  
	    if (!sSmsReceiversRegistered) {
	    GlobalObj.g_appContext.registerReceiver(new BroadcastReceiver() {  
	        @Override  
	        public void onReceive(Context _context, Intent _intent) {  
	        	QToast.makeText(_context, "收信人已经成功接收", Toast.LENGTH_SHORT).show();  
	        }  
	    }, new IntentFilter(DELIVERED_SMS_ACTION));  
	    // Set only after both receivers are registered, so later calls skip both registrations.
	    sSmsReceiversRegistered = true;
	    }
	      
	    SmsManager smsManager = SmsManager.getDefault(); 
	    // divideMessage splits long text into parts that are sent one by one with the same
	    // PendingIntents, so a three-part message can raise three sent and three delivered toasts.
	    List<String> divideContents = smsManager.divideMessage(strContent); 
	    for (String text : divideContents) { 
	    	smsManager.sendTextMessage(strNumber, null, text, sentPI, deliverPI);
	    } 
	}
}
