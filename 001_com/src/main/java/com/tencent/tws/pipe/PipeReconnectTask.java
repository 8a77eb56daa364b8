/*
 * Runnable that logs, then has a BluetoothPipe connect to a bonded device, so the reconnect runs
 * on the executing thread.
 */
package com.tencent.tws.pipe;

import qrom.component.log.QRomLog;

/**
 * 调度器重连任务
 */
final class PipeReconnectTask implements Runnable {
    private BluetoothPipe helper = null;

    PipeReconnectTask(BluetoothPipe pipe) {
        helper = pipe;
    }

    @Override
    public final void run() {
        QRomLog.d(BluetoothPipe.TAG, "onConnectLost mExecutorService start, reconnect()");
        helper.connectBondedDevice();
    }
}
