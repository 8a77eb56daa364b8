/*
 * Dialog button handler that closes the whole pair screen by finishing its activity, not just the
 * dialog.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
	private LoginOrPairActivity activity;

	FinishClickListener(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
