// Stand-in for the crash-report SDK's task queue (obfuscated name): with no crash-report service
// queued tasks are dropped.
package com.tencent.feedback.common;

public class c {
	private static final c instance = new c();

	public static c a() {
		return instance;
	}

	public void a(Runnable task) {
	}
}
