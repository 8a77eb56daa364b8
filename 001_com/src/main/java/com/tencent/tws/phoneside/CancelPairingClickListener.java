/*
 * Dialog button handler that cancels the pending pairing input for the Bluetooth device it was
 * built with.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

final class CancelPairingClickListener implements DialogInterface.OnClickListener {
	private BluetoothDevice device;

	CancelPairingClickListener(LoginOrPairActivity activity, BluetoothDevice device) {
		this.device = device;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The static flag on the pair screen is set before the cancel call goes out.
		LoginOrPairActivity.isActive = true;
		this.device.cancelPairingUserInput();
	}
}
