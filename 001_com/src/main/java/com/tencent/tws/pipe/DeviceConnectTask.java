/*
 * Runnable that passes one Bluetooth device to the data pipe of a BluetoothPipe, so the connect
 * call runs on whichever thread executes it.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;

/**
 * 设备连接异步任务
 */
final class DeviceConnectTask implements Runnable {
    private BluetoothPipe helper = null;
    private BluetoothDevice device = null;

    DeviceConnectTask(BluetoothPipe pipe, BluetoothDevice bluetoothDevice) {
        helper = pipe;
        device = bluetoothDevice;
    }

    @Override
    public final void run() {
        helper.dataPipe.connect(device);
    }
}
