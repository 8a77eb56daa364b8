/*
 * Lazily creates a single shared instance that detects the first check after an app upgrade. It
 * compares the installed versionCode with the last one saved in its own preferences file. When the
 * installed code is higher, checkVersionUpdated saves it and returns true, so each upgrade reports
 * true once. GlobalObj.g_appContext must be set before the first getInstance call, because the
 * constructor opens the preferences through it.
 */
package com.tencent.tws.phoneside.custom;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

public class CustomServiceMgr {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * threads that skip the synchronized block.
     */
    private static volatile CustomServiceMgr instance = null;
    private static Object lockObject = new Object();
    private final String TAG = "CustomServiceMgr";
    private final String SP_VERSION_UPDATE = "sp_version_update";
    private final String KEY_VERSION_CODE = "version_code";

    private SharedPreferences sharedPreferences;

    private CustomServiceMgr() {
        sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(SP_VERSION_UPDATE, 0);
    }

    public static CustomServiceMgr getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new CustomServiceMgr();
                }
            }
        }
        return instance;
    }
    
    public boolean checkVersionUpdated() {
        boolean result = false;
        
        // The saved code defaults to 0, so the first check on a version whose code is greater than
        // 0 returns true.
        int lastVersionCode = getLastVersionCode();
        
        PackageManager pm = GlobalObj.g_appContext.getPackageManager();
        PackageInfo packInfo = null;
		try {
			packInfo = pm.getPackageInfo(GlobalObj.g_appContext.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// If the package lookup fails, the current code stays 0. Since the saved value is only
		// ever written when it is greater than a prior value of at least 0, the comparison then
		// fails and the method returns false.
		int currentVersionCode = 0;
		if (packInfo != null) {
			currentVersionCode = packInfo.versionCode;
		}
        
		// Example: saved 5 and installed 6 writes 6 and returns true; the next call compares 6
		// with 6 and returns false. A downgrade also returns false and leaves the saved code as it
		// is.
		if (currentVersionCode > lastVersionCode) {
		    setVersionCode(currentVersionCode);
		    QRomLog.d(TAG, "checkVersionUpdated, is true");
		    result = true;
		}
		
        return result;
    }
    
    private void setVersionCode(int versionCode) {
        Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_VERSION_CODE, versionCode);
        editor.commit();
    }
    
    private int getLastVersionCode() {
        return sharedPreferences.getInt(KEY_VERSION_CODE, 0);
    }
}
