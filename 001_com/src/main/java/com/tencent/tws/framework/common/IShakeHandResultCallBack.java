/*
 * Reports the result of a handshake; DevMgr implements it.
 */
package com.tencent.tws.framework.common;

public interface IShakeHandResultCallBack {
	void onShakeHandSuc(Device oDev);
	void onShakeHandFail(boolean bNeedCloseConnection);
}
