/*
 * Chooses between showing a saved upgrade prompt and starting the upgrade service, based on values
 * stored in preferences.
 */
package com.tencent.tws.phoneside;

import android.content.Intent;

import com.tencent.tws.phoneside.dmupgrade.DmUpgradeService;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeWupManager;
import com.tencent.tws.phoneside.ota.upgrade.PrefsHelper;

final class UpgradeCheckRunnable implements Runnable {
	private LoginOrPairActivity activity;

	UpgradeCheckRunnable(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		boolean needUpgrade = PrefsHelper.getBoolean(this.activity, "NEED_UPGRADE");
		int upgradeType = PrefsHelper.getIntOrDefault(this.activity, "PREF_UPGRADE_TYPE", -1);
		// A saved prompt wins only when the upgrade flag is set and the stored type is 0. A
		// missing type reads as -1, so it falls through to the due check.
		if ((needUpgrade) && (upgradeType == 0)) {
			DmUpgradeWupManager.getInstance().promptSavedUpdate();
		} else if (DmUpgradeWupManager.getInstance().isCheckDue()) {
			Intent intent = new Intent(this.activity, DmUpgradeService.class);
			this.activity.startService(intent);
		}
	}
}
