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
    /**
     * A pipe's connected report under the name that PipeHelper's callback takes it by; that
     * callback hands onDataReceived on to it.
     */
    public default void onConnected(BluetoothDevice device, Object pipe) {
    }
    public void onDisconnected();
    public void onErrorCode(Object message, int type);
}
