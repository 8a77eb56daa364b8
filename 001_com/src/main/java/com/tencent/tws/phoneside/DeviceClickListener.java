/*
 * Click handler tied to one Bluetooth device entry: it puts the activity into state 4 and then
 * starts pairing or connecting to that device.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothDevice;
import android.view.View;

final class DeviceClickListener implements View.OnClickListener {
    private LoginOrPairActivity activity;
    private BluetoothDevice device;
    
    DeviceClickListener(LoginOrPairActivity activity, BluetoothDevice device) {
        super();
        
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(final View v) {
        LoginOrPairActivity.changeState(activity, 4);

        // The device is looked up again by its address through the activity's adapter, and that
        // object is what gets passed on.
        BluetoothDevice remoteDevice = activity.bluetoothAdapter
                .getRemoteDevice(device.getAddress());

        // This path always clears fromScan before the pair-or-connect call.
        activity.fromScan = false;
        activity.beginPairOrConnect(remoteDevice, device.getName());
    }
}
