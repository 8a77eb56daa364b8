// Stand-in for the crash-report SDK's query-listener registry (obfuscated name): with no
// crash-report service added tasks are dropped.
package com.tencent.feedback.proguard;

import android.content.Context;

public class A {
	private static final A instance = new A();

	public static A a(Context context) {
		return instance;
	}

	public void a(Runnable task) {
	}
}
