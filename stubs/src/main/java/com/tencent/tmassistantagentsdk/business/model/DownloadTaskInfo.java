// Stand-in for the app-store agent SDK's download task: the app, where its file goes, progress and state.
package com.tencent.tmassistantagentsdk.business.model;

public class DownloadTaskInfo {
	public String appId;
	public String appName;
	public String packageName;
	public int versionCode;
	public String savePath;
	public int progress;
	/** 0: a task of the store's download service, 1: a silent task. */
	public int taskType;
	public String reportId;
	public String extraData;
	public String extraParam;
	public boolean autoInstall;
	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "DownloadTaskInfo{appId=" + appId + ", packageName=" + packageName + ", state=" + state
				+ ", progress=" + progress + ", savePath=" + savePath + "}";
	}
}
