// Stand-in for the crash-report SDK's app info (obfuscated name). With no crash-report service the
// user id, version and product id go nowhere and no native-library info is known.
package com.tencent.feedback.common;

import android.content.Context;

public class d {
	private static final d instance = new d();

	public static d a(Context context) {
		return instance;
	}

	/** Sets the user id. */
	public void a(String userId) {
	}

	/** Sets the version. */
	public void d(String version) {
	}

	/** Sets the product id. */
	public void e(String productId) {
	}

	/** The native-library info: none. */
	public Object A() {
		return null;
	}
}
