/*
 * Dispatches phone-call commands from the watch to the phone's telephony, audio and contacts
 * functions, switching on the message command and always returning true. A dial-out request first
 * passes a chain of checks: the dialer notification switch, airplane mode, SIM, permissions and a
 * non-empty number. Each failed check is reported back to the watch with a reason code. A
 * successful dial may then send a call request through PhoneCallStateListener when no other
 * headset is connected. Answer, hang-up and mute act on the phone directly, while a photo request
 * reads a contact photo, crops and scales it, and sends it back under the same command.
 */
package com.tencent.tws.phoneside.bluephone;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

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
import com.tencent.tws.phoneside.notifications.PhoneCallStateListener;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.ContactUtils;
import com.tencent.tws.phoneside.utils.NetworkUitls;
import com.tencent.tws.phoneside.utils.WakeLockUtils;
import com.tencent.tws.proto.ContactPhotoReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.systempropertiesutil.SystemPropertiesProxy;
import com.tencent.tws.util.BitmapUtil;

import java.lang.reflect.Method;

public class BluephoneCommandHandler implements ICommandHandler{

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch (oMsg.cmd()) {
        case MsgCmdDefine.CMD_PHONE_CALL_BACK:{
            Log.e("BluephoneCommandHandler","recv msg CMD_PHONE_CALL_BACK");
            handlePhoneCallBack(oMsg);
            break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_ANSWER:{
            handlePhoneCallAnswer(oMsg);
            break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_HANG_UP:{
            handlePhoneCallHangUp(oMsg);
            break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_MUTE:{
            handlePhoneCallMute();
            break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO:{
            handlePhoneCallGetPhoto(oMsg);
            break;
        }
        case MsgCmdDefine.CMD_PHONE_CALL_OPEN_CONTACTS:{
            handlePhoneCallOpenContacts(oMsg);
            break;
        }
        default:
            break;
        }
        // Returns true for every command, including those that fall to default.
        return true;
    }

    /**
     * Sends call request 2201 with the number only when hasOtherHeasSet finds no HFP device
     * connected besides the watch.
     */
    private void notifyWatch(String strTelNumber) {
        boolean isExistOtherHeadSet = BluePhoneManager.getInstance().hasOtherHeasSet();

        if(!isExistOtherHeadSet) {
            PhoneCallStateListener.sendCallReq(2201,strTelNumber);
        }

        return;

    }

    /**
     * Sends a BluephoneCommand of type MSGTYPE_DIALOUT_FAILD carrying the reason code to the
     * connected device. It returns -1 without sending when no device is connected, and otherwise
     * returns whatever MsgSender.sendCmd returns.
     */
    private long sendDialoutFaildMsgToWatch(String reasion){
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if(null == oConnectedDev)
        {
            return -1;
        }

        BluephoneCommand oBluephoneResp = new BluephoneCommand();
        oBluephoneResp.setMsgType(BluephoneCommand.MSGTYPE_DIALOUT_FAILD);
        oBluephoneResp.setParam1(reasion);
        return MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_BLUEPHONE_CMD, oBluephoneResp, null);
    }

    /**
     * Same dial as the normal path, but with an extra voice_assistant boolean on the ACTION_CALL
     * intent. handlePhoneCallBack picks this path for one particular build user and product pair.
     */
    private void handlePhoneCallBackForZTE(Context context,TwsMsg oMsg,String strTelNumber){
        Intent i = new Intent(Intent.ACTION_CALL);  
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("tel:" + strTelNumber));
        i.putExtra("voice_assistant", true);
        context.startActivity(i);
        notifyWatch(strTelNumber);
    }

    private void handlePhoneCallBackNormal(Context context,TwsMsg oMsg,String strTelNumber){
        Intent iCallPhone = new Intent(Intent.ACTION_CALL);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity.
        iCallPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        iCallPhone.setData(Uri.parse("tel:" + strTelNumber));
        context.startActivity(iCallPhone);
        Log.e("BluephoneCommandHandler","dialing............");
        notifyWatch(strTelNumber);
    }

    /**
     * The checks run in a fixed order and the first failure ends the request after reporting its
     * own reason code to the watch.
     */
    private void handlePhoneCallBack(TwsMsg oMsg){

        Context context = GlobalObj.g_appContext;

        if(null == context){
            Log.e("BluephoneCommandHandler","invalid Context");
            return ;
        }

        // The dialer's notification switch in AppListDB gates dial-out. When it is off, the watch
        // gets RET_NOTIFICATION_OFF and the payload is never parsed.
        boolean isOpenNotify = AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.dialer");
        if(!isOpenNotify){
            Log.e("BluephoneCommandHandler", "call out is disabled");
            sendDialoutFaildMsgToWatch(BluephoneCommand.RET_NOTIFICATION_OFF);
            return;
        }

        if(NetworkUitls.isInAirplaneMode(context)){
            Log.e("BluephoneCommandHandler","Phone is in Airplane mode");
            sendDialoutFaildMsgToWatch(BluephoneCommand.RET_AIR_MODE);
            return ;
        }

        if(!NetworkUitls.isCanUseSim(context)){
            Log.e("BluephoneCommandHandler","sim is unavailable now.");
            sendDialoutFaildMsgToWatch(BluephoneCommand.RET_SIM_NOT_READY);
            return ;
        }

        boolean isEnable = BluePhoneManager.getInstance().isPhonePermissionEnable();
        if(!isEnable){
            Log.e("BluephoneCommandHandler","call out permission is disabled");
            sendDialoutFaildMsgToWatch(BluephoneCommand.RET_PERMISSION_DISABLE);
            return;
        }

        // The payload is decoded only after every device check has passed; it starts at
        // startPosOfContent within the raw message bytes.
        PhoneCallBackReq oReq = new PhoneCallBackReq();
        JceInputStream is = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oReq.readFrom(is);
        String strTelNumber = oReq.getStrPhoneCallBackNumber();

        Log.e("BluephoneCommandHandler","telnumber " + strTelNumber);

        // A missing or empty number is reported as the generic RET_FAILED.
        if(null == strTelNumber || strTelNumber.equals("")){
            sendDialoutFaildMsgToWatch(BluephoneCommand.RET_FAILED);
            return;
        }

        // Both system properties must match case-insensitively; a null from either one falls
        // through to the normal dial path.
        String strFirmCompany = SystemPropertiesProxy.get(context, "ro.build.user");
        String stdFirmProduct = SystemPropertiesProxy.get(context, "ro.build.product");
        if(null != strFirmCompany && strFirmCompany.equalsIgnoreCase("zte") && null != stdFirmProduct && stdFirmProduct.equalsIgnoreCase("msm8994")){
            handlePhoneCallBackForZTE(context,oMsg,strTelNumber);
        }else{
            handlePhoneCallBackNormal(context,oMsg,strTelNumber);
        }
    }

    /**
     * Answers by injecting a headset-hook key press through Instrumentation on a new thread,
     * because sendKeyDownUpSync blocks and cannot run on the main thread. A SecurityException is
     * only printed, and no reply goes to the watch either way.
     */
    private void handlePhoneCallAnswer(TwsMsg oMsg){
        Thread t=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_HEADSETHOOK);
                    Log.e("BluephoneCommandHandler","send KEYCODE_HEADSETHOOK");
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    /**
     * Reaches the hidden getITelephony method of the runtime TelephonyManager class by reflection
     * and makes it accessible. Any lookup or invocation failure is thrown to the caller.
     */
    private ITelephony getTelephony(Context context) throws Exception{
        TelephonyManager oTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class <?> tm = Class.forName(oTelephonyManager.getClass().getName());
        Method getITelephony = tm.getDeclaredMethod("getITelephony");
        if(getITelephony == null){
            return null;
        }
        getITelephony.setAccessible(true);
        return (ITelephony)getITelephony.invoke(oTelephonyManager);
    }

    /**
     * endCall is also invoked reflectively. Every exception, including those from getTelephony, is
     * printed, and the hang-up then silently does nothing.
     */
    private void handlePhoneCallHangUp(TwsMsg oMsg){

        Context context = GlobalObj.g_appContext;
        if(null == context){
            return;
        }
        try {
            ITelephony telephonyService = getTelephony(context);
            if (telephonyService != null) {
                ITelephony.class.getMethod("endCall").invoke(telephonyService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the ringer to silent without saving the previous mode here.
     */
    private void muteRinger(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.getRingerMode();
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    private void handlePhoneCallMute() {
        Context context = GlobalObj.g_appContext;
        if(null == context){
            return;
        }
        muteRinger(context);
    }

    private void handlePhoneCallGetPhoto(TwsMsg oMsg)
    {
        Context context = GlobalObj.g_appContext;
        if(null == context){
            return;
        }

        ContactPhotoReq oReq = new ContactPhotoReq();
        JceInputStream is = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oReq.readFrom(is);

        long lContactId = oReq.getLContactId();
        // Non-positive ids are ignored. No reply is sent when the id is invalid, the contact has
        // no photo, or no device is connected.
        if (lContactId > 0) {
            Bitmap bmPhoto = ContactUtils.getDisplayContactPhoto(context, lContactId);

            if(null != bmPhoto){
                int width = bmPhoto.getWidth();
                int height = bmPhoto.getHeight();
                Bitmap srcBitmap;
                // Crops the centre square. For a 200x300 photo the y offset is (300-200)/2 = 50,
                // giving a 200x200 crop of rows 50 to 249; a square photo is used as is.
                if (width < height) {
                    srcBitmap = Bitmap.createBitmap(bmPhoto, 0, (height - width) / 2, width, width);
                } else if (width > height) {
                    srcBitmap = Bitmap.createBitmap(bmPhoto, (width - height) / 2, 0, height, height);
                } else {
                    srcBitmap = bmPhoto;
                }
                // Every photo is sent as 250x250 with filtering, so smaller crops are scaled up.
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(srcBitmap, 250, 250, true);
                byte []bytePhoto = BitmapUtil.Bitmap2Bytes(resizeBitmap);
                // The reply reuses the request object with the photo bytes added, so the contact
                // id goes back with it under the same command.
                oReq.setBmpPhoto(bytePhoto);
                Device oConnectedDev = DevMgr.getInstance().connectedDev();

                if(null != oConnectedDev){
                    MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO, oReq, null);
                }
            }
        }
    }

    private void handlePhoneCallOpenContacts(TwsMsg oMsg){
        Context context = GlobalObj.g_appContext;
        if(null == context){
            return;
        }

        try
        {
            Intent viewIntent = new Intent();
            viewIntent.setAction("android.intent.action.VIEW");
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ACTION_VIEW with the cursor.dir/calls type opens the call log list. An exception
            // from a missing handler is printed, and the screen is still woken afterwards.
            viewIntent.setType("vnd.android.cursor.dir/calls");
            GlobalObj.g_appContext.startActivity(viewIntent);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        WakeLockUtils.wakeSreenOn(context);
    }
}
