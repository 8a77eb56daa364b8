/*
 * Replaces the scheduler's whole in-memory task map with every record TaskStorage loads, so
 * entries put into the map before this runs are not kept.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.storage.TaskStorage;

import java.util.concurrent.ConcurrentHashMap;

class CacheLoadTask implements Runnable {

	final DownloadScheduler downloadScheduler;

	CacheLoadTask(DownloadScheduler scheduler) {
		downloadScheduler = scheduler;
	}

	@Override
	public void run() {
		downloadScheduler.downloadInfoMap = (ConcurrentHashMap) TaskStorage
				.getInstance().loadAll();
	}
}
