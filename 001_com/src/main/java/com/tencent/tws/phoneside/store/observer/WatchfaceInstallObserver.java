/*
 * Callback for a watchface install response carrying an error code, an id and the watchface
 * entity.
 */
package com.tencent.tws.phoneside.store.observer;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

public interface WatchfaceInstallObserver {
	public void onInstallWatchfaceRsp(int errorCode, long id, final WatchfaceEntity wfInfo);
}
