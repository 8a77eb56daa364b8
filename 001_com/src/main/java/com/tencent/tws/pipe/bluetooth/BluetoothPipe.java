/*
 * Declares a Bluetooth channel's operations: adding, removing and checking Handlers, sending data
 * or command bytes with a Handler and timeout, and reading the connected devices, current device
 * and connection states.
 */
package com.tencent.tws.pipe.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.ArrayList;

/**
 * 手机与手表间的蓝牙通道
 */
public interface BluetoothPipe{

    public boolean addHandler(Handler handler);
    public boolean removeHandler(Handler handler);

    public void sendData(byte[] datas, Handler handler,long timeout);
    public void sendCommand(byte[] command, Handler handler, long timeout);
    public boolean containsHandler(Handler handler);
    public ArrayList<BluetoothDevice> getConnectedDevices();
    public BluetoothDevice getCurrentDevice() ;
    public int getState();
    public int getDeviceState(BluetoothDevice btDevice);
}
