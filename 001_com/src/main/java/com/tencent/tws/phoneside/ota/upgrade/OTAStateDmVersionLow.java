/*
 * Shows the screen for an out-of-date phone app: an upgrade button at zero progress, a new-version
 * status and a warning. The activity is registered with DMUpgradeWupManager on each redraw and
 * cleared on cancel. A button press starts that manager's version check.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;

public class OTAStateDmVersionLow extends OTAStateBase {

	public OTAStateDmVersionLow(int stateNo) {
		super(stateNo);
	}

	@Override
	public void updateActivity(OTAActivity activity) {
		super.updateActivity(activity);
	
		if (null != activity) {
			activity.getmProgressButton().setSubViewVisiable(true, false);
			activity.getmProgressButton().setProgress(0);
			activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_upgrade_dm));
			
			activity.getmStatusText().setVisibility(View.VISIBLE);
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_state_new_version);
			activity.setWarningInfo(R.string.ota_watch_upgrade_phoneapp_version_low);
			DMUpgradeWupManager.getInstance().setActivity(activity);
		}
	}

	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		DMUpgradeWupManager.getInstance().checkVersion(true, false);
		super.onOTAButtonClick(ac);
	}

	@Override
	public void OnClickCancel() {
		// Drops the activity reference set in updateActivity.
		DMUpgradeWupManager.getInstance().setActivity(null);
		super.OnClickCancel();
	}

	
}
