/*
 * Negative-button handler for the optional upgrade dialog; it adds nothing beyond the dialog's own
 * button handling.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class NoopCancelListener implements OnClickListener {

	NoopCancelListener(UpgradeDialogTask task){
	}
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// Do nothing.
	}

}
