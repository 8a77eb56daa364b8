/*
 * Dialog button handler that hands the download to the activity's workerHandler as a
 * WeChatDownloadTask instead of running it inside onClick, then dismisses the dialog.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class WeChatDownloadClickListener implements DialogInterface.OnClickListener {
    final NewNotifyActivity activity;

    WeChatDownloadClickListener(NewNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 异步打开 微信 下载页面
        activity.workerHandler.post(new WeChatDownloadTask(this));
        dialog.dismiss();
    }
}
