/*
 * Any button press dismisses the dialog; the activity given to the constructor is ignored.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	DismissDialogClickListener(NewNotifyActivity activity){
	}
			
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}
		}
