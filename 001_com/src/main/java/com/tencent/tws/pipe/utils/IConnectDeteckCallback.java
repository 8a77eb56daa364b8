package com.tencent.tws.pipe.utils;

/**
 * Observer that BluetoothPipeMasterHelper.setConnectDetectCallback keeps.
 */
public interface IConnectDeteckCallback {
}
