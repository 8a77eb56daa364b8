// Stand-in for the app-store agent SDK's error for "no network".
package com.tencent.tmassistantagentsdk.network;

public class NetworkUnavailableException extends Exception {
	public NetworkUnavailableException(String message) {
		super(message);
	}
}
