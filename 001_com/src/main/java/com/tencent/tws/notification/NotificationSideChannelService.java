/*
 * Relays notifications posted through the side channel to the connected watch, and keeps a copy of
 * each in the shared StreamCacher so that later removal broadcasts can act on it. notify first
 * checks the per-package push setting, then caches the entry and sends a posted command. cancel
 * and cancelAll send removal commands keyed by package, tag and id. A receiver registered in
 * onCreate handles removal broadcasts: when one carries a positive action id, the matching cached
 * action's PendingIntent fires before the cache entry is dropped. Action ids sent to the watch are
 * 1-based positions in the notification's actions array, and triggerNotificationAction depends on
 * that numbering.
 */
package com.tencent.tws.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tws.api.notification.Notification;
import com.tencent.tws.api.notification.NotificationCompat;
import com.tencent.tws.api.notification.NotificationCompatSideChannelService;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.storage.NotifyDatabaseUtil;
import com.tencent.tws.phoneside.utils.AlternativeIcons;
import com.tencent.tws.phoneside.utils.IconUtils;
import com.tencent.tws.phoneside.utils.LogWriter;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.proto.QAction;
import com.tencent.tws.proto.QNotificationPostedNotify;
import com.tencent.tws.proto.QNotificationRemovedNotify;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class NotificationSideChannelService extends NotificationCompatSideChannelService {

    private static final String TAG = "NotificationSideChannelService";

    /**
     * Created and registered in onCreate and unregistered in onDestroy; unregisterReceiver needs
     * the same instance that was registered.
     */
    private QNotificationReceiver mReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mReceiver = new QNotificationReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("Action.Tws.QNotificationRemoved");
        // From Android 13 a receiver registered at runtime must say whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void notify(String packageName, int id, String tag, Notification notification) {
        QRomLog.v(TAG, "notify : " + packageName + " , id : " + id + " , tag : " + tag);
        // A package with no stored NotifyApp record passes this check; see isAllowSendMsg.
        if (!isAllowSendMsg(packageName)) {
            QRomLog.w(TAG, "not allow " + packageName + " send.");
            return;
        }
        StreamItemEntryId itemEntryId = new StreamItemEntryId(packageName, tag, id);
        // The post time stored in the cache entry is taken here, separately from the one written
        // into the message in postQNotification, so the two may differ by a few milliseconds.
        StreamItemEntry itemEntry = new StreamItemEntry(itemEntryId, notification, System.currentTimeMillis(),
                packageName);
        // The entry is cached before sending, so it stays in the cache even when no watch is
        // connected or the send throws.
        StreamCacher.getInstance().addNotification(itemEntry);
        postQNotification(itemEntry);
    }

    @Override
    public void cancel(String packageName, int id, String tag) {
        QRomLog.v(TAG, "cancel : " + packageName + " , id : " + id + " , tag : " + tag);
        // The cache lookup uses only id and package name (see StreamItemEntryId.getKey), while the
        // tag goes to the watch and becomes the string "null" when absent.
        StreamItemEntryId itemEntryId = new StreamItemEntryId(packageName, tag, id);
        StreamCacher.getInstance().removeNotification(itemEntryId);
        removeQNotification(itemEntryId, MsgCmdDefine.CMD_QNOTIFICATION_REMOVED);
    }

    @Override
    public void cancelAll(String packageName) {
        QRomLog.v(TAG, "cancelAll : " + packageName);
        // Only the package name carries meaning here: it is sent with id -1 and tag "null" under
        // the remove-all command.
        StreamItemEntryId itemEntryId = new StreamItemEntryId(packageName, null, -1);
        StreamCacher.getInstance().removeAllNotification(packageName);
        removeQNotification(itemEntryId, MsgCmdDefine.CMD_QNOTIFICATION_REMOVED_ALL);
    }

    /**
     * Builds a QNotificationPostedNotify from the entry and sends it to the connected watch. It
     * returns MsgSender's message id, or -1 when no device is connected or any step throws. The
     * delivery result arrives later in the callback and is only logged.
     */
    private long postQNotification(final StreamItemEntry itemEntry) {
        long nMsgId = -1;
        QRomLog.v(TAG, "PostQNotification Card Type is : " + itemEntry.getNotification().cardType
                + " , Action Show Type is : " + itemEntry.getNotification().actionShowType);
        try {
            StreamItemEntryId itemId = itemEntry.getId();
            QNotificationPostedNotify data = new QNotificationPostedNotify();
            NotificationPostedNotify notify = new NotificationPostedNotify();
            Notification notification = itemEntry.getNotification();
            NotificationCompat.WearableExtender wExtender = new NotificationCompat.WearableExtender(notification);
            ArrayList<QAction> vecQAction;
            // Null when the notification has no actions array, otherwise one QAction per action,
            // numbered from 1.
            vecQAction = getActions(itemId.packageName, notification);
            Bundle bundle = NotificationCompat.getExtras(notification);
            CharSequence title = bundle.getCharSequence("android.title");
            CharSequence content = bundle.getCharSequence("android.text");

            notify.setIntId(itemId.id);
            notify.setStrPackageName(itemId.packageName);
            notify.setStrTag(nullToStringNull(itemId.tag));
            // A missing title or text is sent as a single space, not as null or an empty string.
            notify.setStrTitle(title == null ? " " : title.toString());
            notify.setStrContent(content == null ? " " : content.toString());
            notify.setLPostTime(System.currentTimeMillis());
            // The small icon is resolved by AlternativeIcons from the package, the notification's
            // icon field, the extras and the wearable action-icon key, then converted to bytes.
            notify.setByteSmallIcon(BitmapUtil.Bitmap2Bytes(AlternativeIcons.getIconBitmap(this, itemId.packageName,
                    notification.icon, bundle, "com.google.android.wearable.stream.ACTION_ICON_BITMAP")));
            notify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
            notify.setIntNeedRemoved(1);
            notify.setIntActionShowType(notification.actionShowType);
            notify.setIntCardType(notification.cardType);
            // Some card types carry extra images for the watch
            if (notification.cardType == 2) {
                notify.setByteContentIcon(BitmapUtil.Bitmap2Bytes(wExtender.getContentIcon()));
            } else if (notification.cardType == 9) {
                notify.setByteContentPicture(BitmapUtil.Bitmap2Bytes(wExtender.getContentPicture()));
            } else if (notification.cardType == 3) {
                notify.setByteContentIcon(BitmapUtil.Bitmap2Bytes(wExtender.getContentIcon()));
                notify.setByteContentPicture(BitmapUtil.Bitmap2Bytes(wExtender.getContentPicture()));
            }

            data.setNotify(notify);
            data.setVecQAction(vecQAction);

            Device oConnectedDev = DevMgr.getInstance().connectedDev();
            // With no connected watch nothing is sent and -1 is returned.
            if (oConnectedDev == null) {
                Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
                return -1;
            }
            // Captured for the callback, which logs the elapsed time between the send request and
            // its result; a start at 1000 and a result at 1250 logs 250(ms).
            final long startTime = System.currentTimeMillis();
            LogWriter.open().print("Notification Send Start Phone : "+ DateUtil.getDateFormatFromLong2String(startTime));
            nMsgId = MsgSender.getInstance().sendCmd(
                    oConnectedDev, MsgCmdDefine.CMD_QNOTIFICATION_POSTED, data,
                    new MsgSender.MsgSendCallBack() {
                        @Override
                        public void onSendResult(boolean bSuc, long lSendReqId) {
                            Log.e(TAG, " Result : postedNotification : bSuc = " + bSuc
                                    + " , lSendReqId = " + lSendReqId);
                            final long endTime = System.currentTimeMillis();
                            LogWriter.open().print("Notification Send End Phone : "+ DateUtil.getDateFormatFromLong2String((endTime-startTime)));
                            LogWriter.open().print("Notification Send Time Used : "+ (endTime-startTime)+ "(ms)");
                            LogWriter.open().print("Result : postedNotification : bSuc = " + bSuc
                                    + " , lSendReqId = " + lSendReqId);
                        }
                    });

        } catch (Exception e) {
            // An exception while building or sending is logged and swallowed, and nMsgId stays at
            // -1.
            e.printStackTrace();
            Log.e(TAG, " Error : " + e);
        }
        Log.e(TAG, " Result : nMsgId ===================== " + nMsgId);
        return nMsgId;
    }

    /**
     * Sends a removal for one notification, or for a whole package with
     * CMD_QNOTIFICATION_REMOVED_ALL; cmdType chooses which. It returns -1 on the same conditions
     * as postQNotification.
     */
    private long removeQNotification(StreamItemEntryId itemEntryId, final int cmdType) {
        QRomLog.v(TAG, "---- removeQNotification ----");
        long nMsgId = -1;
        try {
            QNotificationRemovedNotify notify = new QNotificationRemovedNotify();
            notify.setIntId(itemEntryId.id);
            notify.setStrPackageName(itemEntryId.packageName);
            notify.setStrTag(nullToStringNull(itemEntryId.tag));

            Device oConnectedDev = DevMgr.getInstance().connectedDev();
            if (oConnectedDev == null) {
                Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
                return -1;
            }
            nMsgId = MsgSender.getInstance().sendCmd(
                    oConnectedDev,cmdType, notify,
                    new MsgSender.MsgSendCallBack() {
                        @Override
                        public void onSendResult(boolean bSuc, long lSendReqId) {
                            Log.e(TAG, " Result : removeQNotification : bSuc = " + bSuc
                                    + " , lSendReqId = " + lSendReqId);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, " Error : " + e.toString());
        }
        Log.e(TAG, " Result : nMsgId ===================== " + nMsgId);
        return nMsgId;
    }

    /**
     * actionId is the 1-based number assigned in getActions, so id 1 fires actions[0] and id 2
     * fires actions[1]. Nothing happens when the cached notification is gone or has no actions. A
     * successful send removes the entry from the cache; a cancelled PendingIntent is only logged.
     */
    private void triggerNotificationAction(int actionId, StreamItemEntryId itemEntryId) {
        QRomLog.v(TAG,
                " triggerNotificationAction : actionId = " + actionId
                        + " , StreamItemEntryId = " + itemEntryId.toString());
        Notification notification = StreamCacher.getInstance().getNotification(itemEntryId);
        if (notification != null && notification.actions != null && notification.actions.length > 0) {
            try {
                notification.actions[actionId - 1].actionIntent.send();
                StreamCacher.getInstance().removeNotification(itemEntryId);
            } catch (PendingIntent.CanceledException e) {
                Log.e(TAG, "Error : " + e.toString());
            }
        }

    }

    /**
     * Keeps the tag non-null on the wire: a null tag is sent as the four-letter string "null", the
     * same literal getKey puts in every key.
     */
    private String nullToStringNull(String s) {
        if (s == null) {
            return "null";
        } else {
            return s;
        }
    }

    /**
     * Allows the push when the database has no record for the package; only an existing record
     * whose isAllowPush returns false blocks it.
     */
    private boolean isAllowSendMsg(String pkgName) {
        boolean isAllow = true;
        NotifyApp app = NotifyDatabaseUtil.getNotifyApp(pkgName);
        if (app != null) {
            isAllow = app.isAllowPush();
        }
        return isAllow;
    }


    /**
     * Returns null, not an empty list, when the notification has no actions array, and an empty
     * list when the array has length 0. Each QAction gets the number i + 1, its title text and its
     * icon as bytes, in array order; triggerNotificationAction maps the number back by subtracting
     * 1.
     */
    public ArrayList<QAction> getActions(String packageName, Notification notification) {
        ArrayList<QAction> actions = new ArrayList<QAction>();
        Notification.Action[] nActions = notification.actions;
        if (nActions == null) {
            QRomLog.v(TAG, "Notificaton Actions is Null ......... ");
            actions = null;
        } else {
            QRomLog.v(TAG, "Notificaton Actions size :::::::::::::: " + nActions.length);
            if (nActions != null && nActions.length > 0) {
                for (int i = 0; i < nActions.length; i++) {
                    Notification.Action action = nActions[i];
                    actions.add(new QAction(i + 1, action.title.toString(),
                            BitmapUtil.Bitmap2Bytes(IconUtils.getIconBitmap(this,
                                    packageName, action.icon))));
                }
            }
        }
        return actions;
    }

    /**
     * Handles the removal broadcast registered in onCreate, whose "Result" extra carries a
     * serialized QNotificationRemovedNotify for the removed notification.
     */
    class QNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            QRomLog.v("QNotificationReceiver", "---- " + intent.getAction() + " ----");
            QNotificationRemovedNotify notify = (QNotificationRemovedNotify) intent.getSerializableExtra("Result");
            if(notify == null){
                Log.e(TAG, "QNotificationReceiver onReceive() get BroadcastDef.RESULT from intent is NULL");
            }else {
                // The tag arrives as the sender wrote it, which may be "null"; it does not affect
                // the cache lookup, because getKey uses only id and package name.
                StreamItemEntryId itemId = new StreamItemEntryId(notify.getStrPackageName(), notify.getStrTag(), notify.getIntId());
                Log.e(TAG, "QNotificationReceiver notify triggger action id : " + notify.getIntTriggerActionId());
                if (intent.getAction().equals("Action.Tws.QNotificationRemoved")) {
                    // A positive trigger id fires that action first; zero or a negative value only
                    // drops the cache entry.
                    if (notify.getIntTriggerActionId() > 0) {
                        triggerNotificationAction(notify.getIntTriggerActionId(), itemId);
                    }
                    // Runs whether or not the action fired, so the entry is dropped even when its
                    // PendingIntent was cancelled.
                    StreamCacher.getInstance().removeNotification(itemId);
                }
            }
        }

    }
}
