/*
 * Runnable that logs, then asks the pipe held by a PipeStateListener to close its master pipes, on
 * whichever thread executes it.
 */
package com.tencent.tws.pipe;

import qrom.component.log.QRomLog;

/**
 * 调度器主动关闭异步通知
 */
final class PipeCloseTask implements Runnable {
    private PipeStateListener pipe = null;

    PipeCloseTask(PipeStateListener listener) {
        pipe = listener;
    }

    @Override
    public final void run() {
        QRomLog.d(BluetoothPipe.TAG, "onConnectLost mExecutorService start, close()");
        pipe.pipe.closeMasterPipes();
    }
}
