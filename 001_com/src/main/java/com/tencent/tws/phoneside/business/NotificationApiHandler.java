/*
 * Receives notification commands from the connected device and turns each into an action on the
 * phone. doCommand dispatches on the command id. Removal and trigger payloads are decoded and
 * rebroadcast inside the app as intents. Open requests launch the named package, or reply with a
 * failure command if it cannot be launched. Block requests disable an app in AppListStorage, drop
 * it from the shared-preference white list and ask AppNotificationManager to resync. One lazily
 * created shared instance holds a single optional BlockChangeListener, which is told whenever
 * blockApp or setWechatBlocked changes an app's enabled state.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.content.Intent;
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
import com.tencent.tws.phoneside.notifications.AppNotificationManager;
import com.tencent.tws.phoneside.qq.QQMsgManager;
import com.tencent.tws.phoneside.storage.AppListStorage;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.proto.NotificationRemovedNotify;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.util.SharePreferUtil;

import java.util.List;

import qrom.component.log.QRomLog;

/**
 * Notification消息管理
 */
public class NotificationApiHandler implements ICommandHandler {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference before construction is published.
     */
    private static volatile NotificationApiHandler instance = null;
    private static Object LOCK = new Object();

    /**
     * Only one listener is kept: setListener replaces any earlier one, and null turns
     * notifications off.
     */
    private BlockChangeListener listener;

    public final void setListener(BlockChangeListener listener) {
        this.listener = listener;
    }

