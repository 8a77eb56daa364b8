/*
 * Dialog button handler that sends the user to the system notification-listener settings screen
 * and marks the activity's preference category as waiting for that grant.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;
import android.content.Intent;

final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    private NewNotifyActivity activity;

    NotificationSettingsClickListener(NewNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        activity.startActivity(intent);
        // preferenceCategory may be null, so the waiting mark is set only when it exists.
        if (activity.preferenceCategory != null) {
            activity.preferenceCategory.setWaitGrantPerm();
        }
        dialog.dismiss();
    }
}
