/*
 * Holds the account nickname, watch device info and battery value in static fields shared across
 * the app.
 */
package com.tencent.tws.plugin.util;

import com.tencent.tws.framework.common.WatchDeviceInfo;

public class WatchInfo {
	public static String mAccountNickName;
	public static WatchDeviceInfo mWatchDeviceInfo;
	public static int mBatteryVal;
}
