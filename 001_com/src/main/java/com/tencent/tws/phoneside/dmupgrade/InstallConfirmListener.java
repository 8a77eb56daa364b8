/*
 * Install button handler for the InstallPromptTask dialog; it passes the task's context,
 * downloader and download id to DmUpgradeWupManager.installApk.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;

final class InstallConfirmListener implements DialogInterface.OnClickListener{
	
	private InstallPromptTask task;
	
	InstallConfirmListener(InstallPromptTask task){
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		DmUpgradeWupManager.installApk(task.manager.context, task.downloader, task.downloadId);
	}				

}
