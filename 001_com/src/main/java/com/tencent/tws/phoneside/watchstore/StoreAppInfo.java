package com.tencent.tws.phoneside.watchstore;

/**
 * Store entry with a single package name and version code. StoreWatchfaceDetailHolder also uses it
 * as the watchface detail.
 */
public final class StoreAppInfo extends StoreBaseInfo
{
  private String mPackageName;
  private int mVerCode;

  public final int getVerCode()
  {
    return this.mVerCode;
  }

  public final void setVerCode(int paramInt)
  {
    this.mVerCode = paramInt;
  }

  public final String getPackageName()
  {
    return this.mPackageName;
  }

  public final void setPackageName(String paramString)
  {
    this.mPackageName = paramString;
  }

  /**
   * Prints its own fields first, then the base fields.
   */
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(" mVerCode:").append(this.mVerCode);
    localStringBuilder.append(" mPackageName:").append(this.mPackageName);
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
