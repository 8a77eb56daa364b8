/*
 * Any dialog button posts the download task to the activity's worker handler and then dismisses
 * the dialog. The download begins when the handler runs the task.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class WeChatDownloadClickListener2 implements DialogInterface.OnClickListener{
	
	final NewNotifyActivity activity;
	
	WeChatDownloadClickListener2(NewNotifyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		activity.workerHandler.post(new WeChatDownloadTask2(this));
		dialog.dismiss();
	}
}
