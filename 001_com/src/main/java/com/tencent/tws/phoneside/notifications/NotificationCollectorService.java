/*
 * Listens for notifications posted and removed on the phone and forwards the eligible ones to the
 * connected watch. Both system callbacks hand their work to one background HandlerThread, so
 * filtering, bitmap encoding and sending run off the callback thread and in queue order; removals
 * are queued one second later. A posted notification is filtered, turned into a
 * NotificationPostedNotify, and sent either bare or wrapped with actions and pages, depending on
 * the last connected watch's ROM version. It is then cached in NotificationCacheManager, and a
 * removal is forwarded only if that cache says it was pushed. A receiver registered in onCreate
 * accepts remove and trigger broadcasts and cancels the phone-side notification, first firing a
 * cached action for a trigger.
 */
package com.tencent.tws.phoneside.notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.notification.NotificationCacheManager;
import com.tencent.tws.notification.NotificationItemEntry;
import com.tencent.tws.notification.NotificationItemEntryId;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.AlternativeIcons;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.phoneside.utils.LegacyNotificationUtil;
import com.tencent.tws.phoneside.utils.RemoteViewExtractor;
import com.tencent.tws.phoneside.utils.TextUtils;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.proto.NotificationRemovedNotify;
import com.tencent.tws.proto.SAction;
import com.tencent.tws.proto.SNotificationPostedNotify;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * NewApi lint warnings are suppressed for the whole class, which reads several Notification extras
 * constants and listener APIs directly.
 */
@SuppressLint("NewApi")
public class NotificationCollectorService extends NotificationListenerService {

    /**
     * Bound to mWorkerThread's looper in onCreate; every handler* method below runs on this single
     * thread, one job at a time.
     */
    private Handler mThreadHandler;
    private HandlerThread mWorkerThread;
    /**
     * Used both as the log tag and as the worker thread's name.
     */
    public String TAG = "NotificationCollectorService";

