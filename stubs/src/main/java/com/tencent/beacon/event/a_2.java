// Stand-in for the analytics SDK's user-action API (obfuscated twin of UserAction). There is no
// analytics service: settings are ignored, start-up never ends and no device id is issued.
package com.tencent.beacon.event;

import android.content.Context;

public class a_2 {

	/** Sets the app key. */
	public static void a(Context context, String appKey) {
	}

	/** Sets the channel. */
	public static void b(String channel) {
	}

	/** Sets the app version. */
	public static void a(String version) {
	}

	/** Starts the SDK; it never ends, so the listener is not called. */
	public static boolean a(Context context, boolean upload, long delay, com.tencent.beacon.g.a_2 listener) {
		return false;
	}

	public static void a(boolean a, boolean b) {
	}

	/** Switches recording on or off. */
	public static void a(boolean enable) {
	}

	/** The device id (QIMEI): none is issued. */
	public static String c() {
		return null;
	}
}
