/*
 * Tracks the file push to the watch. Push progress goes straight to the activity's progress bar,
 * and completion moves the manager to state 9. An error shows a push-failed notification and moves
 * to state 7. A device disconnect takes this same error path.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public class OTAStatePushingState extends OTAStateBase {
	
	public OTAStatePushingState(int stateNo) {
		super(stateNo);
	}
	
	@Override 
	public void OnPushProgress(OTAActivity activty, long progress) {
		if(activty != null) {
			activty.updateProgressBar(progress);
		}
	}
	
	@Override 
	public void OnPushComplete(String ret) {
		super.OnPushComplete(ret);
		
		manager.changeState(9);
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);

        int progress = 0;
        
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(false,true);
        	// The progress comes from the manager rather than from a field, so a screen opened
        	// mid-push starts at the current value; the long is cast to int.
        	progress = (int) manager.getPushProgress();
        	activity.getmProgressButton().setProgress(progress);
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_pushing);
        	activity.setWarningInfo(R.string.ota_watch_upgrade_donot_close_dm);
        }
    }
	
	@Override 
	public void OnPushError() {
		super.OnPushError();
		manager.showNotificationWhenActivityIsNotShow(R.string.ota_watch_upgrade_notify_pushfailed, true);
		manager.changeState(7);
	}
	
	@Override 
	public void OnDeviceConnect() {
	}
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		OnPushError();
	}
}