    @Override
    public void onCreate() {
        super.onCreate();

        // start() must come before getLooper(), because a HandlerThread only has a looper once it
        // is running.
        mWorkerThread = new HandlerThread(TAG);
        mWorkerThread.start();
        mThreadHandler = new Handler(mWorkerThread.getLooper());

        IntentFilter intent = new IntentFilter();
        intent.addAction(NotificationReceiver.ACTION_REMOVE);
        intent.addAction(NotificationReceiver.ACTION_TRIGGER);

        mNotificationReceiver = new NotificationReceiver();
        // The permission argument means only senders holding that permission can deliver
        // ACTION_REMOVE or ACTION_TRIGGER to this receiver.
        registerReceiver(mNotificationReceiver, intent, "com.tencent.tws.devicemanager.permission.BROADCAST", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate; mNotificationReceiver is set there.
        unregisterReceiver(mNotificationReceiver);
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        Log.d(TAG, "onNotificationPosted : id = " + sbn.getId() + " ,Package Name = " + sbn.getPackageName()
                + " ,Post time = " + sbn.getPostTime() + " ,Tag = " + sbn.getTag() + " , Noatifcaiton = " + sbn.getNotification());

        // Posting to the worker returns the listener callback at once, and sbn is captured final
        // for the runnable.
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                handlerNotificationPosted(sbn);
            }
        });
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
        Log.d(TAG, "onNotificationRemoved : id = " + sbn.getId() + " ,Package Name = " + sbn.getPackageName()
                + " ,Post time = " + sbn.getPostTime() + " ,Tag = " + sbn.getTag());

        // The 1000 ms delay on the same queue means the removal runs after any posted job already
        // queued, and handlerNotificationRemoved relies on the cache entry that job adds.
        mThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerNotificationRemoved(sbn);
            }
        }, 1000);
    }

    /**
     * These ints are wire values placed in the protos: HAS/NO_CONTENT_INTENT say whether a
     * contentIntent exists, and NEED_TO_REMOVE is set on every posted notify.
     */
    public static final int NO_CONTENT_INTENT = 0;
    public static final int HAS_CONTENT_INTENT = 1;
    public static final int NEED_TO_REMOVE = 1;
    /**
     * Flags stored in each SAction to say whether it came from the phone's action list or the
     * wearable extender.
     */
    public static final int IS_PHONE_ACTION = 0;
    public static final int IS_WEAR_ACTION = 1;
    /**
     * Inner, non-static, so onReceive can call the outer service's cancelNotification through
     * removePhoneNotification.
     */
    class NotificationReceiver extends BroadcastReceiver {

        /**
         * These two strings are the only actions in the filter built in onCreate.
         */
        private static final String ACTION_REMOVE = "Action.Tws.NotificationRemoved";
        private static final String ACTION_TRIGGER = "Action.Tws.NotificationTrigger";

        @Override
        public void onReceive(Context context, Intent intent) {

            QRomLog.v("NotificationReceiver", "---- " + intent.getAction() + " ----");
            // The payload is read from the "Result" extra; when it is absent, the broadcast is
            // ignored whatever its action.
            NotificationRemovedNotify notify = (NotificationRemovedNotify) intent.getSerializableExtra("Result");
            if (notify != null) {
                if (intent.getAction().equals(ACTION_REMOVE)) {
                    // 移除手机端对应的通知
                    removePhoneNotification(notify);

                } else if (intent.getAction().equals(ACTION_TRIGGER)) {
                    // 触发通知对应的 action，然后移除手机端通知
                    NotificationItemEntryId id = new NotificationItemEntryId(notify.getStrPackageName(),
                                                                             null,
                                                                             notify.getIntId());
                    // The id is built with a null tag, so the cache lookup uses only package and
                    // id, and the action index comes from the broadcast; the phone notification is
                    // cancelled only after the action is triggered.
                    NotificationCacheManager.getInstance().triggerNotificationAction(id,
                                                                                     notify.getIntTriggerActionIndex());
                    removePhoneNotification(notify);
                }
            }
        }
    }
    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    public NotificationReceiver mNotificationReceiver;

    /**
     * 手机端 Post 一条推送信息
     */
    private long postedSNotification(SNotificationPostedNotify notify) {
        // Returns -1 when no device is connected, otherwise the sequence number from MsgSender.
        QRomLog.v(TAG, "---- postedNotification ----");
        long seq = -1L;

        Device oDev = DevMgr.getInstance().connectedDev();
        if (null == oDev) {
            Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
        } else {
            // Both send paths use CMD_NOTIFICATION_POSTED; only the payload type differs, and
            // isOldNotificationProtoVersion chooses which one is used.
            seq = MsgSender.getInstance().sendCmd(oDev, MsgCmdDefine.CMD_NOTIFICATION_POSTED, notify, null);
        }

        return seq;
    }

    /**
     * 手机端 Post 一条推送信息
     */
    private long postedNotification(NotificationPostedNotify notification) {
        QRomLog.v(TAG, "---- postedNotification ----");
        long seq = -1L;

        Device oDev = DevMgr.getInstance().connectedDev();
        if (null == oDev) {
            Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
        } else {
            seq = MsgSender.getInstance().sendCmd(oDev, MsgCmdDefine.CMD_NOTIFICATION_POSTED, notification, null);
        }

        return seq;
    }

    /**
     * 通知手表端把通知下掉
     */
    private long removeWatchNotification(NotificationRemovedNotify notify) {
        QRomLog.v(TAG, "---- removedNotification ----");
        long seq = -1L;

        Device oDev = DevMgr.getInstance().connectedDev();
        if (null == oDev) {
            Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
        } else {
            // Same -1 convention as the posted senders, with CMD_NOTIFICATION_REMOVED.
            seq = MsgSender.getInstance().sendCmd(oDev, MsgCmdDefine.CMD_NOTIFICATION_REMOVED, notify, null);
        }

        return seq;
    }

    /**
     * 通知手机端把通知下掉
     */
    private void removePhoneNotification(NotificationRemovedNotify notify) {
        if (notify == null) {
            QRomLog.v("cancelNotificationDirect", "notify is null , do nothing !!");
        } else {
            QRomLog.v("cancelNotificationDirect",
                    "notify: pkgname = " + notify.getStrPackageName() + " , id = " + notify.getIntId() + " , tag = "
                    + notify.getStrTag());

            // The tag is logged but not passed on; the listener cancel uses package, a null tag
            // and id.
            cancelNotification(notify.getStrPackageName(), null, notify.getIntId());
        }
    }

    /**
     * Keeps the proto tag field non-null, so a notification without a tag is sent with the literal
     * text "null".
     */
    private String nullToStringNull(String text) {
        return text == null ? "null" : text;
    }

    /**
     * Joins lines with "\n" and no trailing separator: ["a","b","c"] gives "a\nb\nc", and an empty
     * array gives "".
     */
    private String getTextLines(CharSequence[] textLines) {
        StringBuffer textLine = new StringBuffer();
        for (int i = 0; i < textLines.length; i++) {
            textLine.append(textLines[i]);
            if (i != textLines.length - 1) {
                textLine.append("\n");
            }
        }
        return textLine.toString();
    }

    /**
     * Transform a {@link Notification} to a {@link NotificationPostedNotify}
     */
    public NotificationPostedNotify NotificationFromExtender(int id, String tag, String pckName, Notification notification) {
        NotificationPostedNotify notify = new NotificationPostedNotify();

        Bundle bundle = NotificationCompat.getExtras(notification);

        if (null == bundle) {
            QRomLog.v(TAG, "onNotificationPosted , bundle is null , do nothing next !!!");
            return null;
        }

        CharSequence title = bundle.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence content = bundle.getCharSequence(Notification.EXTRA_TEXT);
        CharSequence bigTitle = bundle.getCharSequence(Notification.EXTRA_TITLE_BIG);
        CharSequence[] textLines = bundle.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        CharSequence bigText = bundle.getCharSequence(Notification.EXTRA_BIG_TEXT);

        String groupKey = LegacyNotificationUtil.getGroup(notification);

        QRomLog.v(TAG, "Notification title = " + title + " , content = " + content);

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bigTitle) && TextUtils.isEmpty(content) && TextUtils.isEmpty(bigText)
            && textLines != null) {
            return null;
        }
        // 图片
        Bitmap bmp = AlternativeIcons.getAppIconBitmap(this, pckName, notification.icon, bundle,
                "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
        if (bmp != null) {
            int bmpSize = bmp.getRowBytes();
            QRomLog.v(TAG, "bmp  size ::::::: " + bmpSize);
        } else {
            QRomLog.v(TAG, "bmp is null, can not get from notification");
        }
        notify.setIntId(id);
        notify.setStrPackageName(pckName);
        notify.setStrTag(nullToStringNull(tag));
        // Text precedence is the same as in handlerNotificationPosted: plain title and content
        // first, then big title with joined lines, then big text replacing the content.
        notify.setStrTitle(TextUtils.isEmpty(title) ? "" : title.toString());
        notify.setStrContent(TextUtils.isEmpty(content) ? "" : content.toString());
        notify.setLPostTime(notification.when);
        notify.setByteSmallIcon(BitmapUtil.Bitmap2Bytes(bmp));
        notify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        notify.setIntNeedRemoved(NEED_TO_REMOVE);

        if (!TextUtils.isEmpty(groupKey)) {
            notify.setStrGroupKey(groupKey);
        }

        if (notification.contentIntent != null) {
            notify.setHasContentIntent(HAS_CONTENT_INTENT);
        } else {
            notify.setHasContentIntent(NO_CONTENT_INTENT);
        }

        if (!TextUtils.isEmpty(bigTitle) && textLines != null && textLines.length > 0) {
            notify.setStrTitle(bigTitle.toString());
            notify.setStrContent(getTextLines(textLines));
        }

        if (!TextUtils.isEmpty(bigText)) {
            notify.setStrContent(bigText.toString());
        }

        // The large picture is passed to getResizedBitmap with 350 and 350, card type is set to 3,
        // and the bytes are stored.
        Bitmap imageBmp = bundle.getParcelable(Notification.EXTRA_PICTURE);
        if (null != imageBmp) {
            imageBmp = BitmapUtils.getResizedBitmap(imageBmp, 350, 350);
            notify.setIntCardType(3);
            notify.setByteContentPicture(BitmapUtil.Bitmap2Bytes(imageBmp));

            // Recycling happens only after Bitmap2Bytes has copied the pixels into the proto.
            if (null != imageBmp && !imageBmp.isRecycled()) {
                imageBmp.recycle();
            }
        }

        return notify;
    }

    /**
     * handle notification posted
     */
    private void handlerNotificationPosted(final StatusBarNotification sbn) {
        // Filters in order: the per-app switch in AppListDB, this app's own package except id
        // 42182, one blocked package, a missing extras bundle, and progress notifications.
        NotificationPostedNotify notify = new NotificationPostedNotify();

        boolean isAllowedPushMsgToWatch = AppListDB.getInstance(this).isOpenNotify(sbn.getPackageName());
        if (!isAllowedPushMsgToWatch) {
            Log.d(TAG, "It is not allow to push notification!!");
            return;
        }

        // 禁止推送本应用的通知，id 为 42182 的除外
        if (getPackageName().equals(sbn.getPackageName()) && sbn.getId() != 42182) {
            return;
        }

        // 屏蔽QQ消息通知
        if ("com.tencent.mobileqq".equals(sbn.getPackageName())) {
            return;
        }

        final Notification notification = sbn.getNotification();

        Bundle bundle = NotificationCompat.getExtras(notification);
        if (null == bundle) {
            QRomLog.v(TAG, "onNotificationPosted , bundle is null , do nothing next !!!");
            return;
        }

        // getInt returns 0 when the key is absent, so only notifications declaring a positive
        // maximum progress are dropped.
        int progressMax = bundle.getInt(Notification.EXTRA_PROGRESS_MAX);
        if (progressMax > 0) {
            // 带进度条的通知不推送
            QRomLog.v(TAG, "onNotificationPosted , progressMax > 0, do nothing next !!!");
            return;
        }

        // Each CharSequence is flattened to a String, so any styling spans are lost before
        // sending.
        String title = bundle.getCharSequence(Notification.EXTRA_TITLE) == null ? null : bundle.getCharSequence(Notification.EXTRA_TITLE).toString();
        String content = bundle.getCharSequence(Notification.EXTRA_TEXT) == null ? null : bundle.getCharSequence(Notification.EXTRA_TEXT).toString();
        String bigTitle = bundle.getCharSequence(Notification.EXTRA_TITLE_BIG) == null ? null : bundle.getCharSequence(Notification.EXTRA_TITLE_BIG).toString();
        String bigText = bundle.getCharSequence(Notification.EXTRA_BIG_TEXT) == null ? null : bundle.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();

        CharSequence[] textLines = bundle.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

        // The custom-view text is used only when both title and content are empty; element 0
        // becomes the title and element 1 the content. When both extracted values are empty, the
        // ticker text is used as content instead, provided isTitleAppropriateLength accepts it.
        CharSequence[] extractText = RemoteViewExtractor.extractRemoteViewText(this, notification); // 对于自定义的view来说，取出文字
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && extractText != null) {
            CharSequence extractTitle = extractText[0];
            CharSequence extractContent = extractText[1];

            if (TextUtils.isEmpty(extractTitle) && TextUtils.isEmpty(extractContent)
                    && !TextUtils.isEmpty(sbn.getNotification().tickerText)) {
                if (RemoteViewExtractor.isTitleAppropriateLength(notification.tickerText)) {
                    content = notification.tickerText.toString();
                }
            } else {
                title = extractTitle.toString();
                content = extractContent.toString();
            }
        }

        String groupKey = LegacyNotificationUtil.getGroup(notification);

        QRomLog.v(TAG, "Notification title = " + title + " , content = " + content + " , bigTitle = " + bigTitle
                + " , bigText = " + bigText + " ,  textLines = " + textLines);
        QRomLog.v(TAG, "Notification title = "+TextUtils.isEmpty(title) + " , content = "
                + TextUtils.isEmpty(content) + " , bigText = "
                + TextUtils.isEmpty(bigText) + " ,  textLines = " + (null == textLines));

        // Big text is not part of this test. A notification whose only text is big text is dropped
        // here, as it also would be at the final check, since its title stays empty.
        boolean isEmptyNotify = (TextUtils.isEmpty(title)&&
            TextUtils.isEmpty(content)&&
            TextUtils.isEmpty(bigTitle)&&textLines == null);

        QRomLog.v(TAG,"isEmptyNotify = "+isEmptyNotify);

        if (isEmptyNotify) {
            Log.d(TAG, "title && bigTitle &&　content　&& bigText && textLines are all null!!!!!");
            return;
        }

        // This package is diverted to a local broadcast carrying title, content and post time. It
        // returns before icon work, sending and caching, so its later removal is also skipped in
        // handlerNotificationRemoved.
        if ("com.tencent.mm".equals(sbn.getPackageName())) {
            // 微信
            QRomLog.v(TAG, "onNotificationPosted , send to wechat.");
            Intent intent = new Intent();
            intent.setAction("com.tencent.tws.notification.wechat");
            intent.putExtra("TAG_WECHAT_TITLE", title);
            intent.putExtra("TAG_WECHAT_CONTENT", content);
            intent.putExtra("TAG_WECHAT_TIME", sbn.getPostTime());
            sendBroadcast(intent);
            return;
        }

        // 图片
        Bitmap bmp = AlternativeIcons.getAppIconBitmap(this, sbn.getPackageName(), notification.icon, bundle,
                "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
        if (bmp != null) {
            int bmpSize = bmp.getRowBytes();
            QRomLog.v(TAG, "bmp  size ::::::: " + bmpSize);
        } else {
            QRomLog.v(TAG, "bmp is null, can not get from notification");
        }

        // The same fields as NotificationFromExtender, but id, tag and post time come from the
        // StatusBarNotification.
        notify.setIntId(sbn.getId());
        notify.setStrPackageName(sbn.getPackageName());
        notify.setStrTag(nullToStringNull(sbn.getTag()));
        notify.setStrTitle(TextUtils.isEmpty(title) ? "" : title.toString());
        notify.setStrContent(TextUtils.isEmpty(content) ? "" : content.toString());
        notify.setLPostTime(sbn.getPostTime());
        notify.setByteSmallIcon(BitmapUtil.Bitmap2Bytes(bmp));
        notify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        notify.setIntNeedRemoved(NEED_TO_REMOVE);

        if (!TextUtils.isEmpty(groupKey)) {
            notify.setStrGroupKey(groupKey);
        }

        if (notification.contentIntent != null) {
            notify.setHasContentIntent(HAS_CONTENT_INTENT);
        } else {
            notify.setHasContentIntent(NO_CONTENT_INTENT);
        }

        // Example: big title "Inbox", lines ["a","b"] and big text "x" give title "Inbox" and
        // content "x", because big text is applied last.
        if (!TextUtils.isEmpty(bigTitle) && textLines != null && textLines.length > 0) {
            notify.setStrTitle(bigTitle.toString());
            notify.setStrContent(getTextLines(textLines));
        }

        if (!TextUtils.isEmpty(bigText)) {
            notify.setStrContent(bigText.toString());
        }

        Bitmap imageBmp = bundle.getParcelable(Notification.EXTRA_PICTURE);
        if (null != imageBmp) {
            imageBmp = BitmapUtils.getResizedBitmap(imageBmp, 350, 350);
            notify.setIntCardType(3);
            notify.setByteContentPicture(BitmapUtil.Bitmap2Bytes(imageBmp));
        }

        // Both bitmaps are recycled after encoding and before the final check, so they are
        // released even if that check returns early.
        if (null != bmp) {
            bmp.recycle();
        }
        if (null != imageBmp) {
            imageBmp.recycle();
        }

        // Both title and content must be non-empty after the overrides. Title "Bob" with empty
        // content but big text "hi" is sent with content "hi".
        if (TextUtils.isEmpty(notify.getStrTitle()) || TextUtils.isEmpty(notify.getStrContent())) {
            Log.d(TAG, "getStrTitle && getStrContent  are all null!!!!!");
            return;
        }

        QRomLog.v(TAG, "notify.getStrTitle() = " + notify.getStrTitle() + " , notify.getStrContent() = " + notify.getStrContent());

        // 发送至手表
        if (isOldNotificationProtoVersion()) {
            postedNotification(notify);
        } else {
            SNotificationPostedNotify sNotify = new SNotificationPostedNotify();

            ArrayList<SAction> vecAction = new ArrayList<SAction>();

            // Actions from the wearable extender are preferred; the phone's own actions are used
            // only when the extender has none.
            NotificationCompat.WearableExtender wearableExtender = LegacyNotificationUtil.getWearableOptions(notification);
            List<NotificationCompat.Action> wearActions = wearableExtender.getActions();

            int notificationActionCount = NotificationCompat.getActionCount(notification);
            List<NotificationCompat.Action> getPhoneActions = new ArrayList<>(notificationActionCount);
            if (notificationActionCount > 0) {
                for (int i = 0; i < notificationActionCount; i++) {
                    getPhoneActions.add(NotificationCompat.getAction(notification, i));
                }
            }

            // 优先使用 wearable 扩展中的 action，没有时才用手机端的 action
            if (wearActions != null && wearActions.size() > 0) {
                for (int i = 0; i < wearActions.size(); i++) {
                    // Action indices start at 1, so two actions become 1 and 2; each is paired
                    // with its encoded icon and its source flag.
                    vecAction.add(new SAction(i + 1, wearActions.get(i).title.toString(),
                            BitmapUtil.Bitmap2Bytes(AlternativeIcons.getIconBitmap(this, sbn.getPackageName(),
                                    wearActions.get(i).icon, null, null)),IS_WEAR_ACTION)) ;
                }
            }  else if(getPhoneActions != null && getPhoneActions.size() > 0) {
                for (int i = 0; i < getPhoneActions.size(); i++) {
                    vecAction.add(new SAction(i + 1, getPhoneActions.get(i).title.toString(), BitmapUtil.Bitmap2Bytes(AlternativeIcons.getIconBitmap(this,
                            sbn.getPackageName(), getPhoneActions.get(i).icon,
                            null, null)),IS_PHONE_ACTION)) ;
                }
            }

            ArrayList<NotificationPostedNotify> vecPages = new ArrayList<NotificationPostedNotify>();

            // Each extender page becomes its own NotificationPostedNotify with the parent's id,
            // tag and package.
            List<Notification> lsExtraPages = wearableExtender.getPages();
            if(lsExtraPages != null && lsExtraPages.size() > 0){
                for (int i = 0; i < lsExtraPages.size(); i++){
                    vecPages.add(NotificationFromExtender(sbn.getId(), sbn.getTag(), sbn.getPackageName(), lsExtraPages.get(i)));
                }
            }

            sNotify.setNotify(notify);
            sNotify.setVecSAction(vecAction);
            sNotify.setVecPages(vecPages);

            postedSNotification(sNotify);
        }

        // 本地缓存
        NotificationItemEntryId itemEntryId = new NotificationItemEntryId(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        NotificationItemEntry itemEntry = new NotificationItemEntry(itemEntryId,
                                                                    notification,
                                                                    System.currentTimeMillis(),
                                                                    sbn.getPackageName());

        NotificationCacheManager.getInstance().addNotification(itemEntry);

    }

    /**
     * Handle notification Removed
     */
    private void handlerNotificationRemoved(StatusBarNotification sbn) {
        // 屏蔽微信和QQ消息通知
        if ("com.tencent.mm".equals(sbn.getPackageName()) || "com.tencent.mobileqq".equals(sbn.getPackageName())) {
            // Both packages are skipped here: one is never pushed, and the other goes to a local
            // broadcast instead of the watch.
            return;
        }

        // The removal is keyed like the posted notify, with package, id and a tag mapped by
        // nullToStringNull, and carries the current alarm type.
        NotificationRemovedNotify notify = new NotificationRemovedNotify();
        notify.setIntId(sbn.getId());
        notify.setStrPackageName(sbn.getPackageName());
        notify.setStrTag(nullToStringNull(sbn.getTag()));
        notify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));

        // Only notifications the cache reports as pushed to the wearable produce a removal
        // command, so filtered-out posts never reach the watch as removals.
        if (!NotificationCacheManager.getInstance().isAlreadyPushToWear(notify)) {
            Log.d(TAG, "Notification Item is not Already Push To Wear!!!!!!!");
            return;
        }

        // send to Watch.
        removeWatchNotification(notify);
    }

    /**
     * Decides which posted-notification format to send. It returns false, meaning the new format,
     * when there is no stored watch info or the build type is not "GA". For "GA" builds, the
     * version string is parsed as a long, and 1150918 or below means old. For example, "1150918"
     * is old and "1150919" is new.
     */
    private boolean isOldNotificationProtoVersion(){
        boolean isOldNotificationProtoVersion = false;
        WatchDeviceInfo mWatchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        if (mWatchDeviceInfo == null) {
            Log.d(TAG, "TOS Rom WatchDeviceInfo is null!!!!!");
            return isOldNotificationProtoVersion;
        }

        if(!"GA".equals(mWatchDeviceInfo.m_strTosBuildType)){
            Log.d(TAG, "TOS Rom  is not GA version!");
            return isOldNotificationProtoVersion;
        }

        String tosVer = mWatchDeviceInfo.m_strTosVer;
        // An empty version keeps the new format, while an unparsable one leaves tosVerInt at 0 and
        // so counts as old.
        if (!TextUtils.isEmpty(tosVer)) {
            long tosVerInt = 0;
            try {
                tosVerInt = Long.valueOf(tosVer);
            } catch (Exception e) {
                Log.e(TAG, "Error TosVer is not a long value! " + e.toString());
            }

            if(tosVerInt <= 1150918){
                isOldNotificationProtoVersion = true;
                Log.v(TAG, "TOS Rom is old GA version!");
            }
        }

        return isOldNotificationProtoVersion;
    }
}
