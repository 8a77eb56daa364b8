/*
 * Waits for the user to start pushing a finished download to the watch. The start button stays
 * disabled while the phone battery is low or after a push request begins until it times out.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public class OTAStateDownloadComplete extends OTAStateBase {

	public OTAStateDownloadComplete(int stateNo) {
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
			activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_begin));

			activity.getmStatusText().setVisibility(View.VISIBLE);
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_downloadend);
			// Recomputes the button's enabled state and info line from the current battery level
			// on every redraw.
			setInfo(activity,activity.isBatteryLow());

		}
	}

	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		manager.beginOTAPush(10234L);
		manager.clearNotifyUser();
	}

	
	@Override
	public void OnBeginPushReqest() {
		super.OnBeginPushReqest();
		manager.enableOTAButton(false);
	}

	@Override
	public void OnPushReqTimeout() {
		super.OnPushReqTimeout();
		manager.enableOTAButton(true);
	}

	/**
	 * Low battery disables the button and shows a warning; otherwise the button is enabled and
	 * version info is shown.
	 */
	private void setInfo(OTAActivity activity, boolean bLow) {
		if (bLow) {
			manager.enableOTAButton(false);
			activity.setWarningInfo(R.string.ota_watch_upgrade_phone_battery_low);
		} else {
			manager.enableOTAButton(true);
			activity.setVersionInfo(false);
		}

	}

	@Override
	public void onPhoneBatteryLow(OTAActivity activity,boolean bLow) {
		// Battery changes are ignored while the watch is disconnected.
		if (manager.isDevConnect()) {
			setInfo(activity,bLow);
		}
	}



}
