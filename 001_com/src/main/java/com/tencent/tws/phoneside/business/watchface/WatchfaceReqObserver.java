/*
 * Receives the watchface replies that WatchfaceManagerBusiness forwards, plus a notice that the
 * watch itself asked for the full list. Only one implementer is set at a time, and replies that
 * arrive without one are logged and dropped.
 */
package com.tencent.tws.phoneside.business.watchface;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

public interface WatchfaceReqObserver {
    public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName);
    public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);
    public void onGetAllWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);
    public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> failedDeletePkgNameList);
    public void onRecvGetAllWatchfaceReqFromWatch();
}
