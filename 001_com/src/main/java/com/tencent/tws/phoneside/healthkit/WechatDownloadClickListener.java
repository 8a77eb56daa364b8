/*
 * Dialog button handler that posts a WeChat download task to the activity's downloadHandler and
 * then dismisses the dialog.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.DialogInterface;

/**
 * 对话框点击下载后，获取微信安装包
 * */
final class WechatDownloadClickListener implements DialogInterface.OnClickListener {
	final AboutTencentHealthDataActivity activity;

	WechatDownloadClickListener(final AboutTencentHealthDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// post returns at once, so the dialog closes without waiting for the download to begin on
		// the handler's thread.
		activity.downloadHandler.post(new WechatDownloadTask(this));
		dialog.dismiss();
	}

}
