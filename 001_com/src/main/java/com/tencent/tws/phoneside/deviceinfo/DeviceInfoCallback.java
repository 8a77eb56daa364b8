/*
 * Receives the DeviceInfo taken from the server's device info response.
 */
package com.tencent.tws.phoneside.deviceinfo;

import TRom.DeviceInfo;

/**
 * Receives the device info returned by the server.
 */
public interface DeviceInfoCallback {
	void onDeviceInfo(final DeviceInfo info);
}
