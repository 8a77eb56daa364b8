/*
 * Forwards package block-state changes reported by NotificationApiHandler to
 * NewNotifyActivity.updateSwitchState, passing the package name and block flag unchanged.
 */
package com.tencent.tws.notification;

import com.tencent.tws.phoneside.business.NotificationApiHandler;

final class PhoneSwitchListener implements NotificationApiHandler.BlockChangeListener {
    private NewNotifyActivity activity;

    PhoneSwitchListener(NewNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPkgBlockChanged(String pkg, boolean block) {
        activity.updateSwitchState(pkg, block);
    }
}
