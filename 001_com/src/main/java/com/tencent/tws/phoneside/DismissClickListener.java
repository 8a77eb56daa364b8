/*
 * Dialog button handler that simply dismisses its own dialog and touches nothing else.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(LoginOrPairActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
