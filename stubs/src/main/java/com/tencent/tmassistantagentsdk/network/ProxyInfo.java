// Stand-in for the app-store agent SDK's proxy address.
package com.tencent.tmassistantagentsdk.network;

public class ProxyInfo {
	public final String host;
	public final int port;

	public ProxyInfo(String host, int port) {
		this.host = host;
		this.port = port;
	}
}
