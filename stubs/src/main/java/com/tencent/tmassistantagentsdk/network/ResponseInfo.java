// Stand-in for the app-store agent SDK's HTTP response holder: the response and the request's length.
package com.tencent.tmassistantagentsdk.network;

import org.apache.http.HttpResponse;

public class ResponseInfo {
	public final HttpResponse response;
	public final int requestLength;

	public ResponseInfo(HttpResponse response, int requestLength) {
		this.response = response;
		this.requestLength = requestLength;
	}
}
