/*
 * Relies on CheckButtonListener having stored a device in the activity; without one it only toasts
 * a hint. Otherwise it wraps the device for DevMgr, starts the connection and toasts the returned
 * code.
 */
package com.tencent.tws.devicemanager;

import android.view.View;
import android.widget.Toast;

import com.tencent.tws.framework.common.BluetoothDeviceWraper;
import com.tencent.tws.framework.common.DevMgr;

/**
 * Opens the link to the device that Check found, as the connect service does, and shows the code
 * (1: connecting, 2: connected); the pipes and the handshake follow on their own.
 */
final class OpenButtonListener implements View.OnClickListener {

    private MainActivity activity;

    OpenButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Null until Check runs, and null again after a Check that finds nothing bonded.
        if (activity.bluetoothDevice == null) {
            Toast.makeText(activity, "no device: check first", Toast.LENGTH_SHORT).show();
            return;
        }
        int code = DevMgr.getInstance().asyncConnectDev(new BluetoothDeviceWraper(activity.bluetoothDevice));
        Toast.makeText(activity, "open: " + code, Toast.LENGTH_SHORT).show();
    }
}
