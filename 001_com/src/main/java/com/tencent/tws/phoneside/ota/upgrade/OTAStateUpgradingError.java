/*
 * Shows the install-failed screen. enter stores the error code it is given, and updateActivity
 * uses that code to choose the detail line: the file-check code shows a specific warning, and any
 * other code shows the version info. Cancel returns to state 0, disconnects redraw the screen, and
 * new versions go to newVersion.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateUpgradingError extends OTAStateBase {
	
	/**
	 * Holds the code from the latest enter call; each entry overwrites it, so a redraw reflects
	 * the most recent failure.
	 */
	long errorCode = 0;
	
	public OTAStateUpgradingError(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void enter(long error,boolean bUpdateUi) {
		super.enter(error,bUpdateUi);
		errorCode = error;
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(false,false);
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_install_failed);
        	// Only the file-check code gets its own warning; every other code falls through to the
        	// plain version info.
        	if(errorCode == OTAManager.UPGRADE_RESION_FILECHECK) {
        		activity.setWarningInfo(R.string.ota_watch_upgrade_install_failed_filecheck);
        	} else {
        		activity.setVersionInfo(false);
        	}
        }
    }
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		updateActivity(activity);
	}
	
	@Override 
	public void OnDeviceConnect() {
	}
	
	@Override 
	public void OnClickCancel() {
		super.OnClickCancel();
		
		manager.changeState(0,false);
	}
	
	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,
			boolean bUpdateFull,String watchType,boolean bDMOld){
		super.OnNewVersion(newVersionInfo,bUpdateFull,watchType,bDMOld);
		newVersion(newVersionInfo,bDMOld);
	}
}
