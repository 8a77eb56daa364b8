/*
 * Gives every StoreBusinessObserver callback an empty body. A listener can extend this class and
 * override only the events it needs, and any callback it leaves alone ignores its event.
 */
package com.tencent.tws.phoneside.business.store;

import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract although it declares no abstract method, so callers create a subclass, possibly an
 * anonymous one, instead of instantiating this class directly.
 */
public abstract class StoreBusinessAbstractObserver implements StoreBusinessObserver{

    @Override
    public void onAppListReceived(long reqId, int error, List<AppEntity> entityList) {}

    @Override
    public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {}

    @Override
    public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList) {}

    @Override
    public void onGetAllWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList) {}

    @Override
    public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> failedDeletePkgNameList) {}

    @Override
    public void onAppListChanged(boolean willGetFromNet) {}

    @Override
    public void onRspAppListInDb(String deviceId) {}

    @Override
    public void onRspWatchfaceListInDb(String deviceId) {}

    @Override
    public void onWatchfaceListChanged(boolean willGetFromNet) {}

    @Override
    public void packageDeleted(String packageName, int deleteResult) {}
}
