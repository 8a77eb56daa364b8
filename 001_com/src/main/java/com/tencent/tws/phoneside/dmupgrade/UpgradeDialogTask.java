/*
 * Decides whether to show the upgrade prompt and builds it on the manager's activity. It computes
 * whether the install is forced, stores that under IS_FORCE_INSTALL, and then either returns or
 * shows a dialog. The dialog's buttons are the listener classes in this package, each holding this
 * task to reach the manager and the package details. A forced dialog swallows Search and Back,
 * finishes the activity on cancel and shows a fixed message. An optional dialog does nothing on
 * cancel and shows the server-provided content.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.view.View;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.ota.OtaServiceApi;
import com.tencent.tws.phoneside.ota.upgrade.PrefsHelper;
import com.tencent.tws.qrom.app.AlertDialog;

import qrom.component.log.QRomLog;

final class UpgradeDialogTask implements Runnable {
	
	private String title;
    private String content;
    private byte forceFlag;
    private boolean showDialog;
	final long packageId;
	final long totalSize;
	final OtaServiceApi context;
	final long versionCode;
	final String downloadUrl;
	final DmUpgradeWupManager manager;
	UpgradeDialogTask(DmUpgradeWupManager manager,
			byte forceFlag,boolean showDialog,String title,
			long packageId,long totalSize,
			OtaServiceApi context,long versionCode,
			String downloadUrl, String content) {
		
		this.manager = manager;
		this.forceFlag = forceFlag;
		this.showDialog = showDialog;
		this.title = title;
		this.packageId = packageId;
		this.totalSize = totalSize;
		this.context = context;
		this.versionCode = versionCode;
		this.downloadUrl = downloadUrl;
		this.content = content;
	}
	
	@Override
	public final void run(){

		// Without an activity there is nothing to attach the dialog to, so the task ends before it
		// even records IS_FORCE_INSTALL.
		if (manager.activity == null) {
			return;
		}

		// The install is forced when the manager's forceCheck is set or forceFlag is 0. Example:
		// forceCheck false with forceFlag 1 gives false, while forceFlag 0 gives true whatever
		// forceCheck is.
		boolean bForceInstall = (manager.forceCheck || forceFlag == 0) ? true : false;
		PrefsHelper.putBoolean(manager.context, "IS_FORCE_INSTALL",
				bForceInstall);
		
		// With showDialog set, only a forced install brings up the dialog.
		if (showDialog && !bForceInstall) {
			// Example: showDialog true, forceFlag 1 and no forceCheck end here with no dialog,
			// while showDialog false with the same values shows the optional dialog.
			return ;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);

		builder.setTitle(title);
		builder.setPositiveButton(R.string.download, new DialogConfirmListener(UpgradeDialogTask.this));

		if (bForceInstall) {
		    builder.setOnKeyListener(new SearchBackKeyListener(UpgradeDialogTask.this));
			builder.setNegativeButton(R.string.Cancel, new CancelFinishListener(UpgradeDialogTask.this));
		} else {
			builder.setNegativeButton(R.string.Cancel, new NoopCancelListener(UpgradeDialogTask.this));
		}
		View dialogview = manager.createDialogView();
		// The inflated view must contain custom_dialog_message, because the message text is set
		// there rather than through the builder.
		TextView text = (TextView) dialogview.findViewById(R.id.custom_dialog_message);
		
		if (bForceInstall) {
			text.setText(manager.context.getString(R.string.dm_upgrade_force_content));
		} else {
			text.setText(content);
		}
		builder.setView(dialogview);

		QRomLog.d("DM_UPGRADE.DMUpgradeWupManager.onNewVersionFound()","into onNewVersionFound show");
		builder.show();
	}
}
