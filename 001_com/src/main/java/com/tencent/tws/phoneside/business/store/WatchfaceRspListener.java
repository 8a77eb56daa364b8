/*
 * Applies watchface responses from the watch to a StoreBusiness instance: setting the face in use,
 * fetching one face, syncing the full list and deleting faces. The response handlers hand each
 * response to a StoreBusiness access method and then need a device id from WatchInfoManager's
 * cached watch info. They edit store.watchfaces under store.watchfaceLock and then call
 * access$8100. A watch request for all faces starts a new list request without icons.
 */
package com.tencent.tws.phoneside.business.store;

import android.text.TextUtils;

import com.tencent.tws.phoneside.business.db.AppWatchfaceDao;
import com.tencent.tws.phoneside.business.watchface.WatchfaceCallback;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.util.FileUtils;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

final class WatchfaceRspListener implements WatchfaceCallback {
    
    private StoreBusiness store;

    WatchfaceRspListener(StoreBusiness store) {
        this.store = store;
    }
    
    @Override
    public final void onReplaceWatchfaceRsp(long rspMsgId, int requestType, String pkgName) {
        // 设置表盘rsp
        QRomLog.d("StoreBusiness", "onReplaceWatchfaceRsp, thread id is : " + Thread.currentThread().getId());
        // This is forwarded before the device id check, so it runs even when no device id is
        // cached.
        StoreBusiness.access$7300(store, rspMsgId, requestType, pkgName);

        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d("StoreBusiness", "deviceId is empty");
            return;
        }
        // Every entry is rewritten: the one whose pkgName equals the response's is set in use, all
        // others are cleared, and each is saved with flag 1. With faces a, b and c and pkgName b,
        // b is set in use, a and c are cleared, and three saves follow. An unknown pkgName clears
        // them all.
        synchronized (store.watchfaceLock) {
            final int count = store.watchfaces.size();
            for (int i = 0; i < count; i++) {
                WatchfaceEntity watchface = store.watchfaces.get(i);
                if (watchface.pkgName.equals(pkgName)) {
                    watchface.setUsing(true);
                } else {
                    watchface.setUsing(false);
                }
                AppWatchfaceDao.saveWatchface(store.context, watchface, deviceId, 1);
            }
        }
        StoreBusiness.access$8100(store, false);
    }

    @Override
    public final void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int requestType,
            ArrayList<WatchfaceEntity> watchfaces) {
        // 获取单个表盘rsp
        StoreBusiness.access$7400(store, rspMsgId, requestType, watchfaces);
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d("StoreBusiness", "deviceId is empty");
            return;
        }
        // 不带图标，不通知ui
        if (requestType == 1) {
            QRomLog.d("StoreBusiness", "onGetSpecifiedPkgWatchfacesRsp, no icon, dont notify ui of (myWatchAndApp)");
            return;
        }
        if (watchfaces == null || watchfaces.size() == 0) {
            QRomLog.e("StoreBusiness", "onGetSpecifiedPkgWatchfacesRsp, watchfaceList is empty");
            return;
        }
        // Only the first face of the response is used; any further entries are ignored.
        WatchfaceEntity watchface = watchfaces.get(0);
        
        // 存入数据库
        AppWatchfaceDao.saveWatchface(store.context, watchface, deviceId, 0);
        boolean needUpdateUI = false;
        boolean isNew = true;
        synchronized (store.watchfaceLock) {
            // 更新表盘路径
            int count = store.watchfaces.size();
            // The loop does not stop at a match, so every entry with this package name gets the
            // new filePath.
            for (int i = 0; i < count; i++) {
                WatchfaceEntity tmp = store.watchfaces.get(i);
                if (tmp.pkgName.equals(watchface.pkgName)) {
                    tmp.filePath = watchface.filePath;
                    needUpdateUI = true;
                    isNew = false;
                }
            }
            // 显示新表盘
            if (isNew) {
                store.watchfaces.add(watchface);
                needUpdateUI = true;
            }
            if (needUpdateUI) {
                // Unlike the other handlers, this one calls access$8100 while watchfaceLock is
                // still held, with isNew telling whether a face was added.
                StoreBusiness.access$8100(store, isNew);
            }
        }
    }

    @Override
    public final void onGetAllWatchfacesRsp(long rspMsgId, int requestType,
            ArrayList<WatchfaceEntity> watchfaceList) {
        // An empty or null list returns before access$8400, so such a response is not forwarded at
        // all.
        if(null == watchfaceList || 0 == watchfaceList.size()) {
            QRomLog.d("StoreBusiness", "watchfaceList rsp from watch is empty, return");
            return ;
        }
        QRomLog.d("StoreBusiness", "onGetAllWatchfacesRsp, rspMsgId = " + rspMsgId + ", reqType = " + requestType + "watchfacelist size = " + watchfaceList.size());
        StoreBusiness.access$8400(store, rspMsgId, requestType, watchfaceList);

        QRomLog.d("StoreBusiness", "onGetAllWatchfacesRsp, thread id is : " + Thread.currentThread().getId());
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d("StoreBusiness", "deviceId is empty");
            return;
        }
        
        // A response whose id differs from store.watchfaceReqId is only logged, and requestType 0
        // does nothing further. Only a matching id with a non-zero requestType changes state.
        if (store.watchfaceReqId != rspMsgId) {
            QRomLog.e("StoreBusiness", "mGetWatchfaceInfosReqId != rspMsgId");
        } else if (requestType != 0) {
            int ii;
            // 从安装管理中移除手表同步过来的表盘
            if (null != watchfaceList) {
                for (ii = 0; ii < watchfaceList.size(); ii++) {
                    WatchfaceEntity watchfaceEntry = watchfaceList.get(ii);
                    InstallationManager.getInstance(store.context).removeEntity(watchfaceEntry.pkgName);
                }
                // resetStates runs once, after all removals.
                InstallationManager.getInstance(store.context).resetStates();
            }
            
            final ArrayList<WatchfaceEntity> uiList;
            synchronized (store.watchfaceLock) {
                // 首次同步表盘时（即ui对象中的列表count为0）， 直接通知ui
                if (0 == store.watchfaces.size()) {
                    QRomLog.d("StoreBusiness", "ui watchface list size is 0, add list from watch rsp to uiList whose size is " + watchfaceList.size() + " notify ui update, and to get icon from watch");
                    store.watchfaces.addAll(watchfaceList);
                    StoreBusiness.access$8100(store, true);
                    // 从手表获取图标
                    StoreBusiness.access$7900(store, store.watchfaces, deviceId, 1);
                    store.watchfaceIconsPending = true;
                    QRomLog.d("StoreBusiness", "syncWatchfaceFromWatchDone = true");
                    return;
                } else {
                    // uiList为当前ui显示的表盘集合
                    uiList = (ArrayList<WatchfaceEntity>) store.watchfaces.clone();

                    // 构造新的watchfaceList
                    ArrayList<WatchfaceEntity> watchfaceList2 = new ArrayList<WatchfaceEntity>();
                    // access$8000 receives the watch list, the UI copy and a new empty list.
                    // access$7800 is then given the device id and uiList while the lock is still
                    // held.
                    StoreBusiness.access$8000(store, watchfaceList, deviceId, uiList, watchfaceList2);
                }
                StoreBusiness.access$7800(store, deviceId, uiList);
            }
            // 更新ui
            QRomLog.d("StoreBusiness", "syncWatchfaceFromWatchDone = true");
            // Unlike the first-sync path, this path ends by calling onDataReady when a listener is
            // set.
            store.watchfaceIconsPending = true;
            StoreBusiness.access$8100(store, true);
            if (store.listener != null) {
                store.listener.onDataReady();
            }
        }
    }

    @Override
    public final void onDeleteWatchfacesRsp(long rspMsgId, int requestType,
            ArrayList<String> pkgNameList) {
        StoreBusiness.access$8700(store, rspMsgId, requestType, pkgNameList);
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d("StoreBusiness", "deviceId is empty");
            return;
        } 
        
        // A null list stops here, but an empty list falls through and changes nothing.
        if (pkgNameList == null) {
            QRomLog.e("StoreBusiness", "onDeleteWatchfacesRsp, pkgNameList is empty");
            return;
        }
        
        boolean needUpdateUI = false;
        int size = pkgNameList.size();
        for (int i = 0; i < size; i++) {
            String pkgName = pkgNameList.get(i);
            // The install record and database row are removed for every name, even one absent from
            // store.watchfaces. The lock is taken once per name.
            InstallationManager.getInstance(store.context).removeEntity(pkgName);
            AppWatchfaceDao.deleteApp(store.context, pkgName, deviceId);
            synchronized (store.watchfaceLock) {
                int count = store.watchfaces.size();
                for (int j = 0; j < count; j++) {
                    WatchfaceEntity watchface = store.watchfaces.get(j);
                    if (watchface.pkgName.equals(pkgName)) {
                        needUpdateUI = true;
                        // Only the first face with this package name is removed, along with the
                        // file at its filePath.
                        store.watchfaces.remove(j);
                        FileUtils.deleteFile(watchface.filePath);
                        break;
                    }
                }
            }
        }
        if (needUpdateUI) {
            StoreBusiness.access$8100(store, false);
        }
    }

    @Override
    public final void onRecvGetAllWatchfaceReqFromWatch() {
        QRomLog.d("StoreBusiness", "onRecvGetAllWatchfaceReqFromWatch, getAllWatchfaceInfosFromWatchWithoutIcon");
        // A request from the watch triggers a fresh watchface list request.
        store.getAllWatchfaceInfosFromWatchWithoutIcon();
    }

}
