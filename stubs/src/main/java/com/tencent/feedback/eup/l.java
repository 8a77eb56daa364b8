// Stand-in for the crash-report SDK's crash handler (obfuscated name). There is no crash-report
// service: registration installs nothing, so no handler exists (n() is false, l() null), no
// crash record is stored and reported exceptions are only logged.
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

public class l {

	/** Whether the app runs in app mode. */
	public static boolean a(Context context, boolean isAppMode) {
		return isAppMode;
	}

	public static void a(Context context, String appId, boolean isAppMode, Object strategy, c callback,
			Object extra) {
	}

	/** Whether a crash handler is registered. */
	public static boolean n() {
		return false;
	}

	public static l l() {
		return null;
	}

	/** The stored crash record: none. */
	public static com.tencent.feedback.a.a_2 m() {
		return null;
	}

	public static void a(Thread thread, Throwable error, String message, byte[] data) {
		Log.w("CrashReport", message, error);
	}

	/** The handler's state. */
	public int g() {
		return -1;
	}

	/** The handler's strategy. */
	public d r() {
		return null;
	}
}
