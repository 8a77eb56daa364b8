/*
 * Reports SOCKET_DISCONNECT to the pipe's listener, if one is set, from the pipe's single-thread
 * executor.
 */
package com.tencent.tws.pipe;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;

final class NotifyTask implements Runnable {
    private BluetoothPipe2 outer;

    NotifyTask(BluetoothPipe2 bluetoothPipe2) {
        this.outer = bluetoothPipe2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.outer.listener != null) {
            this.outer.listener.onErrorCode(this.outer, BluetoothConstantUtils.SOCKET_DISCONNECT);
        }
    }
}
