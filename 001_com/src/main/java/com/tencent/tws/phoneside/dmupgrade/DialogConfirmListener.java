/*
 * Positive-button handler of the upgrade dialog: starts the download with the package id, size,
 * context, version code and URL held by its UpgradeDialogTask.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.tencent.tws.phoneside.ota.upgrade.PrefsHelper;

final class DialogConfirmListener implements OnClickListener {

    private UpgradeDialogTask task;
	
	DialogConfirmListener(UpgradeDialogTask task){
		this.task = task;
	}
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		this.task.manager.beginDownload(task.packageId, task.totalSize, task.context, task.versionCode, task.downloadUrl);
		// Written after beginDownload, so the flag is cleared only once the download has been
		// requested.
		PrefsHelper.putBoolean(this.task.manager.context, "IS_UPGRADE_NOTIFY_CANCEL", false);
	}
}
