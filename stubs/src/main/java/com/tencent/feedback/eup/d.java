// Stand-in for the crash-report SDK's strategy (obfuscated name): a() is the most crash files to
// keep and d() the days to keep them. No handler exists to hand one out.
package com.tencent.feedback.eup;

public abstract class d {
	public abstract int a();

	public abstract int d();
}
