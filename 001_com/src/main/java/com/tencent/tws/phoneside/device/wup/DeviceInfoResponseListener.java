/*
 * A one-method callback through which a fetched DeviceInfo is handed to its listener.
 */
package com.tencent.tws.phoneside.device.wup;

import TRom.DeviceInfo;

/**
 * Receives the device info that DeviceWupManager fetched from watchMarketLogic/getDeviceInfo.
 */
public interface DeviceInfoResponseListener {
    void onDeviceInfoReceived(DeviceInfo deviceInfo);
}
