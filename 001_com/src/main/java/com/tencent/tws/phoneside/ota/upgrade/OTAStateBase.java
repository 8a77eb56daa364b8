/*
 * Supplies default behaviour for every OTA state: most callbacks log the event with the concrete
 * class name and do nothing else. A few react by asking the OTAManager singleton to refresh the
 * screen or by starting a version check. Concrete states override the callbacks they need, usually
 * calling super first for the log and then driving the manager, often through changeState. Drawing
 * goes through updateUI, which calls the overridable updateActivity; subclasses call
 * super.updateActivity first to reset shared widgets and then apply their own.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.DialogInterface;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.qrom.app.AlertDialog;

public class OTAStateBase implements IOTAState {
	int mStateNo=-1;
	/**
	 * Fetched from the singleton when each state object is constructed.
	 */
	OTAManager manager=OTAManager.getInstance();
	
	public OTAStateBase(int stateNo) {
		mStateNo=stateNo;
	}

	@Override
	public void OnBeginCheckVersion() {
		OTALogger.e("OnBeginCheckVersion "+ getClass().getName());
		
	}

	@Override
	public void OnNewVersion(SoftUpdradeInfo newVersionInfo,boolean bUpdateFull,String watchType,boolean bDMOld) {
		OTALogger.e("OnNewVersion "+ getClass().getName());
	}

	@Override
	public void OnNoVersionFound(long errorCode) {
		OTALogger.e("OnNoVersionFound "+getClass().getName());
	}

	/**
	 * States that keep their own screen when the watch drops override this without calling super.
	 */
	@Override
	public void OnDeviceDisconnect(OTAActivity activity) {
		OTALogger.e("OnDeviceDisconnect "+getClass().getName());
		manager.updateActivityWhenDevDisconnect();
	}

	@Override
	public void OnDeviceConnect() {
		OTALogger.e("OnDeviceConnect "+getClass().getName());
		manager.updateActivityView();
	}


	@Override
	public void OnBeginDownload() {
		OTALogger.e("OnBeginDownload "+getClass().getName());
	}

	@Override
	public void OnDownloadFailed() {
		OTALogger.e("OnDownloadFailed "+getClass().getName());
	}

	@Override
	public void OnDownloadComplete() {
		OTALogger.e("OnDownloadComplete "+getClass().getName());
	}

	@Override
	public void OnBeginPushReqest() {
		OTALogger.e("OnBeginPushReqest "+getClass().getName());
	}

	@Override
	public void OnPushError() {
		OTALogger.e("OnPushError "+getClass().getName());
	}

	@Override
	public void OnPushComplete(String filePath) {
		OTALogger.e("OnPushComplete "+filePath+" "+getClass().getName());
	}

	@Override
	public void OnBeginUpgrade() {
		OTALogger.e("OnBeginUpgrade "+getClass().getName());
	}

	@Override
	public void OnUpgradeError(int errorcode) {
		OTALogger.e("OnUpgradeError "+getClass().getName());
	}

	@Override
	public void OnUpgradeComplete() {
		OTALogger.e("OnUpgradeComplete "+getClass().getName());
	}

	/**
	 * Redraws only when bUpdateUi is true; OTAStateIdle intercepts one error code before reaching
	 * here.
	 */
	@Override
	public void enter(long errorCode,boolean bUpdateUi) {
		OTALogger.e("enter state "+getClass().getName());
		if (bUpdateUi) {
			manager.updateActivityView();
		}
	}

	@Override
	public void exit() {
		OTALogger.e("exit state "+getClass().getName());
	}

	@Override
	public void OnUserCancel() {
		OTALogger.e("OnUserCancel "+getClass().getName());
	}

	/**
	 * Un-dims the logo, then delegates to updateActivity, which null-checks the activity on its
	 * own.
	 */
	@Override
	public void updateUI(OTAActivity activity) {
		if (null != activity) {
			activity.updateLogoDim(false);
		}
		updateActivity(activity);
	}
	
	/**
	 * Resets shared widgets: cancels any open dialog, hides the cancel action and un-dims the
	 * logo. Subclasses call this first, so anything they set afterwards, such as showing the
	 * cancel action, takes effect.
	 */
	public void updateActivity(OTAActivity activity){
		OTALogger.e("updateActivity "+getClass().getName());
		if (null != activity) {
			if (null != activity.mAlertDialog) {
				activity.mAlertDialog.cancel();
			}
			activity.showActionCancel(false);
			activity.updateLogoDim(false);
		}
	}

	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		OTALogger.e("onOTAButtonClick "+getClass().getName());
	
	}

	@Override
	public void OnDownloadProgress(OTAActivity activity,long progress) {

	}
	
	@Override
	public void OnPushProgress(OTAActivity activity,long progress) {
		OTALogger.e("OnPushProgress "+getClass().getName());

	}

	@Override
	public void OnNewVersionDownloading(long downloadState) {
		OTALogger.e("OnNewVersionDownloading "+getClass().getName());
	}
	
	
	
	/**
	 * Used by states that react to a newly found version while downloading or after a failed
	 * download.
	 */
	protected void newVersion(SoftUpdradeInfo newVersionInfo,boolean bDMOld){
		manager.doWhenFindNewVersion(newVersionInfo,bDMOld);
	}


	@Override
	public void onPhoneBatteryLow(OTAActivity activity,boolean bLow) {
		
		
	}


	@Override
	public void onNetStateChange(OTAActivity activity,int netType) {
		
	}
	
	
	/**
	 * Only the positive button acts, by calling manager.OnUserCancel; bWait only swaps the
	 * negative button's label. The dialog is stored in ac.mAlertDialog so the next updateActivity
	 * can cancel it.
	 */
	protected void showAlertWhenUserCancel(final OTAActivity ac,boolean bWait){
		final AlertDialog.Builder builder=new AlertDialog.Builder(ac);
		builder.setTitle(R.string.ota_watch_upgrade_ask_cancel);
		int negativeTex=R.string.Cancel;
	
		if (bWait) {
			negativeTex=R.string.ota_watch_upgrade_check_not_cancel_wait_text;
		}
		
		builder.setNegativeButton(negativeTex, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int itemId) {
				
			}
		});
		builder.setPositiveButton(R.string.confirm, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int itemId) {
				manager.OnUserCancel();
			}
		});
	
		ac.mAlertDialog =builder.create();
		ac.mAlertDialog.show();
	}


	@Override
	public void onActivityResume(OTAActivity activity) {
		
		
	}


	@Override
	public void OnRemoteUpgradeBegin(Device watchDev,SoftUpdradeInfo info) {
		OTALogger.e("OnRemoteUpgradeBegin "+getClass().getName());
		
	}


	@Override
	public void OnClickCancel() {
		
	}


	@Override
	public void OnPushReqTimeout() {
		
	}


	/**
	 * Starts a watch version check through the OTAWupManager singleton.
	 */
	@Override
	public void beginOTACheck() {
		OTAWupManager.getInstance().doCheckWatchVersion();
	}


	@Override
	public void onClickActionCancel(OTAActivity ac) {
		
	}

}
