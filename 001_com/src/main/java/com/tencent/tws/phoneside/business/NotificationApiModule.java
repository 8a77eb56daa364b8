/*
 * Carries out notification commands that arrive from the watch. Removal and trigger-action
 * messages are decoded as NotificationRemovedNotify and re-sent as local broadcasts,
 * "Action.Tws.NotificationRemoved" and "Action.Tws.NotificationTrigger". An open request launches
 * the package named in the message, or reports failure back to the watch. A block request turns
 * the package's notify status off in AppListDB, asks PhoneNotificationMgr to sync, removes the
 * package from the stored white list and tells the registered UI listener. Posted notifications
 * are only logged.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.WakeLockUtils;
import com.tencent.tws.proto.NotificationRemovedNotify;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.util.SharePreferUtil;

import java.util.List;

import qrom.component.log.QRomLog;

public class NotificationApiModule implements ICommandHandler {
    public static final String TAG = "NotificationApiModule";
	private static volatile NotificationApiModule instance;
	private static Object lockObject = new Object();
	
	/**
	 * Single listener: each call to the setter replaces the previous one, and null turns the
	 * callbacks off.
	 */
	private NotifySwitchBtnChangedListener mNotifySwitchBtnChangedListener;
	public void setNotifySwitchBtnChangedListener(
			NotifySwitchBtnChangedListener notifySwitchBtnChangedListener) {
		this.mNotifySwitchBtnChangedListener = notifySwitchBtnChangedListener;
	}

    public static interface NotifySwitchBtnChangedListener {
        public void onNotifySwtichBtnChanged(String packageName, boolean isOn);
    }
    
	public static NotificationApiModule getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                	instance = new NotificationApiModule();
                }
            }
        }
        return instance;
    }

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) 
	{
		switch (oMsg.cmd())
		{
	    case MsgCmdDefine.CMD_NOTIFICATION_POSTED:
	        handleNotificationPosted(oMsg);
	        break;
	    case MsgCmdDefine.CMD_NOTIFICATION_REMOVED:
	        handleNotificationRemoved(oMsg);
	        break;
	    case MsgCmdDefine.CMD_NOTIFICATION_OPEN:
	        OpenApp(oMsg);
	        break;
	    case MsgCmdDefine.CMD_NOTIFICATION_BLOCK:
			blockApp(oMsg);
	        break;
	    case MsgCmdDefine.CMD_NOTIFICATION_TRIGGER_ACTION:
	        triggerNotificationAction(oMsg);
	        break;
		default:
			break;
		}
		
		// Always returns true, including for commands that no case handles.
		return true;
	}
	
	private void handleNotificationPosted(TwsMsg oMsg) {
        QRomLog.d(TAG, "---------- handleNotificationPosted -----------");
	}
	
    
    private void handleNotificationRemoved(TwsMsg oMsg){
        QRomLog.d(TAG, "---------- handleNotificationRemoved -----------");
        final NotificationRemovedNotify notify = new NotificationRemovedNotify();
        notify.readFrom(new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent()));
        Intent intent = new Intent();
        intent.setAction("Action.Tws.NotificationRemoved");
        // The decoded notify object is attached whole under "Result"; receivers read it back from
        // that extra.
        intent.putExtra("Result", notify);
        GlobalObj.g_appContext.sendBroadcast(intent);
        
    }
    
    
    private void OpenApp(TwsMsg oMsg)
    {
    	final PhoneCallBackReq pcall =new PhoneCallBackReq();
        pcall.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        // The package name travels in the callback-number field of PhoneCallBackReq.
        String packageName = pcall.getStrPhoneCallBackNumber();
        QRomLog.v(TAG, "Open App Request pkgName : "+ packageName);
        startAPPFromPackageName(GlobalObj.g_appContext, packageName);
       
    }
    
    public void startAPPFromPackageName(Context context ,
			String packagename){
		// A null launch intent means the package is not installed or has no launcher activity; in
		// that case the watch gets CMD_NOTIFICATION_OPEN_APP_FAIL_RSP.
		Intent intent = isexit(context, packagename);
        if (intent == null) {
        	Log.i(TAG, "APP not found!");
        	handleOpenAppFailed();
        } else {
        	context.startActivity(intent);
        	// The screen is woken only after a launch attempt, not on failure.
        	WakeLockUtils.wakeSreenOn(context);
        }
    }
 
  /**
   * Returns the package's launch intent from PackageManager, or null when there is none.
   */
  public static Intent isexit(Context context, String pk_name) {
      PackageManager packageManager = context.getPackageManager();
      return packageManager.getLaunchIntentForPackage(pk_name);
  }
  
    private void triggerNotificationAction(TwsMsg oMsg)
    {
        QRomLog.d(TAG, "---------- triggerNotificationAction -----------");
        final NotificationRemovedNotify notify = new NotificationRemovedNotify();
        // Trigger actions reuse the NotificationRemovedNotify layout for decoding.
        notify.readFrom(new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent()));
        
        Intent intent = new Intent();
        intent.setAction("Action.Tws.NotificationTrigger");
        intent.putExtra("Result", notify);
        GlobalObj.g_appContext.sendBroadcast(intent);
    }
       

    private void blockApp(TwsMsg oMsg) {
        QRomLog.d(TAG, "---------- blockApp -----------");
        final PhoneCallBackReq pcall = new PhoneCallBackReq();
		pcall.readFrom(new JceInputStream(oMsg.msgByte(),
				oMsg.startPosOfContent()));
		String packageName = pcall.getStrPhoneCallBackNumber();

		// turn notifications off for the blocked package
		List<String> whiteList = SharePreferUtil
				.getWhiteList(GlobalObj.g_appContext);
		// Always passes false, so a blocked app's switch is turned off and the UI listener is
		// told.
		updateNotifyStatus(packageName, false);

		// sync the updated data to the watch
		PhoneNotificationMgr.getInstance(GlobalObj.g_appContext)
				.requestSyncData();

		if (whiteList.contains(packageName)) {
			whiteList.remove(packageName);
			SharePreferUtil.setWhiteList(GlobalObj.g_appContext,
					whiteList);
		}
        QRomLog.v(TAG, "Block App Request pkgName : "+ packageName);

    }
    
    /**
     * Agent packages are mapped to the app whose row AppListDB holds:
     * "com.tencent.tws.wechatagent" becomes "com.tencent.mm". For the QQ agent, QQMsgManager is
     * also called with (false, false), whatever isopen is. The UI listener gets the mapped name.
     */
    private void updateNotifyStatus(String pkgName, boolean isopen) {
        String dbPkgName = pkgName;
        if (pkgName.equals("com.tencent.tws.wechatagent")) {
            dbPkgName = "com.tencent.mm";
        } else if (pkgName.equals("com.tencent.tws.qqagent")) {
            dbPkgName = "com.tencent.mobileqq";
            QQMsgManager.getInstance(GlobalObj.g_appContext).notifyQQApi(false, false);
        }
        
        QRomLog.d(TAG, "dbPkgName = " + dbPkgName);
        AppListDB.getInstance(TheApplication.getInstance()).setNotifyStatus(dbPkgName, isopen);
        notifyUiBtnToChange(dbPkgName, isopen);
    }

	/**
	 * Sets com.tencent.mm directly, with no agent mapping and no QQMsgManager call.
	 */
	public void updateNotifyStatusForWechat(boolean isOn) {
		AppListDB.getInstance(TheApplication.getInstance()).setNotifyStatus(
				"com.tencent.mm", isOn);
		notifyUiBtnToChange("com.tencent.mm", isOn);
	}

	private void notifyUiBtnToChange(String pkg, boolean isOn) {
		if (null != mNotifySwitchBtnChangedListener) {
			mNotifySwitchBtnChangedListener.onNotifySwtichBtnChanged(pkg, isOn);
		}
	}
	
	/**
	 * Returns -1 with no connected device, otherwise the id returned by sendCmd; the reply carries
	 * an empty PhoneCallBackReq and no send callback.
	 */
	private long handleOpenAppFailed() {
        QRomLog.v(TAG, "---- handleOpenAppFailed ----");
	    
	    Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null){
            return -1;
        }
        PhoneCallBackReq oReq = new PhoneCallBackReq("");
        return MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_NOTIFICATION_OPEN_APP_FAIL_RSP,oReq, null);
	}
	
}
