/*
 * Delivers one send outcome and its send time to a MsgSender.SendCallback. Exceptions from the
 * callback are logged rather than propagated, so they stay off the thread that runs this task.
 */
package com.tencent.tws.framework.common;

import qrom.component.log.QRomLog;

final class SendResultTask implements Runnable {
	private MsgSender.SendCallback sendCallback;
	private boolean success;
	private long sendTime;

	SendResultTask(MsgSender sender, MsgSender.SendCallback callback, boolean result, long sendTime) {
		this.sendCallback = callback;
		this.success = result;
		this.sendTime = sendTime;
	}

	@Override
	public final void run() {
		try {
			this.sendCallback.onSendResult(this.success, this.sendTime);
		} catch (Exception ex) {
			QRomLog.e(MsgSender.TAG, "notifySendResult, runnable exception:" + ex.toString());
		}
	}
}
