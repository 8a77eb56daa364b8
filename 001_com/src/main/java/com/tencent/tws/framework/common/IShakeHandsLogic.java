/*
 * Declares the handshake steps an implementation supplies; it carries no state or behaviour
 * itself.
 */
package com.tencent.tws.framework.common;

/**
 * The handshake DevMgr runs on each new pipe connection. The result goes to the callback set here.
 */
public interface IShakeHandsLogic {

	void setShakeHandResultCallBack(IShakeHandResultCallBack oCallBack);

	/**
	 * The outcome is delivered through the callback set above rather than returned.
	 */
	void shakeHands(Device oTargetDevice);

	/**
	 * Drops any handshake in progress; called when the connection fails or is lost.
	 */
	void reset();
}
