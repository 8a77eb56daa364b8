/*
 * Shows the installed screen with the version info. Cancel returns the manager to state 0 with
 * false as its second argument, and a new version report goes to the shared newVersion handler.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateUpgradingComplete extends OTAStateBase {

	public OTAStateUpgradingComplete(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void enter(long ret,boolean bUpdateUi) {
		super.enter(ret, bUpdateUi);
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(false,false);
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_installed);
        	activity.setVersionInfo(false);
        }
    }
	
	@Override 
	public void OnBeginCheckVersion() {
		super.OnBeginCheckVersion();
	}
	
	@Override 
	public void OnDeviceDisconnect(OTAActivity activity) {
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
