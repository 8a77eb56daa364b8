/*
 * Dialog button handler for the notification screen whose click does nothing and which keeps no
 * reference to the activity.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class NotificationEmptyClickListener implements DialogInterface.OnClickListener {

    NotificationEmptyClickListener(NotificationActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

}
