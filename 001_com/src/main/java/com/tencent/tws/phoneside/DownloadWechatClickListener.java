/*
 * Dialog button handler that queues a WeChat download on the pair screen's download handler, then
 * dismisses the dialog.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class DownloadWechatClickListener implements DialogInterface.OnClickListener {
    final LoginOrPairActivity activity;

    DownloadWechatClickListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // WechatDownloadRunnable reaches the activity through this listener's field, so that field
        // must stay non-private.
        activity.downloadHandler.post(new WechatDownloadRunnable(this));
        dialog.dismiss();
    }
}
