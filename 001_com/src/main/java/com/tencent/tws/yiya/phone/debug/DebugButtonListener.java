/*
 * On click, reads the debug screen's edit field, sends the trimmed text through WearResponder and
 * logs it.
 */
package com.tencent.tws.yiya.phone.debug;

import android.text.TextUtils;
import android.view.View;

import com.tencent.wear.yiya.wearservice.WearResponder;

import qrom.component.log.Logger;

/**
 * Sends the command typed on the debug screen to the watch.
 */
final class DebugButtonListener implements View.OnClickListener {

	private DebugActivity activity;

	DebugButtonListener(DebugActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String cmd = activity.mEdit.getText().toString().trim();
		// Blank input is dropped after the trim, so nothing is sent or logged.
		if (TextUtils.isEmpty(cmd)) {
			return;
		}
		WearResponder.sendCommand(cmd);
		// The dashed line starts a separate block in the YiyaConsole log for each command.
		Logger.log("YiyaConsole", "\n----------------\n" + cmd);
	}
}
