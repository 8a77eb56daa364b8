// Stand-in for the app-store agent SDK's HTTP result: body, request length and a flag (1 fresh, 0 not).
package com.tencent.tmassistantagentsdk.network;

public class HttpResult {
	public final String body;
	public final int requestLength;
	public final int flag;

	public HttpResult(String body, int requestLength, int flag) {
		this.body = body;
		this.requestLength = requestLength;
		this.flag = flag;
	}
}
