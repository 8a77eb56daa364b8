// Stand-in for the cell-positioning SDK's manager (obfuscated name). Its registration check refuses
// every app name and key, so location never starts.
package com.tencent.map.a.a;

import android.content.Context;

public class a_2 {
	private static final a_2 instance = new a_2();

	public static a_2 a() {
		return instance;
	}

	/** Registration check: always refused. */
	public boolean a(String appName, String regCode) {
		return false;
	}

	public boolean a(Context context, b listener) {
		return false;
	}

	public void b() {
	}
}
