/*
 * Reacts to the "Action.tws.DmCanNotSupportWatch" broadcast by starting DmUpgradeService with the
 * "action_dm_force_upgrade_check" action. Any other action is ignored, and a null action is only
 * logged.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qrom.component.log.QRomLog;

public final class DmCanNotSupportWatchReceiver extends BroadcastReceiver{

	@Override
	public final void onReceive(Context context, Intent intent) {
		QRomLog.d("DM.PHONE.DmCompatibleWatchCheckRegister.onReceive()","into onReceive");
		String action = intent.getAction();
		if (null != action) {
			QRomLog.d("DM.PHONE.DmCompatibleWatchCheckRegister.onReceive()","action:" + action);
			if (action.equals("Action.tws.DmCanNotSupportWatch")) {
				 // The intent names DmUpgradeService explicitly, and its action string tells the
				 // service to run the forced upgrade check.
				 Intent intent1 = new Intent(context, DmUpgradeService.class);
				 intent1.setAction("action_dm_force_upgrade_check");
				 context.startService(intent1);
			}
		} else {
			QRomLog.e("DM.PHONE.DmCompatibleWatchCheckRegister.onReceive()", "action is null ");
		}
	}

}
