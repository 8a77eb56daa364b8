/*
 * Resting state: shows a check-version button with the newest-version status, starts a check when
 * pressed, and leaves for state 1 when a check begins.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public class OTAStateIdle extends OTAStateBase {

	public OTAStateIdle(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void OnBeginCheckVersion() {
		super.OnBeginCheckVersion();
		manager.changeState(1);
	}

	
	@Override
	public void updateActivity(OTAActivity activity) {
		super.updateActivity(activity);
		if (null != activity) {
			activity.getmProgressButton().setSubViewVisiable(true, false);
			activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_checkversion));

			activity.getmStatusText().setVisibility(View.VISIBLE);
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_state_newest);
			activity.setVersionInfo(true);
		}
	}
	
	
	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		manager.beginVersionCheckInner();
	}
	
	@Override
	public void enter(long errorCode,boolean bUpdateUi) {
		// -5 means the check failed because the network was unavailable
		if (bUpdateUi && errorCode==(long)(-5)) {
			// In this case the base enter is skipped, so neither its log nor the usual view
			// refresh runs. With bUpdateUi false, -5 still reaches super, which then only logs.
			manager.updateWhenNetInvalid();
		}
		else {
			super.enter(errorCode, bUpdateUi);
		}
	}

	
}
