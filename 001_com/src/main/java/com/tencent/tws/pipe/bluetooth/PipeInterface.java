package com.tencent.tws.pipe.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.ArrayList;

/**
 * The watch-side pipe scheduler (PipeHelper): a command pipe, a big-data pipe and the connector
 * that wakes the phone.
 */
public interface PipeInterface {

    public boolean addHandler(Handler handler);

    public boolean addCommandHandler(Handler handler);

    public boolean addBigDataHandler(Handler handler);

    public BluetoothDevice getCurrentDevice();

    public void sendCommand(byte[] data, Handler handler, long msgId);

    public void sendBigData(byte[] data, Handler handler, long msgId);

    public ArrayList<BluetoothDevice> getBondedDevices();

    public int close();

    public int connectDevice(BluetoothDevice device);
}
