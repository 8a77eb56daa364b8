package com.tencent.tws.phoneside.watchstore;

import java.util.Iterator;
import java.util.List;

public final class BannerInfoList
{
  private List<BannerInfo> mInfos;
  private int mTotal;

  public final List<BannerInfo> getInfos()
  {
    return this.mInfos;
  }

  public final void setInfos(List<BannerInfo> paramList)
  {
    this.mInfos = paramList;
  }

  /**
   * mTotal has no getter, and only toString reads it.
   */
  public final void setTotal(int paramInt)
  {
    this.mTotal = paramInt;
  }

  /**
   * Null and empty lists are reported separately, so mInfos is never dereferenced when it is null.
   */
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if (this.mInfos == null)
    {
      localStringBuilder.append("mInfos is NULL");
    }
    else if (this.mInfos.size() == 0)
    {
      localStringBuilder.append("mInfos is EMPTY");
    }
    else
    {
      localStringBuilder.append("mInfo size = " + this.mInfos.size());
      Iterator<BannerInfo> localIterator = this.mInfos.iterator();
      while (localIterator.hasNext())
        localStringBuilder.append(localIterator.next().toString());
    }
    localStringBuilder.append(" mTotal = ").append(this.mTotal);
    return localStringBuilder.toString();
  }
}
