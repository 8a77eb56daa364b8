/*
 * Cancel handler for the install prompt. It reads the IS_FORCE_INSTALL preference through the
 * task's manager context, and when the flag is set it finishes the manager's activity.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;

import com.tencent.tws.phoneside.ota.upgrade.PrefsHelper;

import qrom.component.log.QRomLog;

final class ForceInstallCancelListener implements DialogInterface.OnClickListener{
	private InstallPromptTask task;
	
	ForceInstallCancelListener(InstallPromptTask task){
		this.task = task;
	}
	
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
		//点击取消，如果是强制安装，需退出....
		boolean isForceInstall = PrefsHelper.getBooleanValue(task.manager.context, "IS_FORCE_INSTALL", false);
		QRomLog.d("DM_UPGRADE.DMUpgradeWupManager.onLocalDownloaded()", "isForceInstall:" + isForceInstall);
		// A missing preference reads as false, and nothing happens when no activity is attached.
		if (isForceInstall && task.manager.activity != null) {
			task.manager.activity.finish();
		}
		
	}
	
	
}
