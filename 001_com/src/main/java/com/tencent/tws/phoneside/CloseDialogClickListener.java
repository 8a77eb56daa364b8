/*
 * Dialog button handler that simply dismisses its own dialog and touches nothing else.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
	CloseDialogClickListener(LoginOrPairActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
