/*
 * Click handler for the upgrade view that binds its activity to the activity's own
 * WatchUpgradeManager on every click.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {

    private OTAActivity activity;

    UpgradeClickListener(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WatchUpgradeManager controller = this.activity.controller;
        controller.bindActivity(this.activity);
    }

}
