/*
 * Handles long presses on the about screen: when the shared debug switch is on, it opens the
 * notification screen from the about activity.
 */
package com.tencent.tws.phoneside;

import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.logshare.DebugSwitchService;

final class AboutLongClickListener implements View.OnLongClickListener {
	private AboutTencentOSWatchActivity activity;

	AboutLongClickListener(AboutTencentOSWatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		if (DebugSwitchService.debugSwitchOn) {
			this.activity.startActivity(new Intent(this.activity.getBaseContext(), NotificationActivity.class));
		}
		// Returning false leaves the long click unconsumed, so other handling of the press can
		// still run.
		return false;
	}
}
