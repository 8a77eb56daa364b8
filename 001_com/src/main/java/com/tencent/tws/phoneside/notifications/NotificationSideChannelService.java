/*
 * Receives notifications sent to a support-library side channel and forwards each enabled one to
 * the connected device as an SNotificationPostedNotify. notify filters by package and text, then
 * builds a NotificationPostedNotify from the notification's compat extras. It also collects its
 * actions (wearable actions first, phone actions otherwise) and converts each wearable page
 * through NotificationFromExtender. It sends the bundle through postedNotification and recycles
 * its bitmaps. Last, it records the notification in NotificationCacheManager under a (package,
 * tag, id) key. cancel and cancelAll only log.
 */
package com.tencent.tws.phoneside.notifications;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatSideChannelService;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.notification.NotificationCacheManager;
import com.tencent.tws.notification.NotificationItemEntry;
import com.tencent.tws.notification.NotificationItemEntryId;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.AlternativeIcons;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.phoneside.utils.LegacyNotificationUtil;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.proto.SAction;
import com.tencent.tws.proto.SNotificationPostedNotify;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class NotificationSideChannelService extends NotificationCompatSideChannelService {

    private static final String TAG = "NotificationSideChannelService";

    /**
     * Builds the main request, its action list and its pages, then sends and caches them. Each
     * early return leaves nothing sent and nothing cached.
     */
    @Override
    public void notify(String packageName, int id, String tag, Notification notification) {

        Log.d(TAG, "onNotificationPosted : id = " + id + " ,Package Name = " + packageName + " ,Tag = " + tag + " , Noatifcaiton = " + notification);

        NotificationPostedNotify req = new NotificationPostedNotify();

        boolean isOpenNotify = false;
        // Packages not enabled in AppListDB are dropped before anything else is read.
        isOpenNotify = AppListDB.getInstance(this).isOpenNotify(packageName);

        // Skip this app's own notifications, except id 42182
        if (!isOpenNotify || (getPackageName().equals(packageName) && id != 42182)) {
            // A disabled package, or this app's own package with any other id, ends processing
            // here.
            return;
        }

        // Skip WeChat and QQ notifications
        if ("com.tencent.mm".equals(packageName) || "com.tencent.mobileqq".equals(packageName)) {
            return;
        }

        // All text fields below come from the compat extras; without them there is nothing to
        // forward.
        Bundle bundle = NotificationCompat.getExtras(notification);
        if (null == bundle) {
            QRomLog.v(TAG, "onNotificationPosted , bundle is null , do nothing next !!!");
            return;
        }

        CharSequence title = bundle.getCharSequence(NotificationCompat.EXTRA_TITLE);
        CharSequence content = bundle.getCharSequence(NotificationCompat.EXTRA_TEXT);

        CharSequence bigTitle = bundle.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG);

        CharSequence textLines[] = bundle.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES);

        CharSequence bigText = bundle.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT);

        // The group key is read here and attached further down only when it is non-empty.
        String group = LegacyNotificationUtil.getGroup(notification);

        QRomLog.v(TAG, "Notification title = " + title + " , content = " + content);

        // Drops the notification only when all four texts are empty and a text-lines array is
        // present. With no lines array it continues and sends empty title and content.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bigTitle) && TextUtils.isEmpty(content) && TextUtils.isEmpty(bigText) && textLines != null) {
            return;
        }

        // The icon comes from AlternativeIcons using the small icon id, the extras and the given
        // extras key; a null result is only logged.
        Bitmap bmp = AlternativeIcons.getAppIconBitmap(this, packageName, notification.icon, bundle, "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
        if (bmp != null) {
            QRomLog.v(TAG, "bmp  size ::::::: " + bmp.getRowBytes());
        } else {
            QRomLog.v(TAG, "bmp is null, can not get from notification");
        }

        req.setIntId(id);
        req.setStrPackageName(packageName);

        // A null tag is sent as the literal text "null", so the receiver always gets a string.
        req.setStrTag(nullToStringNull(tag));

        req.setStrTitle(!TextUtils.isEmpty(title) ? title.toString() : "");
        req.setStrContent(!TextUtils.isEmpty(content) ? content.toString() : "");

        // The post time sent is the notification's own when field, not the time it arrived here.
        req.setLPostTime(notification.when);

        req.setByteSmallIcon(BitmapUtil.Bitmap2Bytes(bmp));

        req.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));

        // Every request built here is marked with 1 for setIntNeedRemoved, as is every page built
        // by NotificationFromExtender.
        req.setIntNeedRemoved(1);

        if (!TextUtils.isEmpty(group)) {
            req.setStrGroupKey(group);
        }

        // Sends 1 or 0 depending on whether tapping the notification has an intent to run.
        if (null != notification.contentIntent) {
            req.setHasContentIntent(1);
        } else {
            req.setHasContentIntent(0);
        }

        // Later steps override earlier ones. With content "2 new", big title "Inbox" and lines
        // ["a", "b"], the title becomes "Inbox" and the content "a\nb". A non-empty big text then
        // replaces the content again.
        if (!TextUtils.isEmpty(bigTitle) && textLines != null && textLines.length > 0) {
            req.setStrTitle(bigTitle.toString());
            req.setStrContent(getTextLines(textLines));
        }

        if (!TextUtils.isEmpty(bigText)) {
            req.setStrContent(bigText.toString());
        }

        // A picture-style image is passed to getResizedBitmap with 350 and 350 and sent with card
        // type 3; its absence leaves the card type unset.
        Bitmap stylePicture = bundle.getParcelable(NotificationCompat.EXTRA_PICTURE);

        if (stylePicture != null) {
            stylePicture = BitmapUtils.getResizedBitmap(stylePicture, 350, 350);
            req.setIntCardType(3);
            req.setByteContentPicture(BitmapUtil.Bitmap2Bytes(stylePicture));
        }

        SNotificationPostedNotify sNotificationPostedNotify = new SNotificationPostedNotify();

        ArrayList<SAction> svecActions = new ArrayList<SAction>();
        NotificationCompat.WearableExtender extender = null;

        // Wearable options supply both the extra actions and the pages used below.
        extender = LegacyNotificationUtil.getWearableOptions(notification);
        List<NotificationCompat.Action> oAction = extender.getActions();

        // The phone actions are copied up front but are used only when there are no wearable
        // actions.
        int iCnt = NotificationCompat.getActionCount(notification);
        List<NotificationCompat.Action> oPhoneAction = new ArrayList<NotificationCompat.Action>(iCnt);
        if (iCnt > 0) {
            for (int i = 0; i < iCnt; i++) {
                NotificationCompat.Action tmpOAction = NotificationCompat.getAction(notification, i);
                oPhoneAction.add(tmpOAction);
            }
        }

        if (oAction != null && oAction.size() > 0) {
            for (int i = 0; i < oAction.size(); i++) {
                byte[] byActionIcon = BitmapUtil.Bitmap2Bytes(AlternativeIcons.getIconBitmap(this, packageName, oAction.get(i).icon, null, null));

                // Action ids are 1-based list positions; the last argument is 1 for wearable
                // actions and 0 for phone actions.
                SAction tmpAction = new SAction(i + 1, oAction.get(i).title.toString(), byActionIcon, 1);
                svecActions.add(tmpAction);
            }
        } else if (oPhoneAction != null && oPhoneAction.size() > 0) {
            for (int i = 0; i < oPhoneAction.size(); i++) {
                byte[] byActionIcon = BitmapUtil.Bitmap2Bytes(AlternativeIcons.getIconBitmap(this, packageName, oPhoneAction.get(i).icon, null, null));

                SAction stmpAction = new SAction(i + 1, oPhoneAction.get(i).title.toString(), byActionIcon, 0);
                svecActions.add(stmpAction);
            }
        }
        ArrayList<NotificationPostedNotify> sPages = new ArrayList<NotificationPostedNotify>();
        List<Notification> pages = extender.getPages();
        if (pages != null && pages.size() > 0) {
            for (int i = 0; i < pages.size(); i++) {

                // Each page is built with the parent's id, tag and package; when
                // NotificationFromExtender returns null, that null is added as is.
                NotificationPostedNotify tmpNotificationPostedNotify = NotificationFromExtender(id, tag, packageName, pages.get(i));
                sPages.add(tmpNotificationPostedNotify);

            }
        }
        // The main request, the actions and the pages are sent together as one command.
        sNotificationPostedNotify.setNotify(req);
        sNotificationPostedNotify.setVecSAction(svecActions);
        sNotificationPostedNotify.setVecPages(sPages);
        postedNotification(sNotificationPostedNotify);
        // Bitmaps are recycled only after sending, since their bytes were already encoded into the
        // request.
        if(null != bmp){
            bmp.recycle();
        }
        if(null != stylePicture){
            stylePicture.recycle();
        }
        // The cache key combines package, tag and id, and the entry keeps the original
        // notification and the current time.
        NotificationItemEntryId entryId = new NotificationItemEntryId(packageName, tag, id);

        //加入通知cache 
        NotificationItemEntry nie = new NotificationItemEntry(entryId, notification, System.currentTimeMillis(), packageName);

        NotificationCacheManager.getInstance().addNotification(nie);

        return;
    }

    @Override
    public void cancel(String packageName, int id, String tag) {
        QRomLog.v(TAG, "System : cancel : " + packageName + " , id : " + id + " , tag : " + tag);

    }

    @Override
    public void cancelAll(String packageName) {
        QRomLog.v(TAG, "System : cancelAll : " + packageName);

    }

    /**
     * Sends to the currently connected device. It returns -1 when none is connected, otherwise
     * whatever sendCmd returns.
     */
    private long postedNotification(SNotificationPostedNotify req) {
        QRomLog.v(TAG, "---- postedNotification ----");
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (null == oConnectedDev) {
            Log.e(TAG, " Error : postedNotification : INVALID_SEQ");
            return -1L;
        }
        return MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_NOTIFICATION_POSTED, req, null);
    }

    private String nullToStringNull(String json) {
        if (null == json) {
            return "null";
        }
        return json;
    }

    /**
     * Joins the lines with "\n" and no trailing newline, e.g. ["a", "b", "c"] gives "a\nb\nc" and
     * an empty array gives "".
     */
    private String getTextLines(CharSequence[] textLines) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < textLines.length; i++) {
            sb.append(textLines[i]);
            if (i != textLines.length - 1) {
                sb.append("\n");
            }

        }
        return sb.toString();

    }

    /**
     * Builds one page request with the same text, icon, group and picture rules as notify. It
     * applies no package filter and collects no actions. It returns null when the page has no
     * extras or fails the empty-text check.
     */
    public NotificationPostedNotify NotificationFromExtender(int id, String tag, String packageName, Notification notification) {
        NotificationPostedNotify req = new NotificationPostedNotify();

        Bundle bundle = NotificationCompat.getExtras(notification);
        if (null == bundle) {
            QRomLog.v(TAG, "onNotificationPosted , bundle is null , do nothing next !!!");
            return null;
        }

        CharSequence title = bundle.getCharSequence(NotificationCompat.EXTRA_TITLE);
        CharSequence content = bundle.getCharSequence(NotificationCompat.EXTRA_TEXT);

        CharSequence bigTitle = bundle.getCharSequence(NotificationCompat.EXTRA_TITLE_BIG);

        CharSequence textLines[] = bundle.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES);

        CharSequence bigText = bundle.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT);

        String group = LegacyNotificationUtil.getGroup(notification);

        QRomLog.v(TAG, "Notification title = " + title + " , content = " + content);

        // Same rule as in notify: an all-empty page counts as empty only when a text-lines array
        // is present.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(bigTitle) && TextUtils.isEmpty(content) && TextUtils.isEmpty(bigText) && textLines != null) {
            return null;
        }

        Bitmap bmp = AlternativeIcons.getAppIconBitmap(this, packageName, notification.icon, bundle, "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
        if (bmp != null) {
            QRomLog.v(TAG, "bmp  size ::::::: " + bmp.getRowBytes());
        } else {
            QRomLog.v(TAG, "bmp is null, can not get from notification");
        }

        req.setIntId(id);
        req.setStrPackageName(packageName);

        req.setStrTag(nullToStringNull(tag));

        req.setStrTitle(!TextUtils.isEmpty(title) ? title.toString() : "");
        req.setStrContent(!TextUtils.isEmpty(content) ? content.toString() : "");

        req.setLPostTime(notification.when);

        req.setByteSmallIcon(BitmapUtil.Bitmap2Bytes(bmp));

        req.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));

        req.setIntNeedRemoved(1);

        if (!TextUtils.isEmpty(group)) {
            req.setStrGroupKey(group);
        }

        if (null != notification.contentIntent) {
            req.setHasContentIntent(1);
        } else {
            req.setHasContentIntent(0);
        }

        if (!TextUtils.isEmpty(bigTitle) && textLines != null && textLines.length > 0) {
            req.setStrTitle(bigTitle.toString());
            req.setStrContent(getTextLines(textLines));
        }

        if (!TextUtils.isEmpty(bigText)) {
            req.setStrContent(bigText.toString());
        }

        Bitmap stylePicture = bundle.getParcelable(NotificationCompat.EXTRA_PICTURE);

        if (stylePicture != null) {
            stylePicture = BitmapUtils.getResizedBitmap(stylePicture, 350, 350);
            req.setIntCardType(3);
            req.setByteContentPicture(BitmapUtil.Bitmap2Bytes(stylePicture));
            // The page's resized picture is recycled here, since its bytes are already in the
            // request and the caller never sees the bitmap.
            if (stylePicture != null && !stylePicture.isRecycled()) {
                stylePicture.recycle();
            }

        }
        return req;

    }
}
