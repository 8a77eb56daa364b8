/*
 * Posts a status-bar notification for an account event. The notify type chooses both the manager's
 * notification id and the activity opened on tap, and textId supplies the ticker and content text.
 * Nothing is posted unless the manager's context and notification manager are both non-null.
 */
package com.tencent.tws.phoneside.business;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.notification.NewNotifyActivity;
import com.tencent.tws.phoneside.HomeActivity;

import java.util.UUID;

import qrom.component.log.QRomLog;

final class NotificationRunnable implements Runnable {
    private AccountManager manager;
    private int notifyType;
    private int textId;

    NotificationRunnable(AccountManager manager, int notifyType, int textId) {
        this.manager = manager;
        this.notifyType = notifyType;
        this.textId = textId;
    }

    @Override
    public final void run() {

        if (manager.context == null || manager.notificationManager == null) {
            return;
        }

        int notifyId = 0;
        Intent intent = null;

        // Types 1, 2 and 4 open HomeActivity and type 3 opens NewNotifyActivity. Each type uses
        // its own id field, so posting the same type again replaces the earlier notification
        // instead of adding another.
        switch (notifyType) {
            case 4: {
                notifyId = manager.notifyIdRtokenExpire;
                intent = new Intent(manager.context, HomeActivity.class);
            }
                break;
            case 3: {
                notifyId = manager.notifyIdRelogin;
                intent = new Intent(manager.context, NewNotifyActivity.class);
            }
                break;
            case 2: {
                notifyId = manager.notifyIdMsg;
                intent = new Intent(manager.context, HomeActivity.class);
            }
                break;
            case 1: {
                notifyId = manager.notifyIdLogin;
                intent = new Intent(manager.context, HomeActivity.class);
            }
                break;
            default: {
                QRomLog.e("AccountManager", "this notify type is not supported : " + this.notifyType);
            }
                break;

        }

        // Unsupported types leave intent null and stop here, so nothing is shown for them.
        if (intent == null) {
            QRomLog.e("AccountManager", "showNotification, intent is null");
            return;
        }

        Notification notify = new Notification();
        notify.icon = R.drawable.twatch_ic_launcer;
        String tickerText = manager.context.getText(textId).toString();
        notify.tickerText = tickerText;

        notify.defaults = Notification.DEFAULT_ALL;
        // These extras let the opened activity tell that it came from a notification and which
        // type it was.
        intent.putExtra("key_from_notification", true);
        intent.putExtra("notify_type", this.notifyType);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notify.flags |= Notification.FLAG_AUTO_CANCEL;

        // The random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of another pending notification whose intent matches.
        PendingIntent pendingIntent = PendingIntent.getActivity(manager.context, UUID.randomUUID().hashCode(), intent,
                (PendingIntent.FLAG_UPDATE_CURRENT));
        // The title is the app name, and the body repeats the ticker text.
        notify.setLatestEventInfo(manager.context, manager.context.getText(R.string.app_name), tickerText, pendingIntent);

        manager.notificationManager.notify(notifyId, notify);
        QRomLog.i("AccountManager", "showNotification");
    }

}
