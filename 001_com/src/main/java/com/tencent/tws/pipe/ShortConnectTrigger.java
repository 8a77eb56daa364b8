/*
 * When the short-connect manager reports ready and Bluetooth is on, restarts it after a 3-second
 * wait, then tries to reconnect the saved bonded device.
 */
package com.tencent.tws.pipe;

import com.tencent.tws.pipe.utils.PipeReadyListener;

class ShortConnectTrigger implements PipeReadyListener {
    private BluetoothPipe pipe;

    ShortConnectTrigger(BluetoothPipe pipe) {
        super();
        this.pipe = pipe;
    }

    @Override
    public final void onReady() {
        if (pipe.isBluetoothEnabled()) {
            pipe.prepareShortConnect();
            // 校验是否以前已经连接过的设备
            pipe.connectBondedDevice();
        }
    }
}
