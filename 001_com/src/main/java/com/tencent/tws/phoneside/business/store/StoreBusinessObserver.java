/*
 * Declares the callbacks a store business layer uses to report app and watchface events to its
 * listeners: list-change notices, database list results for a device id, and replies to requests
 * carrying a request or message id with an error code or result list. Implementers that need only
 * some of these can extend StoreBusinessAbstractObserver.
 */
package com.tencent.tws.phoneside.business.store;

import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;
import java.util.List;

public interface StoreBusinessObserver {
    public void onAppListChanged(boolean willGetFromNet);
    public void onRspAppListInDb(String deviceId);// db列表返回后由业务返回给ui
    public void onAppListReceived(long reqId, int error, List<AppEntity> entityList);
    public void packageDeleted(String packageName, int deleteResult);

    public void onWatchfaceListChanged(boolean willGetFromNet);
    public void onRspWatchfaceListInDb(String deviceId);// db列表返回后由业务返回给ui
    public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName);
    public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);
    public void onGetAllWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);
    public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> failedDeletePkgNameList);

}
