/*
 * Reads parts of an APK file on disk without installing it: it builds a Resources object over the
 * file's assets and lists the services declared in its manifest. The resources path looks up
 * AssetManager's addAssetPaths reflectively and reuses the host resources' display metrics and
 * configuration. The service path asks PackageManager to parse the archive and returns null at the
 * first missing piece.
 */
package com.tencent.tws.phoneside.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import qrom.component.log.QRomLog;

public final class ReadApkFileUtils {
	private static final String TAG = "ReadApkFileUtils";

	/*
	 * apk文件需要插件的resources
	 */
	public static Resources getResourcesInstanceFromApkFile(
			Resources masterResources, String apkfilePath) {
		Resources resources = null;

		try {
			// Creates an empty AssetManager reflectively; the apk path is then added to it so that
			// resource lookups resolve against that file.
			AssetManager assetManager = AssetManager.class.newInstance();
			Method addAssetPathsMethod = AssetManager.class
					.getDeclaredMethod("addAssetPaths", String[].class);

			String[] paths = { apkfilePath };
			try {
				// The array is cast to Object so invoke passes it as the single String[] argument
				// instead of spreading it as varargs. Failures of this call are only printed, and
				// the Resources is still built, possibly with no assets added.
				addAssetPathsMethod.invoke(assetManager, (Object) paths);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			// Borrowing metrics and configuration from masterResources makes density and locale
			// qualifiers resolve the same way as in the host.
			resources = new Resources(assetManager,
					masterResources.getDisplayMetrics(),
					masterResources.getConfiguration());
			return resources;

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Reached only after one of the three caught exceptions, so resources is null here and
		// null is returned.
		QRomLog.i(TAG, "getResourcesInstanceFromApkFile resources = " + resources);

		return resources;
	}

	public static ServiceInfo[] getServiceInfoFromApkFile(Context context,
			String apkfilePath) {
		int flags = PackageManager.GET_META_DATA;
		ServiceInfo[] serviceInfos = null;

		PackageManager m_pm = context.getPackageManager();
		// Combining GET_META_DATA with GET_SERVICES fills packageInfo.services, with each
		// service's meta-data; a null result means the file could not be parsed as a package.
		PackageInfo packageInfo = m_pm.getPackageArchiveInfo(apkfilePath, flags
				| PackageManager.GET_SERVICES);

		if (packageInfo == null) {
			QRomLog.e(TAG,
					"getServiceInfoFromApkFile can not get getPackageArchiveInfo. packageInfo is NULL");
			return null;
		}

		ApplicationInfo appInfo = packageInfo.applicationInfo;
		if (appInfo == null) {
			QRomLog.e(TAG,
					"getServiceInfoFromApkFile appInfo is NULL");
			return null;
		}

		String packageName = packageInfo.packageName;
		if (android.text.TextUtils.isEmpty(packageName)) {
			QRomLog.e(TAG,
					"getServiceInfoFromApkFile packageName is NULL or EMPTY");
			return null;
		}

		// An archive that declares no services returns null rather than an empty array, so callers
		// only need a null check.
		serviceInfos = packageInfo.services;
		if (serviceInfos == null || serviceInfos.length == 0) {
			QRomLog.e(TAG,
					"getServiceInfoFromApkFile serviceInfos is NULL or EMPTY");
			return null;
		}

		return serviceInfos;
	}
}
