// Stand-in for the crash-report SDK's native-library query task (obfuscated name).
package com.tencent.feedback.eup.jni;

import android.content.Context;

import java.io.File;
import java.util.List;

public class b implements Runnable {

	public b(Context context, String libDir, List<File> libraries) {
	}

	public void run() {
	}
}
