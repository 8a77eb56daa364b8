// Stand-in for the app-store open SDK's entry point. It keeps the app's Context for the SDK; no
// app store is installed, so a request to open the store goes nowhere and nothing is downloaded,
// installed or paid.
package com.tencent.tmassistantagentsdk.opensdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tmassistantagentsdk.util.SdkEnvironment;

public class TMAssistantSDKOpenSDKAPI {

	public static void initOpenSDKAPI(Context context) {
		SdkEnvironment.getInstance().setContext(context);
	}

	public static void startToOpenSDK(Activity activity, Bundle params, TMAssistantActionListener listener) {
		Log.i("TMAssistantSDK", "no app store installed, request dropped: " + params);
	}
}
