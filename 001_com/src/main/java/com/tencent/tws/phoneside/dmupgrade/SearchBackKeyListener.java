/*
 * Key listener for the forced-upgrade dialog. It reports Search and Back as handled, so those keys
 * cannot dismiss the dialog and a button must be chosen; all other keys pass through.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

final class SearchBackKeyListener implements OnKeyListener {

	SearchBackKeyListener(UpgradeDialogTask task){
	}
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return (android.view.KeyEvent.KEYCODE_SEARCH == keyCode 
				|| android.view.KeyEvent.KEYCODE_BACK == keyCode);
	}
}
