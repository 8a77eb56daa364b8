/*
 * Tells whether the installed app's versionCode has risen since the last check, keeping the last
 * seen code in a private preferences file. A lazily built singleton; GlobalObj.g_appContext must
 * be set before the first getInstance.
 */
package com.tencent.tws.phoneside.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

/* 
 * 判断软件版本是否进行了更新
 */
public final class VersionChecker {

	private SharedPreferences prefs;
	
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built object to other
	 * threads.
	 */
	private static volatile VersionChecker instance = null;
    private static Object lock = new Object();
	
	public static VersionChecker getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new VersionChecker();
				}
			}

		}

		return instance;

	}
	
	private VersionChecker() {
		prefs = GlobalObj.g_appContext.getSharedPreferences("sp_version_update", Context.MODE_PRIVATE);
		
	}
	

	/**
	 * @return true 表示 已经更新 false表示 没有更新
	 */
	public boolean checkVersionUpdated(){

		boolean needUpdate = false;
		// With nothing stored this reads 0, so on a first run with code 5, 5 > 0 reports true.
		int oldversioncode = prefs.getInt("version_code", 0);

		PackageManager pm = GlobalObj.g_appContext.getPackageManager();

		PackageInfo packageinfo = null;
    	try {
			packageinfo = pm.getPackageInfo(GlobalObj.g_appContext.getPackageName(), 0);

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
		// If the lookup fails, this stays 0, which never exceeds a stored value, so the result is
		// false.
		int currentversionCode = 0;
    	if (packageinfo != null) {
	    	currentversionCode = packageinfo.versionCode;
		}

    	if( currentversionCode > oldversioncode ){

    		Editor editor = prefs.edit();
    		editor.putInt("version_code", currentversionCode);
    		// commit writes before true is returned, so an immediate second call sees the new code
    		// and returns false.
    		editor.commit();

			needUpdate = true;

			QRomLog.d("CustomServiceMgr", "checkVersionUpdated, is true");
    	}

    	return needUpdate;

    }
}
