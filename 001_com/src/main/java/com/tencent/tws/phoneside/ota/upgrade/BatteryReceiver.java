/*
 * Tracks the phone battery for OTAActivity. Each battery-changed broadcast becomes a whole
 * percentage and a charge state kept in the activity's static fields, and the activity is called
 * back when either value moves.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

final class BatteryReceiver extends BroadcastReceiver {

    private OTAActivity activity;

    BatteryReceiver(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            int plugged = intent.getIntExtra("plugged", 0);
            // Integer division truncates: level 37 with scale 200 gives 3700 / 200 = 18.
            int percentage = 100 * level / scale;
            // A change in plug state alone, such as unplugging at a steady 80%, still counts as a
            // change.
            final boolean changed = (OTAActivity.batteryLevel != percentage)
                    || (OTAActivity.chargeState != plugged);
            // the activity is told before the stored values are updated
            if (changed) {
                this.activity.onBatteryStateChanged();
            }
            OTAActivity.batteryLevel = percentage;
            OTAActivity.chargeState = plugged;
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // network changes need no handling here
        }
    }

}
