/*
 * Each getter asks the package manager afresh, with no extra flags. When the lookup fails, every
 * getter returns an empty string rather than null.
 */
package qrom.component.wup.qua;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's own version parts of the QUA, read from its package info: the version name
 * (e.g. "2.1.3"), the same digits without dots as the channel version ("213") and the version
 * code as the build number.
 */
public class QRQuaFactoryImpl {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVNForDay(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing version name also gives an empty string, so callers never get null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppSnVer(Context context) {
        // Removes every dot, so "10.0.12" becomes "10012"; an empty name stays empty.
        return getAppVNForDay(context).replace(".", "");
    }

    public static String getAppBN(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The version code as decimal text, so 57 becomes "57".
        return info == null ? "" : String.valueOf(info.versionCode);
    }
}
