/*
 * Covers the watch installing the pushed firmware. When the remote upgrade begins, the device and
 * version info are saved through the manager. Completion moves to state 11, and an error moves to
 * state 10, passing the error code along. After the upgrade, a reconnect is reported to the
 * manager, while a disconnect only redraws. A newly reported version goes to the shared newVersion
 * handler.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateUpgrading extends OTAStateBase {
	
	public OTAStateUpgrading(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void enter(long ret,boolean bUpdateUi){
		super.enter(ret,bUpdateUi);
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(false,false);
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_installing);
        	activity.setWarningInfo(R.string.ota_watch_upgrade_donot_close_dm);
        }
    }
	
	@Override 
	public void OnRemoteUpgradeBegin(Device hs3Dev, SoftUpdradeInfo info) {  
		super.OnRemoteUpgradeBegin(hs3Dev,info);
		manager.saveLastUpgradeInfo(hs3Dev,info);
	}
	
	@Override 
	public void OnUpgradeComplete() {
		super.OnUpgradeComplete();
		
 		manager.changeState(11);
	}
	
	@Override 
	public void OnUpgradeError(int error) {
		super.OnUpgradeError(error);
		
		// The Ex form carries the error code into the next state, where the error screen can use
		// it to pick its message.
		manager.changeStateEx(10,error);
	}
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		updateActivity(activity);
	}
	
	@Override 
	public void OnDeviceConnect() {
		super.OnDeviceConnect();
		// A reconnect in this state counts as the watch coming back after the install, so the
		// manager is told to follow up.
		manager.onDevConnectAfterUpgrade();
	}
	
	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,
			boolean bUpdateFull,String watchType,boolean bDMOld) {
		super.OnNewVersion(newVersionInfo,bUpdateFull,watchType,bDMOld);
		
		newVersion(newVersionInfo,bDMOld);
	}
}
