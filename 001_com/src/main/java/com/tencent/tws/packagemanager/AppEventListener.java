package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.AppItemInfo;

import java.util.List;

/**
 * UI-side listener, registered through ApplicationManager.addAppEventListener. It identifies
 * packages by package name.
 */
public interface AppEventListener {
	public void onAppListResult(long indicator, int pageIndex, int totalPages, List<AppItemInfo> appList);
	public void onPackageResult(String packageName, int status);
	public void onInstallProgress(String packageName, boolean succ, int progress, boolean doAdd);
	void onDeleteResult(String packageName, int resultCode);
}
