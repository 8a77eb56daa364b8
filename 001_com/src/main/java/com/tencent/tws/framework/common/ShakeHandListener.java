/*
 * Handshake outcome callbacks: success with the device, or failure with a close flag.
 */
package com.tencent.tws.framework.common;

public interface ShakeHandListener {

	void onShakeHandSuc(Device dev);

	void onShakeHandFail(boolean bShouldClose);

}
