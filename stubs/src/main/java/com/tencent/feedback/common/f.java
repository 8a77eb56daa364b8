// Stand-in for the crash-report SDK's logger (obfuscated name): it writes to android.util.Log once
// a printer is set.
package com.tencent.feedback.common;

import android.util.Log;

public class f {
	private static final String TAG = "CrashReport";
	private static a_2 printer;

	public static class a_2 {
	}

	public static void a(a_2 p) {
		printer = p;
	}

	public static void a(String format, Object... args) {
		log(Log.INFO, format, args);
	}

	public static void b(String format, Object... args) {
		log(Log.DEBUG, format, args);
	}

	public static void c(String format, Object... args) {
		log(Log.WARN, format, args);
	}

	public static void d(String format, Object... args) {
		log(Log.ERROR, format, args);
	}

	private static void log(int level, String format, Object... args) {
		if (printer != null) {
			Log.println(level, TAG, args.length == 0 ? format : String.format(format, args));
		}
	}
}
