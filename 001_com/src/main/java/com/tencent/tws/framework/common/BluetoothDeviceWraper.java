/*
 * Wraps an Android BluetoothDevice as a Device whose identity is its hardware address. equals,
 * hashCode and devString all build on getAddress. As a result, two wrappers around different
 * BluetoothDevice objects with the same address are equal and hash alike.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceWraper implements Device {

    public BluetoothDeviceWraper(BluetoothDevice oDevice) {
        m_oDevice = oDevice;
    }

    @Override
    public enumDeviceType deviceType() {
        return enumDeviceType.DEVICE_BLUETOOTH;
    }

    @Override
    public Object deviceObj() {
        return m_oDevice;
    }

    @Override
    public boolean equals(Object o) {
        boolean bEq = false;
        if (this == o) {
            bEq = true;
        }
        else if (o != null && o instanceof BluetoothDeviceWraper) {
            // Only the addresses are compared, not the BluetoothDevice objects themselves.
            BluetoothDevice oDevCompareTo = (BluetoothDevice) (((BluetoothDeviceWraper) o)).deviceObj();
            bEq = oDevCompareTo.getAddress().equals(m_oDevice.getAddress());
        }

        return bEq;
    }

    @Override
    public int hashCode() {
        // Built from the same string as devString, which keeps hashCode consistent with the
        // address-based equals.
        String strDes = enumDeviceType.DEVICE_BLUETOOTH.toString() + "@" + m_oDevice.getAddress();
        return strDes.hashCode();
    }

    @Override
    public String devString() {
        return enumDeviceType.DEVICE_BLUETOOTH.toString() + "@" + m_oDevice.getAddress();
    }

    private BluetoothDevice m_oDevice;

}
