/*
 * Runnable that starts a download of the com.tencent.mm package through TMAssistantUtil. It
 * reaches the activity through the click listener that created it.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class WechatDownloadTask implements Runnable {
	private WechatDownloadClickListener owner;

	WechatDownloadTask(final WechatDownloadClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		TMAssistantUtil.startAssistantDownload(
				"com.tencent.mm", 100, false, false,owner.activity);
	}
}
