/*
 * Negative-button handler of the forced-upgrade dialog: finishes the manager's activity, if one is
 * still set, so cancelling leaves the screen rather than only the dialog.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelFinishListener implements OnClickListener {

    private UpgradeDialogTask task;
	
	CancelFinishListener(UpgradeDialogTask task){
		this.task = task;
	}
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		if (null != task.manager.activity) {
			task.manager.activity.finish();
		}
	}
}
