/*
 * Dialog button handler that asks the pair screen to show its learn-more content without
 * dismissing the dialog itself.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

  final class HandleClickListener implements DialogInterface.OnClickListener {

	private LoginOrPairActivity	activity;

	HandleClickListener(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		this.activity.showLearnMore();
	}
}
