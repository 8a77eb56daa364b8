/*
 * Ready listener that PipeHelper gives its connector. On ready it waits five seconds; then, if
 * Bluetooth is on, it sends the start command with PipeHelper's own result handler and clears the
 * active-disconnect flag.
 */
package com.tencent.tws.pipe;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import com.tencent.tws.pipe.utils.PipeConstants;
import com.tencent.tws.pipe.utils.PipeReadyListener;

import qrom.component.log.QRomLog;

/**
 * 启动命令的动作
 */
final class StartCommandTask implements PipeReadyListener {
    private PipeHelper helper = null;

    StartCommandTask(PipeHelper pipeHelper) {
        helper = pipeHelper;
    }

    @Override
    public final void onReady() {
        try {
            // The wait blocks whichever thread calls onReady. An interrupt is only printed, and
            // the send still follows.
            TimeUnit.SECONDS.sleep(5L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        QRomLog.d(PipeHelper.TAG, "start send the start command===>");
        if (helper.isBluetoothEnabled()) {
            QRomLog.d(PipeHelper.TAG, "bluetooth open and send");
            helper.connector.send(new WeakReference<Handler>(helper.handler), PipeConstants.startCommand, -1L);
            helper.setActiveDisconnect(false);
        }
    }
}
