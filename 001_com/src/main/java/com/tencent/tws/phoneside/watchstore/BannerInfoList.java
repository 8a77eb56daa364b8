/*
 * Holds a page of banners together with a total count; the two are set independently, so mTotal
 * need not equal the list size.
 */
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

  /**
   * Stores the caller's list reference, so later changes the caller makes to that list show up
   * here.
   */
  public final void setInfos(List<BannerInfo> infos)
  {
    this.mInfos = infos;
  }

  public final void setTotal(int total)
  {
    this.mTotal = total;
  }

  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Null and empty lists are reported distinctly, which keeps an unset list visible in logs.
    if (this.mInfos == null)
    {
      builder.append("mInfos is NULL");
    }
    else if (this.mInfos.size() == 0)
    {
      builder.append("mInfos is EMPTY");
    }
    else
    {
      builder.append("mInfo size = " + this.mInfos.size());
      Iterator<BannerInfo> iterator = this.mInfos.iterator();
      while (iterator.hasNext())
        builder.append(iterator.next().toString());
    }
    // The total is appended in every branch, including null and empty lists.
    builder.append(" mTotal = ").append(this.mTotal);
    return builder.toString();
  }
}
