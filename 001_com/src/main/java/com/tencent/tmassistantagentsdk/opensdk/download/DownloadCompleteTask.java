/*
 * Runs on the scheduler's handler thread after a normal (taskType 0) download finishes: copies the
 * SDK's save path into the task and persists it, optionally starts the install, then releases the
 * SDK client.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantagentsdk.util.SdkLog;
import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

class DownloadCompleteTask implements Runnable {
	final DownloadTaskInfo info;
	final DownloadScheduler scheduler;

	DownloadCompleteTask(DownloadScheduler s,
			DownloadTaskInfo taskInfo) {
		scheduler = s;
		info = taskInfo;
	}

	@Override
	public void run() {

		try {
			TMAssistantDownloadTaskInfo task = DownloadSdkClient.getInstance()
					.getTaskInfo(info.packageName);

			if (task != null) {
				info.savePath = task.mSavePath;
				scheduler.addDownloadInfo(info);
			}
		} catch (Exception e) {
			SdkLog.e("DownloadScheduler",
					"downloadSDKClient>>>" + e.getMessage());
		}
		// The install is tried even when the lookup failed, because installDownload fetches the
		// path itself while savePath is still empty.
		if (info.autoInstall) {
			scheduler.installDownload(info);
		}
		DownloadSdkClient.getInstance().release();
	}
}
