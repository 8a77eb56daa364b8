// Stand-in for the app-store agent SDK's environment: the app's Context.
package com.tencent.tmassistantagentsdk.util;

import android.content.Context;

public class SdkEnvironment {
	private static final SdkEnvironment instance = new SdkEnvironment();
	private Context context;

	public static SdkEnvironment getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
