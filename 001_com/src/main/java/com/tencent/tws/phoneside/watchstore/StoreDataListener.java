/*
 * Narrower callback set than StoreCallback: list loads, banner loads, detail loads and failures;
 * failures carry an operType rather than a storeType.
 */
package com.tencent.tws.phoneside.watchstore;

import java.util.List;

public abstract interface StoreDataListener
{
  public abstract void onAppDetailListLoaded(int total, List<StoreAppDetailInfo> appInfos);

  public abstract void onAppListLoaded(int total, List<StoreAppInfo> appInfos);

  public abstract void onBannerListLoaded(int storeType, int total, BannerInfoList list);

  public abstract void onDetailLoaded(int storeType, StoreDetailInfo detailInfo);

  public abstract void onRequestFailed(int operType, int errCode);
}
