/*
 * Keeps the activity it was built with and writes into that activity's buffer, text view and
 * scroll view directly. That is possible because onReceive runs on the main thread unless a
 * handler was given at registration.
 */
package com.tencent.tws.yiya.phone.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Date;

/**
 * The debug screen's console: each "com.tencent.wear.yiya.wearservice.TEST" broadcast adds the
 * text in its "log" extra, stamped with the time it arrived, and the console scrolls to it.
 */
final class DebugBroadcastReceiver extends BroadcastReceiver {

	private DebugActivity activity;

	DebugBroadcastReceiver(DebugActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String text = intent.getStringExtra("log");
		// Broadcasts without a log extra are ignored.
		if (text == null) {
			return;
		}
		// The buffer only grows, and each broadcast sets the whole of it on the text view again.
		activity.mBuffer.append(activity.mDateFormat.format(new Date())).append(' ').append(text).append('\n');
		activity.mFlowText.setText(activity.mBuffer.toString());
		// The scroll is posted so it runs after the new text is laid out; called at once, it could
		// stop short of the last line.
		activity.mFlowView.post(new Runnable() {
			@Override
			public void run() {
				activity.mFlowView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}
}
