// Stand-in for the WeChat SDK's business-profile call: a request that opens an official account's profile.
package com.tencent.mm.sdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class JumpToBizProfile {

	public static class Req extends BaseReq {
		public String toUserName;
		public String extMsg;
		public int profileType;

		@Override
		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("standin_bizprofile_to_user_name", toUserName);
			bundle.putString("standin_bizprofile_ext_msg", extMsg);
			bundle.putInt("standin_bizprofile_type", profileType);
		}
	}
}
