/*
 * Handles a failed download by showing an error warning with a cancel action and letting the user
 * resume. It moves to another state once a download starts, progresses or completes. New versions,
 * network changes and cancellation are passed to the manager.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateDownloadFailed extends OTAStateBase {

	public OTAStateDownloadFailed(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void updateActivity(OTAActivity activity) {
		super.updateActivity(activity);
		if (null != activity) {
			activity.getmProgressButton().setSubViewVisiable(true, false);
			activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_check_not_cancel_text));
			activity.getmStatusText().setVisibility(View.VISIBLE);
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_downloading);
			// These run after super.updateActivity, which had un-dimmed the logo and hidden the
			// cancel action.
			activity.updateLogoDim(true);
			activity.showActionCancel(true);

			activity.setWarningInfo(R.string.ota_watch_upgrade_download_error);

		}
	}
	
	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,boolean bUpdateFull,String watchType,boolean bDMOld) {
		super.OnNewVersion(newVersionInfo, bUpdateFull, watchType, bDMOld);
		newVersion(newVersionInfo, bDMOld);
	}


	@Override
	public void OnBeginDownload() {
		super.OnBeginDownload();
		manager.changeState(3);
	}
	

	@Override
	public void OnDownloadProgress(OTAActivity activity,long progress) {
		super.OnDownloadProgress(activity,progress);
		// Any progress event leaves the failed state exactly as OnBeginDownload does.
		manager.changeState(3);
	}
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		// Replaces the base behaviour without calling super, so the failed screen is redrawn
		// instead of the manager's disconnect update.
		updateActivity(activity);
	}
	
	@Override
	public void onActivityResume(OTAActivity activity) {
		super.onActivityResume(activity);
		manager.onDownloadStatusChanged();
	}

	
	@Override
	public void OnDownloadComplete() {
		
		super.OnDownloadComplete();
		manager.changeState(5);
	}

	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		boolean bSholdResume=false;
		// Resumes only on network type 1, or on type 0 when shoudDownloadOnMobile returns true.
		// Example: type 0 with that call returning false leaves bSholdResume false, so nothing
		// happens and the state stays.
		int type=manager.getActiveNetType();
		
		if (manager.shoudDownloadOnMobile()&&type==0) {
			bSholdResume=true;
		}

		if (type==1) {
			bSholdResume=true;
		}
		
		if (bSholdResume) {
			manager.resumeDownload();
			manager.changeState(3);
		}

	}

	@Override
	public void onNetStateChange(OTAActivity activity,int type) {
		manager.doWhenNetChange(type);
	}
	
	@Override
	public void OnNewVersionDownloading(long downloadState) {
		int type=manager.getActiveNetType();
		manager.doWhenNetChange(type);
	}

	
	@Override
	public void onClickActionCancel(OTAActivity ac) {
		super.onClickActionCancel(ac);
		showAlertWhenUserCancel(ac,false);
	}

	@Override
	public void OnUserCancel() {
		super.OnUserCancel();
		// Removes the download and closes the screen before switching to state 0.
		manager.removeDownload();
		manager.finishActivity();
		manager.changeState(0, false);
	}

	
}
