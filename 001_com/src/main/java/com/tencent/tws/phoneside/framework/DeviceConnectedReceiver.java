/*
 * Receiver for the device-connected broadcast that WatchInfoManager registers. It matches the
 * action by suffix and does nothing more, and the manager passed in is not kept.
 */
package com.tencent.tws.phoneside.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeviceConnectedReceiver extends BroadcastReceiver {

    DeviceConnectedReceiver(WatchInfoManager watchInfoManager) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String strAction = intent.getAction();

        if (strAction.endsWith("Action.Tws.device_connected")) {
            // 暂无处理
        }
    }
}
