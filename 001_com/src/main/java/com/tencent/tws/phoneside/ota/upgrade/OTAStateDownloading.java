/*
 * Tracks an active download: it shows a cancel action, forwards progress to the activity, and
 * moves on when the download completes or fails. Both the main button and the cancel action only
 * open the cancel confirmation. Confirming removes the download, closes the screen and switches to
 * state 0.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTAStateDownloading extends OTAStateBase {

	public OTAStateDownloading(int stateNo) {
		super(stateNo);
	}

	@Override
	public void OnDownloadComplete() {
		super.OnDownloadComplete();
		manager.changeState(5);
	}
	
	@Override
	public void OnDownloadFailed() {
		super.OnDownloadFailed();
		manager.changeState(4);
	}
	
	
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		// Redraws the download screen instead of the manager's disconnect update, without calling
		// super.
		updateActivity(activity);
	}

	/**
	 * This empty override suppresses the base class's log and view refresh on reconnect.
	 */
	@Override
	public void OnDeviceConnect() {
		
	}
	

	
	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,boolean bUpdateFull,String watchType,boolean bDMOld) {
		super.OnNewVersion(newVersionInfo, bUpdateFull, watchType, bDMOld);
		newVersion(newVersionInfo, bDMOld);
	}
	
	
	@Override
		public void onActivityResume(OTAActivity activity) {
			super.onActivityResume(activity);
			manager.onDownloadStatusChanged();
		}

	@Override
	public void OnNewVersionDownloading(long downloadState) {
		// Reports the current network type through the same path as onNetStateChange.
		int type=manager.getActiveNetType();
		manager.doWhenNetChange(type);
	}



	@Override
	public void updateActivity(OTAActivity activity) {
		super.updateActivity(activity);
	
		if (null != activity) {
			activity.getmProgressButton().setSubViewVisiable(false, true);
			activity.getmProgressButton().setBtnText("");
			
			activity.getmStatusText().setVisibility(View.VISIBLE);
			activity.getmStatusText().setText(R.string.ota_watch_upgrade_downloading);

			activity.showActionCancel(true);
			activity.setVersionInfo(false);
		}
	}
	
	
	
	@Override
	public void onClickActionCancel(OTAActivity ac) {
		super.onClickActionCancel(ac);
		showAlertWhenUserCancel(ac,false);
	}

	@Override
	public void OnDownloadProgress(OTAActivity activity,long progress) {
		super.OnDownloadProgress(activity,progress);
		// Progress is dropped when no activity is attached.
		if (null != activity) {
			activity.updateDownloadProgressBar(progress);
		}
	}
	
	
	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		showAlertWhenUserCancel(ac,false);
	}


	@Override
	public void OnUserCancel() {
		super.OnUserCancel();
		manager.removeDownload();
		manager.finishActivity();
		manager.changeState(0,false);
	}


	@Override
	public void onNetStateChange(OTAActivity activity,int type) {
		manager.doWhenNetChange(type);
	}

	
}
