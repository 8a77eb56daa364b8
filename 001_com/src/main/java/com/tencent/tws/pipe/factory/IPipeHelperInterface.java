package com.tencent.tws.pipe.factory;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Description: 小文件传输通道的接口类
 */
public interface IPipeHelperInterface {

    /**
     * the intialization of pipe.
     * @return
     */
    public int initPipe();


    /**
     * close the connection.
     * @return
     */
    public int closeConnection();


    /**
     * get pipe state
     * @return
     */
    public int getPipeState();


    /**
     * register the data transfer callback for the connection.
     * @param handler
     * @return
     */
    public boolean registerMsgCommandObserver(Handler handler);

    /**
     * unregister the data transfer callback for the connection.
     * @param handler
     * @return
     */
    public boolean unRegisterMsgCommandObserver(Handler handler);


    /**
     * register the data transfer callback for the android native socket.
     * @param handler
     * @return
     */
    public boolean registerMsgBigDataObserver(Handler handler);


    /**
     * unregister the data transfer callback for the android native socket.
     * @param handler
     * @return
     */
    public boolean unRegisterMsgBigDataObserver(Handler handler);


    /**
     * register the data transfer callback for the connection.
     * @param handler
     * @return
     */
    public boolean registerConnectionObserver(Handler handler);

    /**
     * unregister the data transfer callback for the connection.
     * @param handler
     * @return
     */
    public boolean unregisterConnectionObserver(Handler handler);


    /**
     * Get the Paired Device
     * @return
     */
    public ArrayList<BluetoothDevice> getBondedDevices();


    /**
     * Get the connected device.
     *
     * @return
     */
    public BluetoothDevice getConnectedDevice();


    /**
     * Get the bluetooth mac address.
     *
     * @return
     */
    public String getBluetoothMacAddress();


    /**
     * Make the device discoverable.
     *
     * @param context
     */
    public void ensureDiscoverable(Context context);



    /**
     * discover the new devices.
     */
    public void doDiscoverNewDevices();


    /**
     * cancel the discover.
     */
    public void cancelDiscover();


    /**
     * connect the device.
     *
     * @return
     */
    public int connectDevice(BluetoothDevice device);


    /**
     *  is or not open.
     * @return
     */
    public boolean isBluetoothOpened();


    /**
     * send the command to the slave.
     */
    public void sendCommand(byte[] bytes, Handler handler,long id);

    /**
     *  send the big data to slave.
     * @param bytes
     * @param handler
     * @param id
     */
    public void sendData(byte[] bytes, Handler handler,long id);

}
