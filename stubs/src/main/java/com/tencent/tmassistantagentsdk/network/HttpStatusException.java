// Stand-in for the app-store agent SDK's error for an unexpected HTTP status.
package com.tencent.tmassistantagentsdk.network;

public class HttpStatusException extends Exception {
	public HttpStatusException(String message) {
		super(message);
	}
}
