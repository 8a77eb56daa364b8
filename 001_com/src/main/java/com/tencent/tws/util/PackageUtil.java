/*
 * Reads package metadata through PackageManager, returning a fixed failure value instead of
 * throwing when a package is not installed. getPkgInfoOfPkgName looks up any package with flags
 * the caller chooses, while appVerCode looks up the calling app itself.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import qrom.component.log.QRomLog;

public class PackageUtil {
    
    static public int INVALID_VER_CODE = -1;
    static public String TAG = "PackageUtil";
    
    /**
     * nFlag is passed straight to getPackageInfo; the method logs and returns null when the name
     * is unknown.
     */
    static public PackageInfo getPkgInfoOfPkgName(String strPkgName, int nFlag, Context oContext) {
        PackageInfo oPkgInfo = null;
        PackageManager pm = oContext.getPackageManager();

        try {
            oPkgInfo = pm.getPackageInfo(strPkgName, nFlag);
        } catch (PackageManager.NameNotFoundException e) {
            QRomLog.e(TAG, "getPkgInfoOfPkgName, not found pkg info of " + strPkgName);
            e.printStackTrace();
        }
        return oPkgInfo;
    }
    
    /**
     * Returns INVALID_VER_CODE, -1, when the app's own package cannot be resolved.
     */
    public static int appVerCode(Context oContext) {
        int nVerCode = -1;
        
        PackageManager packageManager = oContext.getPackageManager();
        try {
            PackageInfo oPkgInfo = packageManager.getPackageInfo(oContext.getPackageName(), 0);
            nVerCode = oPkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            QRomLog.e(TAG, "appVerCode method, cant find ");
            return INVALID_VER_CODE;
        }
        
        return nVerCode;
    }
    
    
}
