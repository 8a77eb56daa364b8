/*
 * Builds lists of AppSettingItem entries from the phone's installed packages and looks up a single
 * app by package name. getAllApps combines four fixed built-in entries with every installed
 * package not flagged as a system app and sorts each group on its own. It returns the WeChat entry
 * first, if WeChat is installed as a user app, then the fixed entries, then the other user apps.
 * Both lookup methods query PackageManager with GET_UNINSTALLED_PACKAGES on every call and cache
 * nothing, so each result reflects the install state at that moment.
 */
package com.tencent.tws.devicemanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.phoneside.data.AppSettingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 只显示用户主动安装的app，不显示系统内置的app，不显示系统相关的app
 */
public class AppInfoProvider {

    private final String TAG = getClass().getSimpleName();

    public static final String PKG_DIALER = "com.tencent.dialer";
    public static final String PKG_MMS = "com.tencent.mms";
    public static final String PKG_ALARM = "com.android.alarmclock";
    public static final String PKG_CALENDER = "com.android.calendar";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_WECHAT = "com.tencent.mm";

    private PackageManager packageManager;
    /**
     * The names are joined with '||' and tested by String.contains in isImportantSystemApp, so a
     * package matches when its name appears anywhere in this string.
     */
    private static final String IMPORTANT_SYSTEM_APP_PKG_LIST = "com.android.dialer||com.android.mms||com.android.alarmclock||com.android.calendar";

    public AppInfoProvider(Context context) {
        packageManager = context.getPackageManager();
    }

    public List<AppSettingItem> getAllApps() {
        QRomLog.v(TAG, "getAllApps -----------");

        List<AppSettingItem> result = new ArrayList<AppSettingItem>();
        List<AppSettingItem> openXAppSettingItems = new ArrayList<AppSettingItem>();
        List<AppSettingItem> closeXAppSettingItems = new ArrayList<AppSettingItem>();
        List<PackageInfo> installedPackageInfoList = packageManager
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        AppSettingItem item = null, item_wechat = null;

        // These four entries are added whether or not their packages are installed. Their fourth
        // argument sits where the loop passes firstInstallTime, so the values 0 to 3 fix their
        // order when the counts compared below are equal.
        openXAppSettingItems.add(new AppSettingItem(PKG_DIALER, "电话", PKG_DIALER, 0L, true));
        openXAppSettingItems.add(new AppSettingItem(PKG_MMS, "短信", PKG_MMS, 1L, true));
        openXAppSettingItems.add(new AppSettingItem(PKG_ALARM, "闹钟", PKG_ALARM, 2L, true));
        openXAppSettingItems.add(new AppSettingItem(PKG_CALENDER, "日历", PKG_CALENDER, 3L, true));

        for (PackageInfo packageInfo : installedPackageInfoList) {
            // Packages flagged FLAG_SYSTEM are skipped entirely, including a WeChat that is
            // installed as a system package.
            if (!isSystemApp(packageInfo)) {
                String pkgName = packageInfo.packageName;
                String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();

                Long firstInstallTime = Long.valueOf(packageInfo.firstInstallTime);
                // WeChat is held apart so it can be placed at the head of the result instead of
                // being sorted with the other user apps.
                if (pkgName.equals(PKG_WECHAT)) {
                    item_wechat = new AppSettingItem(pkgName, label, pkgName, firstInstallTime, false);
                } else {
                    item = new AppSettingItem(pkgName, label, pkgName, firstInstallTime, false);
                    closeXAppSettingItems.add(item);
                }
            }
        }

        // Sorts ascending by mOpenCount, then by mFirstInstallTime. Both fields are compared with
        // compareTo, so neither may be null.
        Collections.sort(openXAppSettingItems, new Comparator<AppSettingItem>() {
            @Override
            public int compare(AppSettingItem lhs, AppSettingItem rhs) {
                int result = 0;
                result = lhs.mOpenCount.compareTo(rhs.mOpenCount);
                if (result == 0) {
                    result = lhs.mFirstInstallTime.compareTo(rhs.mFirstInstallTime);
                }
                return result;
            }
        });

        // Uses the same ordering for the user apps but keys it on mCloseCount, with ties falling
        // back to the earliest install time.
        Collections.sort(closeXAppSettingItems, new Comparator<AppSettingItem>() {
            @Override
            public int compare(AppSettingItem lhs, AppSettingItem rhs) {
                int result = 0;
                result = lhs.mCloseCount.compareTo(rhs.mCloseCount);
                if (result == 0) {
                    result = lhs.mFirstInstallTime.compareTo(rhs.mFirstInstallTime);
                }
                return result;
            }
        });

        // item_wechat stays null when WeChat is not installed or is a system package.
        if (item_wechat != null) {
            result.add(item_wechat);
        }

        result.addAll(openXAppSettingItems);
        result.addAll(closeXAppSettingItems);

        return result;
    }

    /**
     * Scans the full installed list in order and stops at the first match, returning null when no
     * package has that name. pkgName must not be null because equals is called on it. Unlike
     * getAllApps, this method does not filter out system packages.
     */
    public AppSettingItem getAppByPkgName(String pkgName) {
        AppSettingItem appSettingItem = null;
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo packageInfo : packageInfoList) {
            if (pkgName.equals(packageInfo.packageName)) {
                String packageName = packageInfo.packageName;
                String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                Long firstInstallTime = Long.valueOf(packageInfo.firstInstallTime);
                appSettingItem = new AppSettingItem(pkgName, label, pkgName, firstInstallTime, false);
                break;
            }
        }
        return appSettingItem;
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        // FLAG_SYSTEM is a single bit, so any non-zero masked value means the package is installed
        // in the system image.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }

    /**
     * True only for system packages whose name occurs in the joined list, for example
     * com.android.mms. The last check excludes the framework package named android.
     */
    public static boolean isImportantSystemApp(PackageInfo packageInfo) {
        return (isSystemApp(packageInfo) && IMPORTANT_SYSTEM_APP_PKG_LIST
                .contains(packageInfo.packageName) && !"android".equals(packageInfo.packageName));
    }
}
