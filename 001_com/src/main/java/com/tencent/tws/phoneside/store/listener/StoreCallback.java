/*
 * Callback contract through which store results reach a receiver: app lists and app details in
 * pages with a total, a single app info or detail, banner lists, detail loads and refreshes, or a
 * failure code. The banner, detail and failure events carry a storeType so one receiver can tell
 * store kinds apart.
 */
package com.tencent.tws.phoneside.store.listener;

import com.tencent.tws.phoneside.watchstore.BannerInfoList;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.phoneside.watchstore.StoreDetailInfo;

import java.util.List;

/**
 * Unlike StoreDataListener, it adds single-item app info and detail callbacks and a separate
 * refresh event for detail data.
 */
public abstract interface StoreCallback
{
  public abstract void onAppDetailListLoaded(int total, List<StoreAppDetailInfo> appInfos);

  public abstract void onAppDetailLoaded(StoreAppDetailInfo appDetailInfo);

  public abstract void onAppInfoLoaded(StoreAppInfo appInfo);

  public abstract void onAppListLoaded(int total, List<StoreAppInfo> appInfos);

  public abstract void onBannerListLoaded(int storeType, int total, BannerInfoList list);

  public abstract void onDetailLoaded(int storeType, StoreDetailInfo detailInfo);

  public abstract void onDetailRefreshed(int storeType, StoreDetailInfo detailInfo);

  public abstract void onRequestFailed(int storeType, int errCode);
}
