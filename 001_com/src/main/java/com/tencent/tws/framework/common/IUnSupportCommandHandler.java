/*
 * A single callback taking the rejected command, its request id and the sending device, and
 * returning a boolean.
 */
package com.tencent.tws.framework.common;

/**
 * Told when the peer answered a command with "cannot handle" (cmd 0).
 */
public interface IUnSupportCommandHandler {

	boolean onCmdUnSupport(int nUnSupportCmd, long lCmdReqId, Device oDeviceFrom);
}
