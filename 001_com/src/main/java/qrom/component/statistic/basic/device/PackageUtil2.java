/*
 * Finds the packages that carry the statistics provider and picks the one that serves this app,
 * preferring the system service when it is present. getRomApps stores the application context in
 * sContext, and isHostSystem reads that field, so the system check gives false until getRomApps
 * has run once in the process. getHostPackage(Context) checks the system first, so when no earlier
 * call has set sContext it falls through to the ROM package, and that lookup sets sContext for
 * later calls.
 */
package qrom.component.statistic.basic.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.tencent.tws.provider.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * Which installed packages carry the statistics provider (authority
 * "package.rom.QStatisticRomProvider", the "ROM apps"), and whether the phone's system hosts the
 * statistics service itself (system service "qrom_framework_stat", package "android").
 */
public class PackageUtil2 {
    private static final String TAG = "QStatPackageUtil";
    private static final String HOST_SYSTEM_PACKAGE = "android";
    /**
     * Shared by all callers; every getRomApps call writes it and only isHostSystem reads it.
     */
    private static Context sContext;

    /** The installed packages whose provider has the statistics authority, this app's first. */
    public static List<String> getRomApps(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<String> apps = new ArrayList<String>();
        try {
            List<ProviderInfo> providers = context.getPackageManager().queryContentProviders(null, 0, 0);
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    // A package matches when its provider's authority equals the one CommonUtils
                    // derives from that package's own name; the contains check keeps a package
                    // with several matching providers to one entry.
                    if (info.authority != null && info.authority.equals(CommonUtils.getProviderAuthority(info.packageName))
                            && !apps.contains(info.packageName)) {
                        if (info.packageName.equals(context.getPackageName())) {
                            // Putting this app at the front makes getRomPackage return it ahead of
                            // any other match.
                            apps.add(0, info.packageName);
                        } else {
                            apps.add(info.packageName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure the packages found so far are returned, and the list may be empty.
            QRomLog.w(TAG, e);
        }
        return apps;
    }

    /** The package whose provider keeps the statistics: the first ROM app, "" when there is none. */
    public static String getRomPackage(Context context) {
        List<String> apps = getRomApps(context);
        return apps.isEmpty() ? "" : apps.get(0);
    }

    /** The package of the phone's system, which would host the statistics service. */
    public static String getHostPackage() {
        return HOST_SYSTEM_PACKAGE;
    }

    /** The package whose provider serves the statistics requests of this app. */
    public static String getHostPackage(Context context) {
        return isHostSystem() ? HOST_SYSTEM_PACKAGE : getRomPackage(context);
    }

    public static String getPackageName(Context context) {
        return getHostPackage(context);
    }

    /** Whether the phone's system runs the statistics service. */
    public static boolean isHostSystem() {
        try {
            return sContext != null && sContext.getSystemService("qrom_framework_stat") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the shared statistics folder of the system can be written. */
    public static boolean isSrcConfigEnabled() {
        // canWrite gives false when the folder does not exist as well as when it cannot be
        // written.
        return new File(CommonUtils.ensureStatDataDir()).canWrite();
    }

    public static void log(String msg) {
        QRomLog.d(TAG, msg);
    }

    public static void logMessage(String msg) {
        QRomLog.d(TAG, msg);
    }
}
