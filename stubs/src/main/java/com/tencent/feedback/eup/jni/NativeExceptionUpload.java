// Stand-in for the crash-report SDK's native crash handler. The native library is unavailable:
// loading it fails and the settings are ignored.
package com.tencent.feedback.eup.jni;

import java.io.File;

public class NativeExceptionUpload {

	public static boolean a() {
		return false;
	}

	public static boolean a(File library) {
		return false;
	}

	public static void a(String dir, String isBit, int sdk) {
	}

	public static void a(boolean enable) {
	}

	public static void a(d listener) {
	}

	public static void a(int limit) {
	}
}
