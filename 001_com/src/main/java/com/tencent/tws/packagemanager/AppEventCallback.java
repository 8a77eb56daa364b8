/*
 * Contract for receiving paged app-list results and per-package status, keyed by the original
 * package path.
 */
package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.AppItemInfo;

import java.util.List;

public interface AppEventCallback {
	public void onAppListResult(long indicator, int pageIndex, int totalPages, List<AppItemInfo> appList);
	public void onPackageResult(String originPkgPath, int status);
}
