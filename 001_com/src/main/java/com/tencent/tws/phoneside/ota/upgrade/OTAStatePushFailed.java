/*
 * Handles a failed push of the firmware file to the watch: the button offers to go on, and a
 * warning reports the failure. Pressing the button asks the manager to push the file again, and
 * any push progress report moves the manager to state 6.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public class OTAStatePushFailed extends OTAStateBase {
	public OTAStatePushFailed(int stateNo) {
		super(stateNo);
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(true,false);
        	activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_go_on));
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_pushing);
        	activity.setWarningInfo(R.string.ota_watch_upgrade_pushing_failed);
        }
    }
	
	@Override 
	public void OnPushProgress(OTAActivity activty, long progress) {
		super.OnPushProgress(activty, progress);
		
		manager.changeState(6);
	}
	
	@Override 
	public void OnDeviceConnect() {
	}
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		updateActivity(activity);
	}
	
	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		
		manager.pushRomfileToWatch();
	}
}
