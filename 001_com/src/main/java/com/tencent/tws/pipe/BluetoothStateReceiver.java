package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * PipeHelper's receiver: when Bluetooth comes on, or after a connect overtime
 * ("com.tencent.tws.overtime.init"), the pipes listen again. start() ignores this unless idle.
 */
final class BluetoothStateReceiver extends BroadcastReceiver {
    private final PipeHelper helper;

    BluetoothStateReceiver(PipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.tencent.tws.overtime.init".equals(action)) {
            helper.start();
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON) {
            helper.start();
        }
    }
}
