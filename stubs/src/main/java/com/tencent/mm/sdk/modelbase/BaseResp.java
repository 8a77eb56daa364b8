// Stand-in for the WeChat SDK's response base class: what the WeChat app answers.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

	/** Writes the answer into the extras of the Intent with which the WeChat app calls the app back. */
	public void toBundle(Bundle bundle) {
		bundle.putString(BaseReq.KEY_TYPE, getClass().getName());
	}
}
