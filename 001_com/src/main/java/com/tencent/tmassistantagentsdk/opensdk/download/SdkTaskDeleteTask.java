/*
 * Handler-thread job that deletes one download SDK task by the key it holds (callers pass a
 * package name) and logs any failure instead of rethrowing it.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.util.SdkLog;

class SdkTaskDeleteTask implements Runnable {

	final DownloadScheduler scheduler;

	final String appId;

	SdkTaskDeleteTask(DownloadScheduler s, String appid) {
		scheduler = s;
		appId = appid;
	}

	@Override
	public void run() {
		try {
			DownloadSdkClient.getInstance().deleteTask(appId);
		} catch (Exception e) {
			SdkLog.e("DownloadScheduler",
					"downloadSDKClient>>>" + e.getMessage());
		}
	}

}
