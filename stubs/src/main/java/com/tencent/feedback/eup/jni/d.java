// Stand-in for the crash-report SDK's native-crash listener (obfuscated name); none is set up.
package com.tencent.feedback.eup.jni;

import android.content.Context;

public class d {

	public static d a() {
		return null;
	}

	public static d a(Context context) {
		return new d();
	}

	/** Sets the directory of native crash files. */
	public void a(String dir) {
	}
}
