/*
 * Single callback reporting watchface progress as an error code, a message id and the watchface
 * concerned.
 */
package com.tencent.tws.phoneside.store.listener;

import com.tencent.tws.phoneside.my.watchface.WatchfaceInfo;

public abstract interface WatchfaceCallback
{
  public abstract void onWatchfaceProgress(int errCode, long msgId, WatchfaceInfo watchfaceInfo);
}
