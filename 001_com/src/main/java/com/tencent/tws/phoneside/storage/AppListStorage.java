/*
 * Reads and updates per-package notification switches kept as notify records reached through
 * CommonUtils, converting between those records and AppInfo objects. setAppEnabled reads a record
 * via getApp, sets openPush and writes it back via updateApp, so a package without a record is
 * left untouched.
 */
package com.tencent.tws.phoneside.storage;

import android.content.Context;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.appinfo.AppInfo;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;

public final class AppListStorage {

    private static AppListStorage instance = null;

    /**
     * Creation is not synchronized; the context from the first caller is the one kept.
     */
    public static AppListStorage getInstance(Context context) {
        if (instance == null) {
            instance = new AppListStorage(context);
        }
        return instance;
    }

    private Context context = null;

    private AppListStorage(Context context) {
        this.context = context;
    }

    /**
     * Only openPush from appInfo is written, stored as status 1 or 0; when there is no stored
     * record, nothing is written and a warning is logged.
     */
    public final void updateApp(String packageName, AppInfo appInfo) {
        AppNotifyInfo info = CommonUtils.getNotifyRecordForUin(packageName);


        if (info != null) {
            info.status = (appInfo.openPush ? 1 : 0);
            CommonUtils.updateNotifyRecord(context.getContentResolver(), info);
        } else {
            QRomLog.w("AppListDB", "updateApp 数据库为空");
        }
    }

    public final AppInfo getApp(String packageName) {
        AppNotifyInfo info = CommonUtils.getNotifyRecordForUin(packageName);

        AppInfo appInfo = null;
        // A null result tells callers such as setAppEnabled that the package has no record.
        if (info == null) {

            return null;
        } else {
            appInfo = new AppInfo();
            appInfo.openPush = info.isNotifyAllowed();
            appInfo.appId = info.pkg;
            appInfo.packageName = info.pkg;
            appInfo.showInMain = info.showUi;
        }


        return appInfo;
    }


    public final void setAppEnabled(String packageName, boolean enabled) {
        AppInfo appInfo = getApp(packageName);

        if (appInfo != null) {
            appInfo.openPush = enabled;
            updateApp(packageName, appInfo);
        }
    }

    public static boolean isPackageEnabled(String packageName) {
        boolean ret = false;

        // The running application's own package counts as enabled without a record lookup; any
        // other package with no record counts as disabled.
        if ((TheApplication.getInstance().getPackageName()).equals(packageName)) {
            ret = true;
        } else {
            AppNotifyInfo info = CommonUtils.getNotifyRecordForUin(packageName);

            if (info == null) {
                ret = false;
            } else {
                ret = info.isNotifyAllowed();
            }
        }

        return ret;
    }
}
