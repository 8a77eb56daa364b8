/*
 * Receives package-manager callbacks for the paired watch and applies them to a StoreBusiness
 * instance. An uninstall result removes the app from install records, the database, the in-memory
 * apps list and its cached file. An app-list response is passed to StoreBusiness for conversion
 * and then routed by request kind. Both paths read the device id from WatchInfoManager's cached
 * watch info, and edits to store.apps happen under store.appLock.
 */
package com.tencent.tws.phoneside.business.store;

import android.text.TextUtils;

import com.tencent.tws.packagemanager.AppEventCallback;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.db.AppWatchfaceDao;
import com.tencent.tws.phoneside.business.db.AppWatchfaceDbHelper;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.my.app.AppEntry;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;
import com.tencent.tws.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

final class PackageEventListener implements AppEventCallback{
    
    private StoreBusiness store;

    PackageEventListener(StoreBusiness store) {
        this.store = store;
    }
    
    @Override
    public final void onPackageResult(String pkgName, int code) {
        QRomLog.i("StoreBusiness", "packageDeleted pkgName = " + pkgName + ", returnCode = " + code);
        // Only code 1 counts as success; any other code is logged and nothing else happens.
        if (code != 1) {
            QRomLog.e("StoreBusiness", "packageDeleted2 pkgName = " + pkgName + ", returnCode = " + code);
        } else {
            // These two calls run before the device id and package name are checked, so they
            // happen even when either is empty.
            StoreBusiness.access$7700(store, pkgName, code);
            InstallationManager.getInstance(store.context).removeEntity(pkgName);

            String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
            if (TextUtils.isEmpty(deviceId)) {
                QRomLog.d("StoreBusiness", "deviceId is empty");
                return;
            }
            if (TextUtils.isEmpty(pkgName)) {
                QRomLog.e("StoreBusiness", "packageDeleted, pkgName is empty");
                return;
            }
            
            // 更新名字集合
            boolean needUpdateUI = false;
            // The database row is deleted outside appLock; only the list edit below is done under
            // the lock.
            AppWatchfaceDao.deleteApp(store.context, pkgName, deviceId);
            synchronized (store.appLock) {
                final int count = store.apps.size();
                for (int i = 0; i < count; i++) {
                    AppEntry appEntry = store.apps.get(i);
                    if (appEntry.pkgName.equals(pkgName)) {
                        // Removing and then breaking at once keeps the fixed-count loop in bounds.
                        // Only the first entry with this package name is removed, together with
                        // the file at its filePath.
                        store.apps.remove(i);
                        FileUtils.deleteFile(appEntry.filePath);
                        needUpdateUI = true;
                        break;
                    }
                }
            }
            if (needUpdateUI) {
                // access$8500 is called after the lock is released, and only when an entry was
                // actually removed.
                StoreBusiness.access$8500(store, false);
            }
        }
    }
    
    @Override
    public final void onAppListResult(long rspMsgId, int reqType, int requestType,
            List<AppItemInfo> appList) {
        QRomLog.d("StoreBusiness", "onAppListReceived, thread id is : " + Thread.currentThread().getId());
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            // The response is still passed to access$7500, here with a null list.
            StoreBusiness.access$7500(store, rspMsgId, requestType, null);
            QRomLog.e("StoreBusiness", "deviceId is empty");
            return;
        }
        if (null == appList || 0 == appList.size()) {
            StoreBusiness.access$7500(store, rspMsgId, requestType, null);
            QRomLog.e("StoreBusiness", "onAppListReceived, list is empty");
            // Per the log below, reqType 0 means the full app list. An empty full list therefore
            // clears the in-memory apps, this device's rows with data_type 0 and its icon
            // directory, then calls access$8500.
            if (reqType == 0) {
                synchronized (store.appLock) {
                    // 清空名字集合, 触发updateUI，则界面上应用列表清空
                    store.apps.clear();
                }
                // 清空数据库中该设备的应用数据
                AppWatchfaceDbHelper.getInstance(store.context).delete("my_app_and_watchface_table",
                        "device_id=? and data_type=?", new String[]{deviceId, String.valueOf(0)});
                // 删除缓存图片
                FileUtils.deleteFile(TheApplication.appIconDir + deviceId);
                StoreBusiness.access$8500(store, true);
                
                store.appIconsPending = true;
            }
            return ;
        }
        QRomLog.d("StoreBusiness", "onAppListReceived, rspMsgId = " + rspMsgId + ", flag = " + reqType + ", withIcon = " + requestType + "applist size = " + appList.size());
        ArrayList<AppEntry> appEntityList = new ArrayList<AppEntry>();
        // access$7200 returns the list used from here on and also fills appEntityList, which is
        // what gets reported when the returned list is null or empty.
        ArrayList<AppEntry> resultList = StoreBusiness.access$7200(store, requestType, appList, deviceId, appEntityList);
        if (resultList == null || resultList.size() == 0) {
            StoreBusiness.access$7500(store, rspMsgId, requestType, appEntityList);
            QRomLog.e("StoreBusiness", "appEntityList is empty");
            return;
        }
        StoreBusiness.access$7500(store, rspMsgId, requestType, resultList);
        QRomLog.d("StoreBusiness", "flag : " + reqType + "(0 all app; 1 partical app), withIcon : " + requestType + "(0 without icon; 1 with icon)");
        // requestType 0 means without icons and 1 means with icons. A full list without icons goes
        // to onAppInfoReceived, and any list with icons goes to access$7600. A partial list
        // without icons is only reported.
        if (0 == requestType && 0 == reqType) {
            store.onAppInfoReceived(rspMsgId, resultList, deviceId);
        } else if (1 == requestType) {
            // 获取应用大图标请求rsp
            StoreBusiness.access$7600(store, rspMsgId, resultList, deviceId);
        }
    }
}
