/*
 * Dialog button listener that asks MyWatchFragment to turn Bluetooth on, whatever button fired it.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
	private MyWatchFragment fragment;
	
	DialogConfirmListener(MyWatchFragment fragment){
		 this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.enableBluetooth();
	}
}
