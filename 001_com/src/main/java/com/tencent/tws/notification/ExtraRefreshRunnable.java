/*
 * Wraps NewNotifyExtra.access$7300 for one screen as a Runnable, so it can be posted and run
 * later.
 */
package com.tencent.tws.notification;

final class ExtraRefreshRunnable implements Runnable {
	private NewNotifyExtra extra;
	
	ExtraRefreshRunnable(NewNotifyExtra extra) {
		this.extra = extra;
	}
	
	@Override
	public final void run() {
		NewNotifyExtra.access$7300(extra);
	}
}
