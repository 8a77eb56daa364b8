// Stand-in for the app-store agent SDK's silent-download manager: it runs no silent download, so
// it knows no task.
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

public class SilentDownloadManager {
	private static final SilentDownloadManager instance = new SilentDownloadManager();

	public static SilentDownloadManager getInstance() {
		return instance;
	}

	public TMAssistantDownloadTaskInfo getTaskInfo(DownloadTaskInfo info) {
		return null;
	}

	public void onDownloadComplete() {
	}

	public void onInstallComplete() {
	}
}
