// Stand-in for the crash-report SDK's clock (obfuscated name).
package com.tencent.feedback.proguard;

public class l {
	public static long c() {
		return System.currentTimeMillis();
	}
}
