/*
 * Starts a download of the QQ package through the TMAssistant helper, using the pair screen
 * activity reached via the clicked listener.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class QqDownloadRunnable implements Runnable {

	private DownloadQqClickListener owner;
	
	QqDownloadRunnable(DownloadQqClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		TMAssistantUtil.startAssistantDownload("com.tencent.mobileqq", 100, false, false, owner.activity);
	}
}
