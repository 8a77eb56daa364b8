/*
 * Callbacks for connection events: a lost link with a reason code, a new connection, and recvEnd.
 */
package com.tencent.tws.pipe.utils;

import android.bluetooth.BluetoothDevice;

/**
 * Description: 蓝牙通道连接的接口类
 */
public interface IConnectionManager {

    public void onConnectLost(Object object,int reason);

    public void onDeviceConnected(BluetoothDevice device,Object object);

    public void recvEnd(Object object);
}
