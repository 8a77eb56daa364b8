/*
 * Runs OTAStateNewVersionFound's updateActivity, then replaces the button label and status text
 * with the full-package strings; all other behaviour is inherited.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.devicemanager.R;

public class OTAStateForceFullVersion extends
		OTAStateNewVersionFound {

	public OTAStateForceFullVersion(int stateNo) {
		super(stateNo);
	}

	@Override
	public void updateActivity(OTAActivity activity) {
		super.updateActivity(activity);
		if (null != activity) {
			activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_download_full));
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_state_new_version_full);

		}
	}
}
