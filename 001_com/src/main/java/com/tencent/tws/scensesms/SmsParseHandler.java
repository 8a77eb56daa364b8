/*
 * Handles messages on the thread of the looper passed in, turning a message whose what is 1 into
 * the manager's received-SMS handling.
 */
package com.tencent.tws.scensesms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class SmsParseHandler extends Handler {
	private SmsParseManager manager;
	SmsParseHandler(SmsParseManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				this.manager.handleReceivedSms();
				break;
			// Any other what value is dropped once the base handler returns.
			default:
				break;
		}
	}
}