    public static NotificationApiHandler getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NotificationApiHandler();
                }

            }
        }
        return instance;
    }

    /**
     * Unknown command ids fall through the switch and are ignored, and the method returns true in
     * every case.
     */
    @Override
    public boolean doCommand(TwsMsg msg, Device fromDev) {
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_NOTIFICATION_POSTED: {
                handleNotificationPosted(msg);
                break;
            }
            case MsgCmdDefine.CMD_NOTIFICATION_REMOVED: {
                handleNotificationRemoved(msg);
                break;
            }
            case MsgCmdDefine.CMD_NOTIFICATION_TRIGGER_ACTION: {
                triggerNotificationAction(msg);
                break;
            }

            case MsgCmdDefine.CMD_NOTIFICATION_OPEN: {
                handleOpenAppRequest(msg);
                break;
            }
            case MsgCmdDefine.CMD_NOTIFICATION_BLOCK: {
                blockApp(msg);
                break;
            }
        }

        return true;
    }

    private void handleNotificationPosted(TwsMsg msg) {
        QRomLog.d("NotificationApiModule",
                "---------- handleNotificationPosted -----------");
    }

    private void handleNotificationRemoved(TwsMsg msg) {
        QRomLog.d("NotificationApiModule",
                "---------- handleNotificationRemoved -----------");
        // The payload is decoded from the raw message bytes starting at startPosOfContent. The
        // decoded object is attached as the "Result" extra of a broadcast for receivers inside the
        // app.
        NotificationRemovedNotify notificationRemoved = new NotificationRemovedNotify();
        notificationRemoved.readFrom(new JceInputStream(msg.msgByte(), msg
                .startPosOfContent()));
        Intent intent = new Intent();
        intent.setAction("Action.Tws.NotificationRemoved");
        intent.putExtra("Result", notificationRemoved);
        GlobalObj.g_appContext.sendBroadcast(intent);
    }

    private void triggerNotificationAction(TwsMsg msg) {
        QRomLog.d("NotificationApiModule",
                "---------- triggerNotificationAction -----------");
        // The trigger payload is decoded with the same NotificationRemovedNotify structure and
        // rebroadcast under its own action, so receivers tell the two cases apart only by action.
        NotificationRemovedNotify notificationRemoved = new NotificationRemovedNotify();
        notificationRemoved.readFrom(new JceInputStream(msg.msgByte(), msg
                .startPosOfContent()));
        Intent intent = new Intent();
        intent.setAction("Action.Tws.NotificationTrigger");
        intent.putExtra("Result", notificationRemoved);
        GlobalObj.g_appContext.sendBroadcast(intent);
    }

    private void handleOpenAppRequest(TwsMsg twsMsg) {
        PhoneCallBackReq req = new PhoneCallBackReq();
        req.readFrom(new JceInputStream(twsMsg.msgByte(), twsMsg.startPosOfContent()));
        // The package name to open travels in the phone-number field of PhoneCallBackReq.
        String pkgName = req.getStrPhoneCallBackNumber();
        QRomLog.v("NotificationApiModule", "Open App Request pkgName : " + pkgName);

        Context context = GlobalObj.g_appContext;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. In that case the device is sent a failure reply carrying an empty
        // string, and nothing is sent if no device is connected.
        if (launchIntent == null) {
            Log.i("NotificationApiModule", "APP not found!");
            QRomLog.v("NotificationApiModule", "---- handleOpenAppFailed ----");
            Device dev = DevMgr.getInstance().connectedDev();
            if (dev != null) {
                PhoneCallBackReq r = new PhoneCallBackReq("");
                MsgSender.getInstance().sendCmd(dev, MsgCmdDefine.CMD_NOTIFICATION_OPEN_APP_FAIL_RSP, r, null);
            }
        } else {
            // The screen is woken only after the launch activity has been started.
            context.startActivity(launchIntent);
            CommonUtils.wakeUpScreen(context);
        }
    }

    private void blockApp(TwsMsg msg) {
        QRomLog.d("NotificationApiModule",
                "---------- blockApp -----------");
        PhoneCallBackReq req = new PhoneCallBackReq();
        req.readFrom(new JceInputStream(msg.msgByte(), msg
                .startPosOfContent()));
        String pkgName = req.getStrPhoneCallBackNumber();
        List<String> whiteList = SharePreferUtil.getWhiteList(GlobalObj.g_appContext);
        // The two agent package names are replaced by the package names under which the apps are
        // stored, so the enabled flag and the listener target the stored entry. The second mapping
        // also calls setQQEnabled(false, false) on QQMsgManager.
        String dbPkgName = pkgName;
        if (pkgName.equals("com.tencent.tws.wechatagent")) {
            dbPkgName = "com.tencent.mm";
        } else if (pkgName.equals("com.tencent.tws.qqagent")) {
            dbPkgName = "com.tencent.mobileqq";
            QQMsgManager.getInstance(GlobalObj.g_appContext).setQQEnabled(false, false);
        }
        QRomLog.d("NotificationApiModule", "dbPkgName = " + dbPkgName);
        // Here false means blocked, and the listener receives this same enabled value rather than
        // a blocked flag.
        AppListStorage.getInstance(TheApplication.getInstance()).setAppEnabled(dbPkgName, false);
        notifyBlockChanged(dbPkgName, false);
        AppNotificationManager.getInstance(GlobalObj.g_appContext).requestSyncAll();
        // The white list is checked against the package name as received, not the mapped one. It
        // is written back only when an entry was actually removed.
        if (whiteList.contains(pkgName)) {
            whiteList.remove(pkgName);
            SharePreferUtil.setWhiteList(GlobalObj.g_appContext, whiteList);
        }
        QRomLog.v("NotificationApiModule", "Block App Request pkgName : " + pkgName);
    }

    /**
     * Writes the inverse of isBlocked as the enabled flag, so setWechatBlocked(true) stores false
     * and also passes false to the listener.
     */
    public final void setWechatBlocked(boolean isBlocked) {
        AppListStorage.getInstance(TheApplication.getInstance()).setAppEnabled("com.tencent.mm", !isBlocked);
        notifyBlockChanged("com.tencent.mm", !isBlocked);
    }

    public static interface BlockChangeListener {
        public void onPkgBlockChanged(String pkgName, boolean isCheck);
    }

    /**
     * Does nothing when no listener is set. Otherwise the listener is called synchronously on the
     * caller's thread.
     */
    private void notifyBlockChanged(String pkgName, boolean isBlocked) {
        if (listener != null) {
            listener.onPkgBlockChanged(pkgName, isBlocked);
        }
    }
}
