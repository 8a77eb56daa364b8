/*
 * Dialog button handler that asks the pair screen to open its capture screen without dismissing
 * the dialog itself.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class ShowCaptureClickListener implements DialogInterface.OnClickListener {
	private LoginOrPairActivity activity;

	ShowCaptureClickListener(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.showCaptureActivity();
	}
}
