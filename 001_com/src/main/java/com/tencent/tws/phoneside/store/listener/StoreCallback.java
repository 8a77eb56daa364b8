package com.tencent.tws.phoneside.store.listener;

import com.tencent.tws.phoneside.watchstore.BannerInfoList;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.phoneside.watchstore.StoreDetailInfo;

import java.util.List;

/**
 * Receives store results. Compared with StoreDataListener, it adds callbacks for a single app
 * detail, a single app info and a detail refresh.
 */
public abstract interface StoreCallback
{
  public abstract void onAppDetailListLoaded(int paramInt, List<StoreAppDetailInfo> paramList);

  public abstract void onAppDetailLoaded(StoreAppDetailInfo paramStoreAppDetailInfo);

  public abstract void onAppInfoLoaded(StoreAppInfo paramStoreAppInfo);

  public abstract void onAppListLoaded(int paramInt, List<StoreAppInfo> paramList);

  /**
   * The banner list can carry a null or an empty item list.
   */
  public abstract void onBannerListLoaded(int paramInt1, int paramInt2, BannerInfoList paramBannerInfoList);

  public abstract void onDetailLoaded(int paramInt, StoreDetailInfo paramStoreDetailInfo);

  public abstract void onDetailRefreshed(int paramInt, StoreDetailInfo paramStoreDetailInfo);

  public abstract void onRequestFailed(int paramInt1, int paramInt2);
}
