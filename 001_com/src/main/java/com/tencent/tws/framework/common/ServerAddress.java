/*
 * Host and port pair, passed to WatchAccountInfo and also kept here for getPort and getHost.
 */
package com.tencent.tws.framework.common;

public final class ServerAddress extends WatchAccountInfo {
	private String host;
	private int port;
	public static int VERSION = 2;
	
	public ServerAddress(int port, String host) {
		super(port, host);
		this.port = port;
		this.host = host;
	}
	
	public final int getPort() {
		return this.port;
	}
	public final String getHost() {
		return this.host;
	}
}
