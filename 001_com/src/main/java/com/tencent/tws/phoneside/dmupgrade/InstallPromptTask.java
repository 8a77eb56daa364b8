/*
 * Runnable that shows an install confirmation dialog on the manager's activity. The positive
 * button goes to InstallConfirmListener and the negative to ForceInstallCancelListener, which both
 * read this task's package-visible fields.
 */
package com.tencent.tws.phoneside.dmupgrade;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.ota.OtaServiceApi;
import com.tencent.tws.qrom.app.AlertDialog;

final class InstallPromptTask implements Runnable {
	final DmUpgradeWupManager manager;
	final OtaServiceApi downloader;
	final long downloadId;

	InstallPromptTask(DmUpgradeWupManager manager, OtaServiceApi downloader, long downloadId) {
		this.manager = manager;
		this.downloader = downloader;
		this.downloadId = downloadId;
	}

	@Override
	public void run() {
		// With no activity attached, the prompt is skipped silently.
		if (manager.activity != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);
			builder.setTitle(R.string.ota_watch_upgrade_dm_is_install);
			builder.setPositiveButton(R.string.notify_install, new InstallConfirmListener(this));
			builder.setNegativeButton(R.string.Cancel, new ForceInstallCancelListener(this));
			builder.show();
		}
	}
}
