/*
 * Dialog button handler that queues a QQ download on the pair screen's download handler, then
 * dismisses the dialog.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class DownloadQqClickListener implements DialogInterface.OnClickListener {
    final LoginOrPairActivity activity;

    DownloadQqClickListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // QqDownloadRunnable reaches the activity through this listener's field, so that field
        // must stay non-private.
        activity.downloadHandler.post(new QqDownloadRunnable(this));
        dialog.dismiss();
    }
}
