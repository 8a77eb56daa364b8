/*
 * Holds one processed get-all-watchfaces reply: its message id, the request type it answers and
 * the watchface list. WatchfaceManagerBusiness's listener unpacks it into the three arguments of
 * WatchfaceReqObserver.onGetAllWatchfacesRsp.
 */
package com.tencent.tws.phoneside.business.watchface;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

public class WatchfaceGetAllDealedRsp {
    private long rspId;
    private int reqType;
    private ArrayList<WatchfaceEntity> watchfaceEntityList;

    public WatchfaceGetAllDealedRsp(long rspId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList){
        this.rspId = rspId;
        this.reqType = reqType;
        // Stores the caller's list by reference, so later changes to that list show through
        // getWatchfaceEntityList.
        this.watchfaceEntityList = watchfaceEntityList;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public long getRspId() {
        return rspId;
    }

    public void setRspId(long rspId) {
        this.rspId = rspId;
    }

    public ArrayList<WatchfaceEntity> getWatchfaceEntityList() {
        return watchfaceEntityList;
    }

    public void setWatchfaceEntityList(ArrayList<WatchfaceEntity> watchfaceEntityList) {
        this.watchfaceEntityList = watchfaceEntityList;
    }
}
