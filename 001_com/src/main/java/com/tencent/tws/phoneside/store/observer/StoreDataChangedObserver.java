/*
 * Callback contract through which store loads report back: an error tagged with its request type,
 * the app and watchface home lists with a length, single-item updates to those lists, detail
 * results and detail updates with an error code, and a page of banners given by offset and count.
 */
package com.tencent.tws.phoneside.store.observer;

import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfoList;
import com.tencent.tws.phoneside.store.protocol.StoreDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;

import java.util.List;

public interface StoreDataChangedObserver {
	
	public void onError(int requestType, int code);
	
	public void onStoreHomeAppList(int len, final List<StoreAppBaseInfo> infoList);
	public void onStoreHomeWatchfaceList(int len, final List<StoreWatchfaceBaseInfo> infoList);
	public void onStoreHomeAppListUpdate(final StoreAppBaseInfo info);
	public void onStoreHomeWatchfaceListUpdate(final StoreWatchfaceBaseInfo info);
	
	public void onStoreDetail(int errorCode, final StoreDetailInfo detailInfo);
	public void onStoreDetailUpdate(int errorCode, final StoreDetailInfo detailInfo);
	public void onStoreBannerList(int offset, int count, final StoreBannerInfoList bannerInfoList);
}
