/*
 * Dismisses the prompt dialog whichever button was pressed; the constructor's activity argument is
 * not stored.
 */
package com.tencent.tws.notification;

import android.content.DialogInterface;

final class DismissPromptClickListener implements DialogInterface.OnClickListener{
	DismissPromptClickListener(NewNotifyActivity activity){
		}
		
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
