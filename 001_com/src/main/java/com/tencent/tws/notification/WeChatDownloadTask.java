/*
 * Runnable posted by WeChatDownloadClickListener that starts a TMAssistantUtil download for the
 * hard-coded package, using the listener's activity as context.
 */
package com.tencent.tws.notification;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class WeChatDownloadTask implements Runnable {
    private WeChatDownloadClickListener clickListener;

    WeChatDownloadTask(WeChatDownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        TMAssistantUtil.startAssistantDownload("com.tencent.mm", 100, false, false, clickListener.activity);
    }
}
