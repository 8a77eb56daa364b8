package com.tencent.tws.phoneside.watchstore;

import java.util.List;

/**
 * Carries the same load and failure callbacks as StoreCallback, minus app detail, app info and
 * refresh events.
 */
public abstract interface StoreDataListener
{
  public abstract void onAppDetailListLoaded(int paramInt, List<StoreAppDetailInfo> paramList);

  public abstract void onAppListLoaded(int paramInt, List<StoreAppInfo> paramList);

  public abstract void onBannerListLoaded(int paramInt1, int paramInt2, BannerInfoList paramBannerInfoList);

  public abstract void onDetailLoaded(int paramInt, StoreDetailInfo paramStoreDetailInfo);

  public abstract void onRequestFailed(int paramInt1, int paramInt2);
}
