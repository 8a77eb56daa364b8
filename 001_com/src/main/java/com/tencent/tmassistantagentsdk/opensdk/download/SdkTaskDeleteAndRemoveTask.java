/*
 * Handler-thread job for a broken package: deletes the SDK task for the key it holds, then removes
 * the DownloadTaskInfo from the scheduler's map and from TaskStorage.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;
import com.tencent.tmassistantagentsdk.util.SdkLog;

class SdkTaskDeleteAndRemoveTask implements Runnable {

	final DownloadScheduler scheduler;

	final String appId;
	final DownloadTaskInfo info;

	SdkTaskDeleteAndRemoveTask(DownloadScheduler s, String appid,
			DownloadTaskInfo taskInfo) {
		scheduler = s;
		appId = appid;
		info = taskInfo;
	}

	@Override
	public void run() {
		// If deleteTask throws, the record removal is skipped and only a log line is written.
		try {
			DownloadSdkClient.getInstance().deleteTask(appId);
			scheduler.deleteDownloadInfo(info);
		} catch (Exception e) {
			SdkLog.e("DownloadScheduler",
					"downloadSDKClient>>>" + e.getMessage());
		}
	}
}
