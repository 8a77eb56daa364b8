/*
 * Detail holder whose base record is a StoreAppDetailInfo, giving typed access to the inherited
 * protected field.
 */
package com.tencent.tws.phoneside.watchstore;

public final class StoreAppDetailHolder extends StoreDetailInfo
{
  public final StoreAppDetailInfo getAppDetail()
  {
    return (StoreAppDetailInfo)this.mBaseInfo;
  }

  public final void setAppDetail(StoreAppDetailInfo appDetailInfo)
  {
    // The parameter type already rules out other classes, so this check only fails for null, which
    // throws rather than clearing the record.
    if (!(appDetailInfo instanceof StoreAppDetailInfo))
      throw new RuntimeException("can not set " + appDetailInfo + " to StoreAppDetailInfo");
    this.mBaseInfo = appDetailInfo;
  }
}
