/*
 * Detail holder whose base record is a StoreAppInfo, giving typed access to the inherited
 * protected field for watchface details.
 */
package com.tencent.tws.phoneside.watchstore;

public final class StoreWatchfaceDetailHolder extends StoreDetailInfo
{
  public final StoreAppInfo getWatchfaceDetail()
  {
    return (StoreAppInfo)this.mBaseInfo;
  }

  public final void setWatchfaceDetail(StoreAppInfo watchfaceInfo)
  {
    // The parameter type already rules out other classes, so only null fails this check, and it
    // throws rather than clearing the record.
    if (!(watchfaceInfo instanceof StoreAppInfo))
      throw new RuntimeException("can not set " + watchfaceInfo + " to StoreWatchfaceDetailInfo");
    this.mBaseInfo = watchfaceInfo;
  }
}
