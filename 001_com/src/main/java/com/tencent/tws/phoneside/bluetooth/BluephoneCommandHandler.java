/*
 * Carries out phone actions requested by the connected watch: dialing a number, ending a call,
 * answering through a headset-hook key event, silencing the ringer, sending back a contact photo
 * and opening the call log. doCommand switches on the message's command id and reads the request
 * body with JceInputStream where there is one. It works through the global application context,
 * and drops the command when that context is null. Dial requests pass ordered checks, and the
 * first failing check is reported to the watch through sendBluephoneCommand. doCommand always
 * returns true, including for unrecognised commands.
 */
package com.tencent.tws.phoneside.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.bluephone.BluephoneCommand;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.lookup.ContactUtils;
import com.tencent.tws.phoneside.notifications.PhoneCallStateListener;
import com.tencent.tws.phoneside.storage.AppListStorage;
import com.tencent.tws.proto.ContactPhotoReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.BitmapUtil;

import java.lang.reflect.Method;

/**
 * Handles the phone related commands sent by the watch.
 */
public class BluephoneCommandHandler implements ICommandHandler {

     private static final String CLZ_TAG = "BluephoneCommandHandler";
	public BluephoneCommandHandler() {
     }
 
    /**
     * Tells the watch the number is being dialed, but only when BluetoothPhoneManager finds no
     * headset other than the watch connected.
     */
    private static void reportDialed(String dialInNo) {
        // only notify the watch when no other headset is connected
        if (!BluetoothPhoneManager.getInstance().isHeadsetConnected()) {
        	PhoneCallStateListener.sendIncomingCall(2201,dialInNo);
        }
 
	}
 
