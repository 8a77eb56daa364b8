// Stand-in for the analytics SDK's user-action API. There is no analytics service: settings are
// ignored, start-up never ends (the listener is not called) and no device id (QIMEI) is issued.
package com.tencent.beacon.event;

import android.content.Context;

import com.tencent.beacon.upload.InitHandleListener;

public class UserAction {

	public static void setAppKey(Context context, String appKey) {
	}

	public static void setChannelID(String channel) {
	}

	public static void setAPPVersion(String version) {
	}

	public static void setLogAble(boolean log, boolean detail) {
	}

	public static void setUserActionUsable(boolean usable) {
	}

	public static boolean initUserAction(Context context, boolean upload, long delay, InitHandleListener listener) {
		return false;
	}

	public static String getQIMEI() {
		return null;
	}
}
