/*
 * Callback contract reporting a package's install state, version match and certificate match, plus
 * package updates.
 */
package com.tencent.tws.phoneside.store.listener;

public abstract interface AppStatusListener
{
  public abstract void onPackageStateChanged(String filePath, boolean isInstalled, int versionMatched, boolean isCertificationMatched);

  public abstract void onPackageUpdated(String paramString, int paramInt);
}
