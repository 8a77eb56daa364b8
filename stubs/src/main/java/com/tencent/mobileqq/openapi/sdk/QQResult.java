// Stand-in for the QQ open API's result types: the answer to a message-receiver registration.
package com.tencent.mobileqq.openapi.sdk;

public class QQResult {

	public static class QQRegResult {
		public int rsCode;
		public long newSessionKey;
		public String currentUin;

		public QQRegResult(int rsCode, long newSessionKey, String currentUin) {
			this.rsCode = rsCode;
			this.newSessionKey = newSessionKey;
			this.currentUin = currentUin;
		}
	}
}
