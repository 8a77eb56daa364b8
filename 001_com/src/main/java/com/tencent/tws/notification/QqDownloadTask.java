/*
 * Starts a TMAssistantUtil download for the package name fixed in the call, passing the activity
 * held by the listener that created this task.
 */
package com.tencent.tws.notification;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class QqDownloadTask implements Runnable{
	
	private QqDownloadClickListener owner;
	
	QqDownloadTask(QqDownloadClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
			TMAssistantUtil.startDownload("com.tencent.mobileqq",
	                100, false,
	                false, owner.activity);			
	}
}
