// Stand-in for the analytics SDK's device-record job (obfuscated name): there is no analytics
// service, so it records nothing.
package com.tencent.beacon.a;

import android.content.Context;

public class j {
	public static void c(Context context) {
	}
}
