/*
 * Detail record for an app, whose base info is kept typed as StoreAppBaseInfo.
 */
package com.tencent.tws.phoneside.store.protocol;

/**
 * 应用商店-详细信息-APP
 */
public class StoreAppDetailInfo extends StoreDetailInfo {

    public StoreAppBaseInfo getBaseInfo() {
        return (StoreAppBaseInfo) mBaseInfo;
    }

    public void setBaseInfo(StoreAppBaseInfo baseInfo) {
        // A null argument fails this check and throws a RuntimeException.
        if (baseInfo instanceof StoreAppBaseInfo) {
            this.mBaseInfo = baseInfo;
        } else {
            throw new RuntimeException("can not set " + baseInfo + " to StoreAppDetailInfo");
        }
    }
}
