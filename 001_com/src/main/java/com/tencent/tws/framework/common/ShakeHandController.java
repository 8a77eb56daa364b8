/*
 * Handshake driver: takes a listener for results, starts, and connects to a Device.
 */
package com.tencent.tws.framework.common;

public interface ShakeHandController {

	void start();
	
	void setListener(ShakeHandListener listener);
	
	void connect(Device device);
}
