/*
 * Answers whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package com.tencent.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {
    /** Whether a package of that name is installed on the phone. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 fetch only basic info. The result is discarded; only whether an exception is
            // thrown matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
