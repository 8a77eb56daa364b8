/*
 * Pairs a received byte array with its Bluetooth device; both fields stay null until their setters
 * run.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;

public final class ReceivedData {

    private byte[] data;

    private BluetoothDevice device;

    /**
     * Returns the stored array itself, not a copy.
     */
    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final BluetoothDevice getDevice() {
        return device;
    }

    public final void setDevice(BluetoothDevice device) {
        this.device = device;
    }

}
