/*
 * Posts the upgrade notification under the manager's notificationId, replacing any earlier one.
 * Its ticker and body come from one string resource, and a tap opens OTAActivity in a new task. It
 * does nothing while the manager lacks a context or a notification manager.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.tencent.tws.devicemanager.R;

import qrom.component.log.QRomLog;

final class ShowNotificationRunnable implements Runnable {

    private int titleRes;

    private boolean autoCancel;

    private WatchUpgradeManager owner;

    ShowNotificationRunnable(WatchUpgradeManager owner, int titleRes, boolean autoCancel) {
        this.owner = owner;
        this.titleRes = titleRes;
        this.autoCancel = autoCancel;
    }

    @Override
    public final void run() {
        if (owner.context != null && owner.notificationManager != null) {
            // Any earlier notification with the same id is cancelled before the new one is posted.
            owner.notificationManager.cancel(owner.notificationId);

            Notification notification = new Notification();
            notification.icon = R.drawable.twatch_ic_launcer;
            String text = owner.context.getText(titleRes).toString();
            notification.tickerText = text;
            notification.defaults = Notification.DEFAULT_ALL;

            Intent i = new Intent(owner.context, OTAActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With autoCancel set, tapping the notification also removes it.
            if (this.autoCancel) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }

            // The pending intent uses request code 0 and flags 0 every time.
            PendingIntent pendingIntent = PendingIntent.getActivity(owner.context, 0, i, 0);
            notification.setLatestEventInfo(owner.context, owner.context.getText(R.string.app_name), text, pendingIntent);
            owner.notificationManager.notify(owner.notificationId, notification);
            QRomLog.e("TwsOTA", "showNotification");
        }
    }
}
