/*
 * Answers device-list, connect, disconnect and current-device requests by calling the DevMgr
 * singleton, naming Bluetooth devices by address. To connect, it looks up the address among the
 * devices from CommonUtils.getPipeBySide(), wraps the match in a BtDevice and hands it to DevMgr,
 * which connects asynchronously.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

final class ConnectBinder extends IDevConnect.DeviceConnectApi {

    private DevConnectService service;

    ConnectBinder(DevConnectService service) {

        super();

        this.service = service;

    }

    @Override

    public final List<String> getDeviceList() {

        // Returns null rather than an empty list when nothing is connected or the connected device
        // is not Bluetooth. Otherwise the list holds just that device's address.
        Device oConnectedDev = DevMgr.getInstance().connectedDev();

        List<String> ret = null;

        if (oConnectedDev != null
                && oConnectedDev.deviceType() == Device.enumDeviceType.DEVICE_BLUETOOTH) {

            ret = new ArrayList<String>();

            BluetoothDevice oBtDev = (BluetoothDevice)oConnectedDev.deviceObj();

            ret.add(oBtDev.getAddress());

        }

        return ret;

    }

    @Override

    public final int connectDevice(String strAddress) {

        // Stays 4 for an empty address and for an address with no matching device. Any other value
        // comes from asyncConnectDev.
        int nRet = 4;

        if (TextUtils.isEmpty(strAddress)) {

            QRomLog.e("DevConnectService", "strAddress is empty");

            return nRet;

        }

        List<BluetoothDevice>  listBtDevice = CommonUtils.getPipeBySide().getDevices();

        BluetoothDevice oBtDevice = null;

        for (int nIndex = 0, nTotalSize = listBtDevice.size(); nIndex < nTotalSize; ++nIndex) {

            BluetoothDevice oCurrDev = listBtDevice.get(nIndex);

            // The match ignores case, so "aa:bb:cc:dd:ee:ff" finds a device reporting
            // "AA:BB:CC:DD:EE:FF". The first match in list order is used.
            if (strAddress.equalsIgnoreCase(oCurrDev.getAddress())) {

                oBtDevice = oCurrDev;

                break;

            }

        }

        if (oBtDevice == null) {

            return nRet;

        }

        Device oDev = new BtDevice(oBtDevice);

        nRet = DevMgr.getInstance().asyncConnectDev(oDev);

        return nRet;

    }

    @Override

    public final int disconnectDevice(String strAddress) {

        // Forgets the last connected device first, then starts the asynchronous disconnect and
        // returns DevMgr's result.
        DevMgr.getInstance().clearLastConnectedDev();

        int nRet = DevMgr.getInstance().asyncDisconnectDev();

        return nRet;

    }

    @Override

    public final String getCurrentDevice() {

        // Reports the last connected device, not necessarily one that is connected now. Returns
        // null when there is none or it is not Bluetooth.
        Device oLastConnectedDev = DevMgr.getInstance().lastConnectedDev();

        if (oLastConnectedDev == null
                || oLastConnectedDev.deviceType() != Device.enumDeviceType.DEVICE_BLUETOOTH) {

            return null;

        }

        BluetoothDevice oBtDev = (BluetoothDevice)oLastConnectedDev.deviceObj();

        return oBtDev.getAddress();

    }

}
