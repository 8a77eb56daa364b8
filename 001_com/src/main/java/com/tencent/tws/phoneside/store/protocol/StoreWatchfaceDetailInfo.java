/*
 * Detail record for a watchface, whose base info is kept typed as StoreWatchfaceBaseInfo.
 */
package com.tencent.tws.phoneside.store.protocol;

public class StoreWatchfaceDetailInfo extends StoreDetailInfo {

    public StoreWatchfaceBaseInfo getBaseInfo() {
        return (StoreWatchfaceBaseInfo) mBaseInfo;
    }

    public void setBaseInfo(StoreWatchfaceBaseInfo baseInfo) {
        // A null argument fails this check and throws a RuntimeException.
        if (baseInfo instanceof StoreWatchfaceBaseInfo) {
            this.mBaseInfo = baseInfo;
        } else {
            throw new RuntimeException("can not set " + baseInfo + " to StoreWatchfaceDetailInfo");
        }
    }
}
