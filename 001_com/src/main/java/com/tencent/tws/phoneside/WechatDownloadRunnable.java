/*
 * Starts a download of the WeChat package through the TMAssistant helper, using the pair screen
 * activity reached via the clicked listener.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class WechatDownloadRunnable implements Runnable {

	private DownloadWechatClickListener owner;
	
	WechatDownloadRunnable(DownloadWechatClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		TMAssistantUtil.startAssistantDownload("com.tencent.mm", 100, false, false, owner.activity);
	}
}
