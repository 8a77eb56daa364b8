/*
 * Receives the phone side's decoded watchface results: replace, specified and full list queries,
 * deletion, and the watch asking the phone to refetch. WatchfaceManager holds one of these, and
 * its forwarder calls it.
 */
package com.tencent.tws.phoneside.business.watchface;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

public interface WatchfaceCallback {

    void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String newWatchfacePkgName);

    void onGetSpecifiedWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);

    void onGetAllWatchfacesRsp(long rspMsgId,int reqType, ArrayList<WatchfaceEntity> resultList);

    void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> failedToDeletePkgName);

    void onRecvGetAllWatchfaceReq();
}
