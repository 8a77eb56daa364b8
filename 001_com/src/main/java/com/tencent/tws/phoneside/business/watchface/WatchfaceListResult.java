/*
 * Holds a converted watchface list together with the message id it answers and its request type,
 * exposing them through getters only. WatchfaceCommandHandler builds it, and the forwarder unpacks
 * it before calling the callback.
 */
package com.tencent.tws.phoneside.business.watchface;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

// 已处理过的表盘列表
public final class WatchfaceListResult {
    private long msgId;
    private int reqType;
    private ArrayList<WatchfaceEntity> watchfaceList;

    public WatchfaceListResult(long msgId, int reqType,
                               ArrayList<WatchfaceEntity> watchfaceList) {
        super();
        this.msgId = msgId;
        this.reqType = reqType;
        this.watchfaceList = watchfaceList;
    }
    
    public final int getReqType() {
        return reqType;
    }

    public final long getMsgId() {
        return msgId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every other holder
     * of this result.
     */
    public final ArrayList<WatchfaceEntity> getWatchfaceList() {
        return watchfaceList;
    }

}
