/*
 * A Runnable that shows one toast with the stored text and duration, using the manager's context.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

    private WatchUpgradeManager owner;

    private String text;

    private int duration;

    ToastRunnable(WatchUpgradeManager owner, String text, int duration) {
        this.owner = owner;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.context, text, duration).show();
    }
}
