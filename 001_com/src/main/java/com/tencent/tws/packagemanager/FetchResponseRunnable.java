package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;

final class FetchResponseRunnable implements Runnable {
	private FetchAppInfoResponse response;
	FetchResponseRunnable(final PackageCommandHandler.FetchAppInfoTask task, final FetchAppInfoResponse response) {
		this.response = response;
	}

	@Override
	public final void run() {
		PackageCommandSender.sendCmd(3005, response);
	}
}
