/*
 * Drives the screen shown once a newer watch firmware is found, and moves the shared manager to
 * other numbered states when a download starts or fails, or a version check begins. On entry, net
 * type 1 starts a background download without waiting for the user. A button click picks its path
 * by net type: type 1 downloads at once, type 0 asks in a dialog unless the patch is too large,
 * and any other type shows an invalid-network toast.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;

public class OTAStateNewVersionFound extends OTAStateBase {
	
	public OTAStateNewVersionFound(int stateNo) {
		super(stateNo);
	}
	
	@Override
	public void OnBeginDownload() {
		super.OnBeginDownload();
		manager.changeState(3);
	}
	
	@Override
	public void OnBeginCheckVersion() {
		super.OnBeginCheckVersion();
		
		manager.changeState(1);
	}
	
	@Override
	public void enter(long ret,boolean bUpdateUi){
		super.enter(ret,bUpdateUi);
        // Only type 1 starts the automatic download; on any other type the screen waits for a
        // button press.
        if (manager.getActiveNetType() == 1) {
        	manager.beginDownloadOnBakgroud();
        } 
	}
	
	@Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if(activity != null) {
        	activity.getmProgressButton().setSubViewVisiable(true, false);
        	activity.getmProgressButton().setProgress(0);
        	activity.getmProgressButton().setBtnText(activity.getResources().getString(R.string.ota_watch_upgrade_download));
        	activity.getmStatusText().setVisibility(View.VISIBLE);
        	activity.getmStatusText().setText(R.string.ota_watch_upgrade_state_new_version);
        	activity.setVersionInfo(false);
        }
    }
	
	@Override
	public void OnDownloadFailed() {
		super.OnDownloadFailed();
		manager.changeState(4);
	}
	
	@Override
	public void onOTAButtonClick(OTAActivity ac) {
		super.onOTAButtonClick(ac);
		
		// The type is read here from the activity's context through the static form, not from the
		// manager's instance method used in enter.
		int activeNetType = OTAManager.getActiveNetType(ac);
		if ( activeNetType == 1) {
			//直接下载
			manager.beginDownload(false,false);
			manager.clearNotifyUser();
		} else if (activeNetType == 0) {
			// The cap is 100*1024*1024 = 104,857,600 bytes, so a 150 MB patch on type 0 gets the
			// too-big toast and no dialog.
			if(manager.getPatchSize() > 100*1024*1024) {
				manager.showToast(R.string.ota_watch_upgrade_file_too_big,Toast.LENGTH_LONG);
				return;
			}
			
			//流量,提示询问
			final AlertDialog.Builder builder = new AlertDialog.Builder(ac);
			
			builder.setTitle(R.string.ota_watch_upgrade_ask_before_download);
			
			// Cancel does nothing, so the state stays the same and the user can tap again.
			builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                }
            });
			
			builder.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                	manager.beginDownload(true,false);
                	manager.clearNotifyUser();
                }
            });
			
			ac.mAlertDialog = builder.create();
			ac.mAlertDialog.show();
		} else {
			manager.showToast(R.string.ota_watch_upgrade_net_invalid,Toast.LENGTH_SHORT);
		}
	}
}
