/*
 * Sends app-management, install and delete requests to whichever device is connected at call time,
 * returning the id that MsgSender gives back. Every public method ends in sendCmd3, so changing
 * the device lookup or logging there affects all of them.
 */
package com.tencent.tws.packagemanager;

import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppMgrRequest;

public class PackageCommandSender {
	private static final String TAG =PackageCommandSender.class.getSimpleName();

	public static long sendMgrCmd(AppMgrRequest req) {
		return sendCmd3(MsgCmdDefine.CMD_APP_MGR_REQ,req);
	}
	public static long sendInstallCmd(AppInstallRequest req) {
		return sendCmd3(MsgCmdDefine.CMD_APP_INSTALL_REQ,req);
	}
	public static long sendCmd3(int cmd, JceStruct jceStruct) {
        Log.d(TAG, String.format("sendCmd cmd = %d", cmd));
		// Returned unchanged when no device is connected, so callers see -1 for a command that was
		// never sent.
		long senderId = -1;
		Device dev = DevMgr.getInstance().connectedDev();
		if (null != dev) {
			senderId = MsgSender.getInstance().sendCmd(dev,
                    cmd, jceStruct, null);
		} else {
            Log.d(TAG,"no connected device");
		}
		return senderId;
	}

	/** The name that PackageCommandHandler and its fetch task send by. */
	public static long sendCmd(int cmd, JceStruct jceStruct) {
		return sendCmd3(cmd, jceStruct);
	}


	public static long sendDeleteCmd(String packageName) {
		// Delete travels as a management request under the same command as sendMgrCmd, told apart
		// by its action string.
		return sendCmd3(MsgCmdDefine.CMD_APP_MGR_REQ,new AppMgrRequest("execute-deleteapp-req",packageName));
	}
}
