package com.tencent.tws.phoneside.notifications;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

/**
 * Tells whether a Bluetooth headset is connected. With a listener, it also asks for the headset
 * profile proxy and hands it on; release() closes that proxy.
 */
public class HeadsetHelper {
    private final BluetoothAdapter mAdapter;
    private BluetoothProfile mProxy;

    public HeadsetHelper(Context context, final BluetoothProfile.ServiceListener listener) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter != null && listener != null) {
            mAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    mProxy = proxy;
                    listener.onServiceConnected(profile, proxy);
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    mProxy = null;
                    listener.onServiceDisconnected(profile);
                }
            }, BluetoothProfile.HEADSET);
        }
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
        if (mAdapter != null && mProxy != null) {
            mAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mProxy);
            mProxy = null;
        }
    }
}
