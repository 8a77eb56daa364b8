// Stand-in for the WeChat SDK's request base class: what an app sends to the WeChat app.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
	/** The Bundle key naming the kind of a request or answer carried in an Intent. */
	public static final String KEY_TYPE = "standin_wxapi_type";

	/** Writes the request into the extras of the Intent that goes to the WeChat app. */
	public void toBundle(Bundle bundle) {
		bundle.putString(KEY_TYPE, getClass().getName());
	}
}
