package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.AppItemInfo;

import java.util.List;

/**
 * UI-side listener, registered through ApplicationManager.addAppEventListener. It identifies
 * packages by package name. ApplicationManagerCore reports through the first four methods,
 * PackageCommandHandler through the last four; a listener implements the ones of the side it is
 * registered with, and the others do nothing.
 */
public interface AppEventListener {
	default void onPackageInfoQuery(String packageName, boolean isInstalled, int versionMatched, boolean certificationMatched) {
	}
	default void onPackageInstalled(String packageName, int resultCode) {
	}
	default void onPackageDeleted(String packageName, int resultCode) {
	}
	default void onFetchAppInfoReceived(long requestId, int appScope, int state, List<AppItemInfo> appInfoList) {
	}

	default void onAppListResult(long indicator, int pageIndex, int totalPages, List<AppItemInfo> appList) {
	}
	default void onPackageResult(String packageName, int status) {
	}
	default void onInstallProgress(String packageName, boolean succ, int progress, boolean doAdd) {
	}
	default void onDeleteResult(String packageName, int resultCode) {
	}
}
