/*
 * Pauses silent work on the handler thread: each silent (taskType 1) task that is downloading (2)
 * or queued (20) is set to paused (3) and broadcast through notifyState, so listeners get
 * onPaused.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

import java.util.Collection;
import java.util.Iterator;

class ResumePausedTask implements Runnable {

	final DownloadScheduler downloadScheduler;

	ResumePausedTask(DownloadScheduler scheduler) {
		downloadScheduler = scheduler;
	}

	@Override
	public void run() {

		Collection datas = downloadScheduler.downloadInfoMap.values();
		DownloadTaskInfo info;
		for (Iterator i = datas.iterator(); i.hasNext();) {
			info = (DownloadTaskInfo) i.next();
			if (info.taskType == 1
					&& (info.getState() == 2 || info
							.getState() == 20)) {
				info.setState(3);
				downloadScheduler.notifyState(info.getState(), info);
			}
		}
	}

}
