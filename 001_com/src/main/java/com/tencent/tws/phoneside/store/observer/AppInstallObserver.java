/*
 * Callback contract for the result of querying a package's install state and version, and for the
 * outcome of installing a package.
 */
package com.tencent.tws.phoneside.store.observer;

public interface AppInstallObserver {

	public void onPackageInfoQuery(final String pkgName,final boolean isInstalled,final int versionCode,final boolean versionHighRom);
	public void onPackageInstalled(final String packageName,final int errorCode);
}
