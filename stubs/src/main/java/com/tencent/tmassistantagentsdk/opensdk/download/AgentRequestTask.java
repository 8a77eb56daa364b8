// Stand-in for the app-store agent SDK's task that handles a store request: no store is installed,
// so it does nothing. The scheduler argument is typed Object because the scheduler is the app's class.
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.content.Context;
import android.os.Bundle;

public class AgentRequestTask implements Runnable {
	public AgentRequestTask(Object scheduler, Bundle request, Context context) {
	}

	public void run() {
	}
}
