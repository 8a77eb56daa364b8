/*
 * Handler callback for the start command's send result. It expects a SendResult in every message,
 * logs, and returns false.
 */
package com.tencent.tws.pipe;

import android.os.Handler;
import android.os.Message;

import qrom.component.log.QRomLog;

final class ResultCallback implements Handler.Callback {
    ResultCallback(PipeHelper helper) {
    }

    @Override
    public final boolean handleMessage(Message message) {
        ((SendResult) message.obj).getResultCode();
        QRomLog.d(PipeHelper.TAG, "successful");
        return false;
    }
}
