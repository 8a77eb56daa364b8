/*
 * Store list entry carrying one package name and version code on top of the shared StoreBaseInfo
 * fields.
 */
package com.tencent.tws.phoneside.watchstore;

public final class StoreAppInfo extends StoreBaseInfo
{
  private String mPackageName;
  private int mVerCode;

  public final int getVerCode()
  {
    return this.mVerCode;
  }

  public final void setVerCode(int verCode)
  {
    this.mVerCode = verCode;
  }

  public final String getPackageName()
  {
    return this.mPackageName;
  }

  public final void setPackageName(String packageName)
  {
    this.mPackageName = packageName;
  }

  /**
   * Own fields first, then the base fields through super.toString(); equality still comes from the
   * base id only.
   */
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(" mVerCode:").append(this.mVerCode);
    builder.append(" mPackageName:").append(this.mPackageName);
    builder.append(super.toString());
    return builder.toString();
  }
}
