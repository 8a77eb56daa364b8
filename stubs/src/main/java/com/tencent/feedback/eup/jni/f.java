// Stand-in for the crash-report SDK's old-crash-file cleanup task (obfuscated name).
package com.tencent.feedback.eup.jni;

import android.content.Context;

public class f implements Runnable {

	public f(Context context, String dir, long olderThan, int maxFiles, String prefix, String suffix) {
	}

	public void run() {
	}
}
