/*
 * When any dialog button is pressed, posts the download task to the activity's worker handler and
 * dismisses the dialog. The download starts when the handler runs the task.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class QqDownloadClickListener implements DialogInterface.OnClickListener{
	
	final NewNotifyActivity activity;
	
	QqDownloadClickListener(NewNotifyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		activity.workerHandler.post(new QqDownloadTask(this));
		dialog.dismiss();
	}
}
