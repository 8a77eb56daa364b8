// Stand-in for the crash-report SDK's device info (obfuscated name): the platform API level and CPU architecture.
package com.tencent.feedback.common;

import android.content.Context;
import android.os.Build;

public class e {

	public static void a(Context context) {
	}

	/** The API level, as text. */
	public static String c() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String d() {
		return System.getProperty("os.arch");
	}
}
