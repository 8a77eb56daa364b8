// Stand-in for the WeChat SDK's business-profile call: a request that opens an official account's profile.
package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class JumpToBizProfile {

	public static class Req extends BaseReq {
		public String toUserName;
		public String extMsg;
		public int profileType;
	}
}