    /**
     * Reports a dial-out failure reason to the connected watch. The message type is always the
     * dial-out-failed type, and the reason code travels as param1. Returns -1 when no device is
     * connected; otherwise it returns whatever MsgSender.sendCmd returns.
     */
    private static long sendBluephoneCommand(String pDefine) {
        Device device = DevMgr.getInstance().connectedDev();
        if (null == device) {
        	return -1;
        }
        BluephoneCommand cmd = new BluephoneCommand();
        cmd.setMsgType(BluephoneCommand.MSGTYPE_DIALOUT_FAILD);
        cmd.setParam1(pDefine);
        return MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_BLUEPHONE_CMD, cmd, null);
    }
 
    public boolean doCommand(TwsMsg cmd, Device device) {
        switch (cmd.cmd()) {
        case MsgCmdDefine.CMD_PHONE_CALL_BACK: // phone call back
        {
            Log.e(CLZ_TAG, "recv msg CMD_PHONE_CALL_BACK");
            Context c = GlobalObj.g_appContext;
            PhoneCallBackReq callReq = null;
	        if (null == c) {
	        	Log.e(CLZ_TAG, "invalid Context");
	        	break;
	        }
            // The returned instance is discarded; the call only runs getInstance with the
            // application context before the static isAppEnabled query.
            AppListStorage.getInstance(GlobalObj.g_appContext);
            // The checks run in this order: app setting, airplane mode, SIM, then permissions. So
            // a disabled setting is reported even if the phone is also in airplane mode.
            if (!AppListStorage.isAppEnabled("com.tencent.dialer")) { // 如果禁止手表打电话，则回调
	        	Log.e(CLZ_TAG, "call out is disabled");
                sendBluephoneCommand(BluephoneCommand.RET_NOTIFICATION_OFF);
                break;
            }
            
            if (CommonUtils.isAirplaneModeOn(c)) { // 如果手机在飞行模式或者无卡,则回调
                Log.e(CLZ_TAG, "Phone is in Airplane mode");
                sendBluephoneCommand(BluephoneCommand.RET_AIR_MODE);
                break;
            }

            if (!CommonUtils.isSimReady(c)) {
                Log.e(CLZ_TAG, "sim is unavailable now." );
                sendBluephoneCommand(BluephoneCommand.RET_SIM_NOT_READY);
                break;
            }
            
            if (!BluetoothPhoneManager.getInstance().hasCallPermissions()) {
            	Log.e(CLZ_TAG, "call out permission is disabled");	            	
                sendBluephoneCommand(BluephoneCommand.RET_PERMISSION_DISABLE);
                break;
            }
            
            callReq = new PhoneCallBackReq();
            // The body is parsed only after every check has passed; it starts at startPosOfContent
            // within the raw message bytes.
            callReq.readFrom(new JceInputStream(cmd.msgByte(), cmd.startPosOfContent()));
            String telNumber = callReq.getStrPhoneCallBackNumber();
	            Log.e(CLZ_TAG, "telnumber " + telNumber);

            // A null or empty number is reported as RET_FAILED and nothing is dialed.
            if (null == telNumber || telNumber.equals("")) {
	            	sendBluephoneCommand(BluephoneCommand.RET_FAILED);
            } 
		else {				
	                // Two build properties choose the dial intent: when both match the checked
	                // values, ACTION_CALL carries an extra voice_assistant flag; otherwise a plain
	                // ACTION_CALL is used. Both set FLAG_ACTIVITY_NEW_TASK because startActivity
	                // is called from the application context rather than from an activity.
	                String tUser = CommonUtils.getSystemProperty(c, "ro.build.user");
	                String tProduct = CommonUtils.getSystemProperty(c, "ro.build.product");
	                if (tUser != null && tUser.equalsIgnoreCase("zte") && tProduct != null && tProduct.equalsIgnoreCase("msm8994")) {// ZTE devices on msm8994
	                			
	                	Intent i = new Intent(Intent.ACTION_CALL);
		                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                    Uri data = Uri.parse("tel:" + telNumber);
		                    i.setData(data);
		                    i.putExtra("voice_assistant", true);
		                    c.startActivity(i);
		                    reportDialed(telNumber);
	             } 
		      else {			                	
			final Intent intent = new Intent(Intent.ACTION_CALL);
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     final Uri data = Uri.parse("tel:" + telNumber);
		     intent.setData(data);
		     c.startActivity(intent);
                 Log.e(CLZ_TAG, "dialing............");
	            
		     reportDialed(telNumber);
		}
            }
		      break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_HANG_UP: // hang up
        {
        	Context c = GlobalObj.g_appContext;
	        if (null == c) {
	        	break;
	        }
	        try {
	            // Ends the call through the getITelephony method, found by reflection on the
	            // runtime TelephonyManager class and made accessible. getDeclaredMethod throws
	            // rather than returning null when the method is absent. Any exception is caught
	            // and only printed, so the watch gets no reply either way.
	            TelephonyManager telephony = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
	            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
	            Method m = telephonyClass.getDeclaredMethod("getITelephony");
	            ITelephony iTelephony = null;
	            if (m == null) {
	            	iTelephony = null;
	            } else {
	            	m.setAccessible(true);
	            	iTelephony = (ITelephony) m.invoke(telephony);
	            }
	            if (null != iTelephony) {
	            	iTelephony.endCall();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        break;
        }
	    case MsgCmdDefine.CMD_PHONE_CALL_ANSWER: // headset hook
        {
	        // insert a KEYCODE_HEADSETHOOK Click
	    	(new Thread(new HeadsetHookSender(this))).start();
	        break;
	    } 
        case MsgCmdDefine.CMD_PHONE_CALL_MUTE: // silent
        {
            Context c = GlobalObj.g_appContext;
            if (null == c) {
                break;
            }
            AudioManager audioService = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
                audioService.getRingerMode();
            // Puts the ringer into silent mode; this handler does not use RingerModeHelper, so
            // nothing here restores the earlier mode.
            audioService.setRingerMode(AudioManager.RINGER_MODE_SILENT);
             break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO: { // contact photo request
            Context c = GlobalObj.g_appContext;
            if (null == c) {
                break;
            }
            ContactPhotoReq req = new ContactPhotoReq();
            req.readFrom(new JceInputStream(cmd.msgByte(), cmd.startPosOfContent()));
            long contactID = req.getLContactId();
            // Non-positive ids and contacts without a photo end the request with no reply to the
            // watch.
            if (contactID <= 0) {
                break;
            }
            Bitmap bitmap = ContactUtils.getContactPhoto(c, contactID);
            if (null == bitmap) {
                break;
            }
            // Crops to a centred square before scaling. Example: for 300x400, w<h, so a 300x300
            // region starting at y=(400-300)/2=50 is kept and then scaled to 250x250.
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w < h) {
                bitmap = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
            } else if (w > h) {
                bitmap = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
            }
            int SMALLPICSIZE = 250;
            bitmap = Bitmap.createScaledBitmap(bitmap, SMALLPICSIZE, SMALLPICSIZE,
                    true);
            byte[] bytes = BitmapUtil.Bitmap2Bytes(bitmap);
            // The photo bytes are written into the same request object, which goes back to the
            // watch under the same command id.
            req.setBmpPhoto(bytes);
            
            Device device1 = DevMgr.getInstance().connectedDev();
            if (device1 == null) {
                break;
            }
            MsgSender.getInstance().sendCmd(device1, MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO,
                    req, null);           
        break;
    }
        case MsgCmdDefine.CMD_PHONE_CALL_OPEN_CONTACTS: { // show call log

            Context c = GlobalObj.g_appContext;
            if (null == c) {
                break;
            }
            
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The call-directory MIME type makes ACTION_VIEW open the call log. A failure to
                // start it is only printed, and the screen is woken in either case.
                intent.setType("vnd.android.cursor.dir/calls");
                GlobalObj.g_appContext.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonUtils.wakeUpScreen(c);
            break;
        }
        }
 
        return true;
    }
}
