/*
 * Runnable that sends one prebuilt app-info response as a CMD_APP_FETCH_APP_RSP command when run;
 * the task passed to the constructor is not kept.
 */
package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;
import com.tencent.tws.framework.common.MsgCmdDefine;

final class FetchResponseRunnable implements Runnable {
	private FetchAppInfoResponse response;
	FetchResponseRunnable(final PackageCommandHandler.FetchAppInfoTask task, final FetchAppInfoResponse response) {
		this.response = response;
	}

	@Override
	public final void run() {
		PackageCommandSender.sendCmd(MsgCmdDefine.CMD_APP_FETCH_APP_RSP, response);
	}
}
