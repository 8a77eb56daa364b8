/*
 * Adapts notification database records into AppSettingItem objects for push-permission settings.
 * Every lookup goes through NotifyDatabaseUtil keyed by package name. The only write maps the push
 * flag to the record's status and saves it through the context's content resolver.
 */
package com.tencent.tws.phoneside.storage;

import android.content.Context;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.data.AppSettingItem;
import com.tencent.tws.phoneside.notifications.NotifyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qrom.component.log.QRomLog;

public class AppListDB {
    private static AppListDB mDatabase;
    private Context mContext;
    private static final String TAG = "AppListDB";

    /**
     * Lazily created without locking; the context given on the first call is the one kept for
     * later writes.
     */
    public static AppListDB getInstance(Context context) {
        if (mDatabase == null) {
            mDatabase = new AppListDB(context);
        }
        return mDatabase;
    }

    public AppListDB(Context context) {
        mContext = context;
    }

    public void updateApp(String appId, AppSettingItem data) {
        NotifyApp app = NotifyDatabaseUtil.getNotifyApp(appId);
        if (app != null) {
            // Status is stored as 1 when push is open and 0 otherwise; only this field of the
            // record is changed.
            app.status = data.isOpenPush ? 1 : 0;
            NotifyDatabaseUtil.updateDb(mContext.getContentResolver(), app);
        } else {
            QRomLog.w(TAG, "updateApp 数据库为空");
        }
    }

    public void delApp(String appId) {
    }

    public AppSettingItem getApp(String pkgName) {
        NotifyApp app = NotifyDatabaseUtil.getNotifyApp(pkgName);
        if (app == null) {
            return null;
        } else {
            return fromNotifyApp(app);
        }
    }

    public void init() {
        return;
    }

    /**
     * Has no effect for a package without a record, since getApp returns null; otherwise the
     * record is fetched twice, once here and again in updateApp.
     */
    public void setNotifyStatus(String pkgName, boolean isOpen) {
        AppSettingItem item = getApp(pkgName);
        if (item != null) {
            item.isOpenPush = isOpen;
            updateApp(pkgName, item);
        }
    }

    public boolean isOpenNotify(String pkgName) {
        // The app's own package always counts as allowed, without a database lookup; an unknown
        // package counts as not allowed.
        if (TheApplication.getInstance().getPackageName().equals(pkgName)) {
            return true;
        }

        NotifyApp app = NotifyDatabaseUtil.getNotifyApp(pkgName);
        if (app == null) {
            return false;
        }

        return app.isAllowPush();
    }

    public Map<String, AppSettingItem> getOtherSelecteItems() {
        return new HashMap<String, AppSettingItem>();
    }

    public List<AppSettingItem> getAppSettingItems() {
        List<AppSettingItem> allList = new ArrayList<AppSettingItem>();
        ArrayList<NotifyApp> list = NotifyDatabaseUtil.getAllNotifyData();
        if (list != null) {
            for (NotifyApp app : list) {
                allList.add(fromNotifyApp(app));
            }
        }
        return allList;
    }

    //将数据库的NotifyApp类转为AppSettingItem对象
    private AppSettingItem fromNotifyApp(NotifyApp app) {
        AppSettingItem item = new AppSettingItem();
        item.isOpenPush = app.isAllowPush();
        item.mAppId = app.pkg;
        item.mPkgName = app.pkg;
        item.isShowInMain = app.isShowMain;
        return item;
    }
}
