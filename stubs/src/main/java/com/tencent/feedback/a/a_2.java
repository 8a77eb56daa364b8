// Stand-in for the crash-report SDK's stored crash record (obfuscated name). No crash-report
// service stores one, so no instance is ever handed out.
package com.tencent.feedback.a;

public class a_2 {

	/** The record's data. */
	public byte[] d() {
		return null;
	}

	/** Marks the record uploaded. */
	public void a(boolean uploaded) {
	}
}
