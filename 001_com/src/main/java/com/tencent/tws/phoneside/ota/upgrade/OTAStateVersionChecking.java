/*
 * Runs while the version check is in flight. A found version goes to newVersion, and no version
 * found returns to state 0 with the result and true. Download reports that arrive now jump ahead:
 * completion goes to state 5 and any progress goes to state 3. A report that the new version is
 * already downloading passes the current net type to the manager's net-change handling.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.graphics.Color;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateVersionChecking extends OTAStateBase {
	public OTAStateVersionChecking(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,
			boolean bUpdateFull,String watchType,boolean bDMOld){
		super.OnNewVersion(newVersionInfo,bUpdateFull,watchType,bDMOld);
		newVersion(newVersionInfo,bDMOld);
	}
	
	@Override 
	public void OnNoVersionFound(long result) {
		super.OnNoVersionFound(result);
		manager.changeStateEx(0,result,true);
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(false,false);
        	activity.getmStatusText().setTextColor(Color.BLACK);  
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_state_checking);
        	
        	// INVISIBLE keeps the ROM info's layout space while hiding its text during the check.
        	activity.getmRomInfoText().setVisibility(View.INVISIBLE);
        }
    }
	
	@Override
	public void OnDownloadComplete() {
		super.OnDownloadComplete();
		
		//已经下载好了,进入压制状态
		manager.changeState(5);
	}
	
	@Override
	public void OnDownloadProgress(OTAActivity activity,long p) {
		//显示下载UI
		manager.changeState(3);
	}
	
	@Override
	public void OnNewVersionDownloading(long result) {
		int activeType = manager.getActiveNetType();
		
		manager.doWhenNetChange(activeType);
	}
}
