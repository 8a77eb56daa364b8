/*
 * Thin static shortcuts: the install check goes to AppInstallChecker, and the API level of the
 * running platform comes from Build.VERSION.SDK_INT.
 */
package com.tencent.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {
    public static boolean checkAppInstalled(Context context, String packageName) {
        return AppInstallChecker.isAppInstalled(context, packageName);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
