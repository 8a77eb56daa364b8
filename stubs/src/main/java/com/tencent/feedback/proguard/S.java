// Stand-in for the crash-report SDK's record store (obfuscated name): none exists.
package com.tencent.feedback.proguard;

public class S {

	public static S a() {
		return null;
	}

	public void d() {
	}
}
