/*
 * Pairs watch device info with an upgrade counter that starts at zero.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.framework.common.WatchDeviceInfo;

public class OTADeviceInfo {
	WatchDeviceInfo devInfo;
	int upgradeCount = 0;
}
