/*
 * Caches the package name, uid and signature MD5 for each package, keyed by name. On a miss,
 * getSimplePkgInfo loads the entry from PackageManager. The broadcast receiver registered in the
 * constructor evicts an entry when its package is removed, so a reinstalled package is read again.
 * mapLock guards every access to the map. Creating the singleton needs GlobalObj.g_appContext
 * already set, because registration uses it.
 */
package com.tencent.tws.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.PackageUtil;
import com.tencent.tws.util.SignatureUtil;

import java.util.HashMap;

import qrom.component.log.QRomLog;

public class PkgInfoCache extends BroadcastReceiver {
	private static final String tag = PkgInfoCache.class.getName();
	private static volatile PkgInfoCache instance = null;
	private static Object instanceLock = new Object();

	public static PkgInfoCache getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new PkgInfoCache();
				}
			}
		}
		return instance;
	}

	private Object mapLock = new Object();
	private HashMap<String, PkgInfo2> pkgInfoMap;

	private PkgInfoCache() {
		this.pkgInfoMap = new HashMap<String, PkgInfo2>();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
		// Removal broadcasts carry a package: data URI, so the filter needs this scheme to match
		// them.
		intentFilter.addDataScheme("package");

		GlobalObj.g_appContext.registerReceiver(this, intentFilter);
	}

	public final PkgInfo2 getPkgInfo(String pkgName) {
		synchronized (mapLock) {
			return pkgInfoMap.get(pkgName);
		}
	}

	/**
	 * Returns null for an empty name, an unknown package or a uid mismatch. For example, a cached
	 * uid of 10050 with an appUid of 10051 gives null.
	 */
	public final PkgInfo2 getSimplePkgInfo(String pkgName, int appUid) {
		PkgInfo2 ret = null;
		if (TextUtils.isEmpty(pkgName)) {
			QRomLog.e(PkgInfoCache.tag,
					"getSimplePkgInfo strPkgName is NULL uid is " + appUid);
		} else {
			PkgInfo2 pkgInfo = getPkgInfo(pkgName);
			if (pkgInfo == null) {
				// If there's no pkg info, load one from package manager.
				boolean bLoaded = loadPkgInfo(pkgName);
				if (bLoaded) {
					pkgInfo = getPkgInfo(pkgName);
				}
			}

			if (pkgInfo == null) {
				QRomLog.e(PkgInfoCache.tag,
						"getSimplePkgInfo, can not find pkg info of pkg name: "
								+ pkgName + " uid: " + appUid);
			} else {
				if (appUid == pkgInfo.getUid()) {
					ret = pkgInfo;
				}
			}
		}

		return ret;
	}

	private boolean loadPkgInfo(String pkgName) {
		boolean bLoad = false;

		PackageInfo pInfo = PackageUtil.getPkgInfoOfPkgName(pkgName,
				PackageManager.GET_SIGNATURES, GlobalObj.g_appContext);
		if (pInfo == null) {
			QRomLog.e(PkgInfoCache.tag, "cant find pkg info of strPkgName "
					+ pkgName);
		} else {
			// Only the first signature feeds the stored MD5.
			String signature = SignatureUtil.getSignMd5(pInfo.signatures[0]);
			PkgInfo2 item = new PkgInfo2(pInfo.packageName, pInfo.applicationInfo.uid, signature);
			synchronized (mapLock) {
				pkgInfoMap.put(pInfo.packageName, item);
				bLoad = true;
			}
		}

		return bLoad;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getData() == null) {
			return;
		}

		String action = intent.getAction();
		if (!action.equals("android.intent.action.PACKAGE_REMOVED")) {
			return;
		}
		// The scheme-specific part of the package: URI is the package name, which is the key in
		// the map.
		String packageName = intent.getData().getSchemeSpecificPart();
		if (!TextUtils.isEmpty(packageName)) {
			synchronized (mapLock) {
				pkgInfoMap.remove(packageName);
			}
		}
	}
}
