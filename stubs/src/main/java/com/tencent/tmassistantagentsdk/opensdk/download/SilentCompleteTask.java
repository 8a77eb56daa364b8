// Stand-in for the app-store agent SDK's task run when a silent download ends: there are no silent
// downloads, so it does nothing. The scheduler argument is typed Object because the scheduler is
// the app's class.
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

public class SilentCompleteTask implements Runnable {
	public SilentCompleteTask(Object scheduler, DownloadTaskInfo info) {
	}

	public void run() {
	}
}
