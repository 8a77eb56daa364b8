// Stand-in for the app-store agent SDK's client of the store's download service. No store is
// installed: the service knows no task and has nothing to delete or release.
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;

public class DownloadSdkClient {
	private static final DownloadSdkClient instance = new DownloadSdkClient();

	public static DownloadSdkClient getInstance() {
		return instance;
	}

	public TMAssistantDownloadTaskInfo getTaskInfo(String packageName) {
		return null;
	}

	public void deleteTask(String packageName) {
	}

	public void release() {
	}
}
