/*
 * Registered as a broadcast receiver but does nothing, because onReceive and handleOnGoingCallShow
 * both have empty bodies.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceConnectStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void handleOnGoingCallShow() {
    }

}
