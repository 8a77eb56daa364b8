/*
 * Dialog button listener that asks MyWatchFragment to pull device info, whatever button fired it.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	private MyWatchFragment fragment;
	
	DialogDismissListener(MyWatchFragment fragment){
		 this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyWatchFragment.pullDeviceInfo(fragment);
	}
}
