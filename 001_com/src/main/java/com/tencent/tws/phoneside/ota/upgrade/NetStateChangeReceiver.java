/*
 * On each broadcast, tells OTAManager the network changed. Only when connected, it then asks both
 * OTAManager and DMUpgradeWupManager to decide whether to run a version check.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;

public class NetStateChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		OTAManager ota = OTAManager.getInstance();
		ota.onNetStateChange();
		if (OTAManager.isNetConnect(context)) {
			
			if (ota != null) {
				OTALogger.e("net connected, can i check version?");
				ota.shouldOrNotDoCheck();
			}
			
			// This check is asked for separately from the OTA check above.
			DMUpgradeWupManager dmManager = DMUpgradeWupManager.getInstance();
			if (dmManager != null) {
				OTALogger.e("net connected, can i check dm version?");
				dmManager.shouldOrNotDoCheck();
			}
		
		}
	}

}
