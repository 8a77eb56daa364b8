/*
 * Reads the saved upgrade flag and type from preferences, then either re-prompts a stored update
 * or, when a check is due, starts the upgrade service from the given activity.
 */
package com.tencent.tws.phoneside;

import android.content.Intent;

import com.tencent.tws.phoneside.dmupgrade.DmUpgradeService;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeWupManager;
import com.tencent.tws.phoneside.ota.upgrade.PrefsHelper;

import qrom.component.log.QRomLog;

final class HomeUpgradeCheck implements Runnable {
	private HomeActivity activity;


	HomeUpgradeCheck(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		boolean isNeedUpgrade = PrefsHelper.getBoolean(activity, "NEED_UPGRADE");
		// A missing type reads as -1, which never equals 0, so it skips the saved prompt.
		int upgradeType = PrefsHelper.getIntOrDefault(activity, "PREF_UPGRADE_TYPE", -1);

		QRomLog.d("HomeActivity.onResume",
				"isNeedUpgrade:" + isNeedUpgrade + "|" + "upgradeType:" + upgradeType);

		// A saved flag with type 1 falls through to the due-check branch instead.
		if (isNeedUpgrade && (upgradeType == 0)) {
			DmUpgradeWupManager.getInstance().promptSavedUpdate();
		} else {
			if (DmUpgradeWupManager.getInstance().isCheckDue()) {
				Intent intent = new Intent(activity, DmUpgradeService.class);
				activity.startService(intent);
			}
		}
	}
}
