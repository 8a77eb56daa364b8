/*
 * Send callback for the switch command from toggleLogSwitch; it only writes a log line, ignoring
 * the success flag and sequence number.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.MsgSender;

import qrom.component.log.QRomLog;

final class RemoteLogSwitchCallback implements MsgSender.SendCallback {

    RemoteLogSwitchCallback(LogManager logManager) {
    }

    @Override
    public final void onSendResult(boolean sendSuccess, long seq) {
        QRomLog.i("LogApiModule", "远程log");
    }
}
