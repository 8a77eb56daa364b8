package com.tencent.tws.phoneside.watchstore;

/**
 * Store entry that pairs a phone package with a watch package. Each package has its own version
 * code, and the two are kept independently.
 */
public final class StoreAppDetailInfo extends StoreBaseInfo
{
  private int mPhoneVerCode;
  private String mPhonePackageName;
  private int mWatchVerCode;
  private String mWatchPackageName;

  public final int getPhoneVerCode()
  {
    return this.mPhoneVerCode;
  }

  public final void setPhoneVerCode(int paramInt)
  {
    this.mPhoneVerCode = paramInt;
  }

  public final int getWatchVerCode()
  {
    return this.mWatchVerCode;
  }

  public final void setWatchVerCode(int paramInt)
  {
    this.mWatchVerCode = paramInt;
  }

  public final String getPhonePackageName()
  {
    return this.mPhonePackageName;
  }

  public final void setPhonePackageName(String paramString)
  {
    this.mPhonePackageName = paramString;
  }

  public final String getWatchPackageName()
  {
    return this.mWatchPackageName;
  }

  public final void setWatchPackageName(String paramString)
  {
    this.mWatchPackageName = paramString;
  }

  /**
   * Prints its own four fields first, then appends the base fields from super.toString().
   */
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(" mPhoneVerCode:").append(this.mPhoneVerCode);
    localStringBuilder.append(" mWatchVerCode:").append(this.mWatchVerCode);
    localStringBuilder.append(" mPhonePackageName:").append(this.mPhonePackageName);
    localStringBuilder.append(" mWatchPackageName:").append(this.mWatchPackageName);
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
