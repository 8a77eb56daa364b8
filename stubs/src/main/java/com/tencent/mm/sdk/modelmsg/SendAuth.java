// Stand-in for the WeChat SDK's sign-in messages: the authorisation request and the answer with its code.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("standin_sendauth_scope", scope);
			bundle.putString("standin_sendauth_state", state);
		}
	}

	public static class Resp extends BaseResp {
		/** The authorisation code; null when the user refused. */
		public String code;
		public String state;

		public Resp() {
		}

		/** The answer that toBundle wrote. */
		public Resp(Bundle bundle) {
			code = bundle.getString("standin_sendauth_code");
			state = bundle.getString("standin_sendauth_state");
		}

		@Override
		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("standin_sendauth_code", code);
			bundle.putString("standin_sendauth_state", state);
		}
	}
}
