/*
 * Pairs a received byte array with the remote Bluetooth device it came from. It only stores both
 * through getters and setters, and keeps the given array reference as is.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;

/***
 * @说明 : 在短连接中把设备和内容
 *        进行一个封装。
 * */
public class ReceiverPack {
       private byte[] mArray;
       private BluetoothDevice mRemoteDevice;
       public byte[]  getArray( ){
           return mArray;
       }
       public void setArray(byte[] msg){
           mArray = msg;
       }
       
       public BluetoothDevice getDevice(){
           return mRemoteDevice;
       }
       
       public void setDevice( BluetoothDevice device){
           this.mRemoteDevice = device;
       }
}
