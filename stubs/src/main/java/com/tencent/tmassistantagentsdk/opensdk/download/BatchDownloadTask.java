// Stand-in for the app-store agent SDK's batch download: no store is installed, so the batch fails
// and the callback is told. The scheduler argument is typed Object because the scheduler is the
// app's class.
package com.tencent.tmassistantagentsdk.opensdk.download;

import java.util.List;

public class BatchDownloadTask implements Runnable {
	private final DownloadCallback callback;

	public BatchDownloadTask(Object scheduler, List infos, DownloadCallback callback) {
		this.callback = callback;
	}

	public void run() {
		callback.onError(-1, "no app store installed");
	}
}
