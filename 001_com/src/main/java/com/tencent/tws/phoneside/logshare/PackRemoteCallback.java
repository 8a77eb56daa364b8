/*
 * Send callback for each CMD_LOG_SHARE request from ShareLogTask; it only logs, and the latch is
 * counted down in AddLogItemRunnable instead.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.MsgSender;

import qrom.component.log.QRomLog;

final class PackRemoteCallback implements MsgSender.SendCallback {

    PackRemoteCallback(ShareLogTask shareLogTask) {
    }

    @Override
    public final void onSendResult(boolean sendSuccess, long seq) {
        QRomLog.i("LogApiModule", "打包远程文件");
    }
}
