/*
 * Starts a TMAssistantUtil download for the package name fixed in the call, passing the activity
 * of the listener that created this task.
 */
package com.tencent.tws.notification;

import com.tencent.tws.phoneside.market.download.TMAssistantUtil;

final class WeChatDownloadTask2 implements Runnable{
	
	private WeChatDownloadClickListener2 owner;
	
	WeChatDownloadTask2(WeChatDownloadClickListener2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		TMAssistantUtil.startDownload("com.tencent.mm", 100, false,
                false, owner.activity);		
	}
}
