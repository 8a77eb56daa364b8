/*
 * Fills activity.bluetoothDevice, the field OpenButtonListener reads, so Check has to run before
 * Open can do anything. It then toasts the chosen device's address together with DevMgr's
 * connection state.
 */
package com.tencent.tws.devicemanager;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Toast;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.pipe.factory.PipeHelperFactory;

import java.util.List;

/**
 * Checks the link: the first bonded device becomes the one that Open connects, and the screen
 * shows it with whether a watch is connected now.
 */
final class CheckButtonListener implements View.OnClickListener {

    private MainActivity activity;

    CheckButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        List<BluetoothDevice> bonded = PipeHelperFactory.getInstance().getBondedDevices();
        // An empty list sets the field to null, and Open then refuses to connect.
        activity.bluetoothDevice = bonded.isEmpty() ? null : bonded.get(0);
        String device = activity.bluetoothDevice == null ? "none" : activity.bluetoothDevice.getAddress();
        // Taken from DevMgr's connected device, independent of which bonded device was picked
        // above.
        boolean connected = DevMgr.getInstance().connectedDev() != null;
        Toast.makeText(activity, "bonded: " + device + ", connected: " + connected, Toast.LENGTH_SHORT).show();
    }
}
