package com.tencent.tws.pipe.utils;

import android.bluetooth.BluetoothDevice;

/**
 * 底层回传数据的callback
 */
public interface PipeCallback {
    /**
     * parcelableObject is typed Object, so receivers cast it themselves.
     */
    public void onDataReceived(BluetoothDevice device, Object parcelableObject);
    public void onDisconnected();
    public void onErrorCode(Object message, int type);
}
