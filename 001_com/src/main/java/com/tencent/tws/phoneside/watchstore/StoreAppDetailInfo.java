/*
 * Store entry for an app that exists as a phone package and a watch package, each with its own
 * package name and version code, on top of the shared StoreBaseInfo fields. Equality and hashing
 * are inherited, so two entries with the same id are equal even when their versions differ.
 */
package com.tencent.tws.phoneside.watchstore;

public final class StoreAppDetailInfo extends StoreBaseInfo
{
  /**
   * Phone-side version code; stays 0 until set.
   */
  private int mPhoneVerCode;
  private String mPhonePackageName;
  /**
   * Watch-side version code; stays 0 until set.
   */
  private int mWatchVerCode;
  private String mWatchPackageName;

  public final int getPhoneVerCode()
  {
    return this.mPhoneVerCode;
  }

  public final void setPhoneVerCode(int phoneVerCode)
  {
    this.mPhoneVerCode = phoneVerCode;
  }

  public final int getWatchVerCode()
  {
    return this.mWatchVerCode;
  }

  public final void setWatchVerCode(int watchVerCode)
  {
    this.mWatchVerCode = watchVerCode;
  }

  public final String getPhonePackageName()
  {
    return this.mPhonePackageName;
  }

  public final void setPhonePackageName(String phonePackageName)
  {
    this.mPhonePackageName = phonePackageName;
  }

  public final String getWatchPackageName()
  {
    return this.mWatchPackageName;
  }

  public final void setWatchPackageName(String watchPackageName)
  {
    this.mWatchPackageName = watchPackageName;
  }

  /**
   * Prints its own four fields first, then the base fields through super.toString(), each prefixed
   * by a space.
   */
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(" mPhoneVerCode:").append(this.mPhoneVerCode);
    builder.append(" mWatchVerCode:").append(this.mWatchVerCode);
    builder.append(" mPhonePackageName:").append(this.mPhonePackageName);
    builder.append(" mWatchPackageName:").append(this.mWatchPackageName);
    builder.append(super.toString());
    return builder.toString();
  }
}
