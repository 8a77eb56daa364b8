/*
 * Reports the phone's Bluetooth headset connection from the default adapter; the constructor's
 * arguments are not used.
 */
package com.tencent.tws.phoneside.notifications;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

/**
 * Tells whether a Bluetooth headset is connected. Its one caller passes no listener, so no
 * profile proxy is asked for and release() has nothing to close.
 */
public class HeadsetHelper {
    private final BluetoothAdapter mAdapter;

    public HeadsetHelper(Context context, BluetoothProfile.ServiceListener listener) {
        // getDefaultAdapter returns null on a device without Bluetooth, which getHeadsetState then
        // reports as disconnected.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * BluetoothProfile.STATE_*: 2 (STATE_CONNECTED) when a headset is connected.
     */
    public int getHeadsetState() {
        if (mAdapter == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        try {
            return mAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        } catch (SecurityException e) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    public void release() {
    }
}
