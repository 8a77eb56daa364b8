/*
 * Static helpers for downloads and installed apps. A URL counts as an APK download only when it is
 * non-empty and ends in .apk. Installed-app checks and launches go through the PackageManager.
 * Download folders sit under a twsDeviceManager folder on external storage and are created on
 * first use.
 */
package com.tencent.tws.phoneside.market.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class OptUtil {
    private static final String TAG = "OptUtil";

    public static boolean isDownloadApk(String downloadUrl) {
        // The suffix test is case-sensitive, so "x.APK" or a URL with a query string after ".apk"
        // returns false.
        return !TextUtils.isEmpty(downloadUrl) && downloadUrl.endsWith(".apk");
    }

    public static boolean isAppExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    public static boolean OpenAppByPackageName(Context mContext, String packageName) {
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = new Intent();
        try {
            // Any exception thrown while getting the launch intent or starting the activity gives
            // false instead of propagating to the caller.
            intent = packageManager.getLaunchIntentForPackage(packageName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static File getDownloadDir() {
        return getSDCardDir("Download");
    }

    public static File getSDCardDir(String dir) {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator + "twsDeviceManager";
        File finalPath = new File(path, dir);
        // The result of mkdirs is ignored, which also creates twsDeviceManager when it is absent;
        // the File is returned whether or not creation succeeded.
        if (!finalPath.exists())
            finalPath.mkdirs();
        return finalPath;
    }
}
