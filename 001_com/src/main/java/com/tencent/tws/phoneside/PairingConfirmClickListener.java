/*
 * Dialog button handler that accepts a Bluetooth pairing request by confirming it on the device
 * given at construction.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

final class PairingConfirmClickListener implements DialogInterface.OnClickListener {
	private BluetoothDevice device;

	PairingConfirmClickListener(LoginOrPairActivity activity, BluetoothDevice device) {
		this.device = device;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.device.setPairingConfirmation(true);
	}
}
