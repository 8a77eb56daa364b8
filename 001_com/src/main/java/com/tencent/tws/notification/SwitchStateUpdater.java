/*
 * Runnable that sets the checked state of the switch whose key is prefKey in the activity's
 * preference screen, with key and state fixed at construction.
 */
package com.tencent.tws.notification;

import com.tencent.tws.qrom.preference.SwitchPreference;

final class SwitchStateUpdater implements Runnable {
    private NewNotifyActivity activity;
    private String prefKey;
    private boolean checked;

    SwitchStateUpdater(NewNotifyActivity activity, String prefKey, boolean checked) {
        this.activity = activity;
        this.prefKey = prefKey;
        this.checked = checked;
    }

    @Override
    public final void run() {
        SwitchPreference pref = (SwitchPreference) activity.getPreferenceScreen().findPreference(prefKey);
        // Does nothing when no preference has that key.
        if (pref != null) {
            pref.setChecked(checked);
        }
    }
}
