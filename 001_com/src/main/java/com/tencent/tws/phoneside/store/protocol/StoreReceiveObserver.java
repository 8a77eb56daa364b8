package com.tencent.tws.phoneside.store.protocol;

import java.util.List;

/**
 * 手机商店获取到数据的模块需要实现的对象。
 */
public interface StoreReceiveObserver {

    /**
     * phoneside的手机商店首页的watchface列表
     */
    public void onStoreHomeWatchfaceList(int requestType, List<StoreWatchfaceBaseInfo> storeWatchfaceBaseInfos);

    /**
     * phoneside的手机商店首页的bannerlist
     */
    public void onStoreBannerList(int requestType, int resultCode, final StoreBannerInfoList storeBannerInfoList);

    /**
     * phoneside的手机商店首页的app列表
     */
    public void onStoreHomeAppList(int requestType, List<StoreAppBaseInfo> storeAppBaseInfos);

    /**
     * phoneside的应用商店的详细信息
     */
    public void onStoreDetail(int requestType, StoreDetailInfo appDetailInfo);

    /**
     * 应用商店-错误信息
     */
    public void onError(int requestType, int errType);

}
