/*
 * Closes the alert on any button press; the constructor takes the activity but does not keep it.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class DismissAlertClickListener implements DialogInterface.OnClickListener {
		DismissAlertClickListener(NewNotifyActivity activity){
	}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
