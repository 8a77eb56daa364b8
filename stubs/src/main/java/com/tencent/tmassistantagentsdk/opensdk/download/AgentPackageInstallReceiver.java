// Stand-in for the app-store agent SDK's package-change receiver: no store task is ever installed
// through the agent, so package changes concern none of its tasks.
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AgentPackageInstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
