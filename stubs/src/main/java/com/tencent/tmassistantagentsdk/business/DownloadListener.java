// Stand-in for the app-store agent SDK's download listener: state changes of download tasks.
package com.tencent.tmassistantagentsdk.business;

import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

import java.util.List;

public interface DownloadListener {
	void onProgressUpdate(List infos);

	void onQueued(DownloadTaskInfo info);

	void onPaused(DownloadTaskInfo info);

	void onCompleted(DownloadTaskInfo info);

	void onError(DownloadTaskInfo info, int errorCode, String errorMsg, int state);

	void onCanceled(DownloadTaskInfo info);

	void onInstalled(String appId, String appName);

	void onReplaced(String appId, String appName);

	void onUninstalled(String appId, String appName);
}
