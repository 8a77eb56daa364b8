/*
 * Runnable that keeps the "tips" placeholder in the activity's preferenceCategory only while the
 * category has no other entries, then calls updateWaitingItems.
 */
package com.tencent.tws.notification;

import com.tencent.tws.qrom.preference.Preference;

final class TipsPreferenceUpdater implements Runnable {
    private NewNotifyActivity activity;

    TipsPreferenceUpdater(NewNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int oldCount = activity.preferenceCategory.getPreferenceCount();
        final Preference tipsPreference = activity.preferenceCategory.findPreference("tips");
        // Example: a count of 0 adds tips; a count of 1 that is only tips keeps it; a count of 3
        // including tips removes it.
        if (oldCount <= 0) {
            TipsPreference pref = new TipsPreference(activity);
            pref.setKey("tips");
            activity.preferenceCategory.addPreference(pref);
        } else if (tipsPreference != null && oldCount > 1) {    // has more than just tips preference
            activity.preferenceCategory.removePreference(tipsPreference);
        }
        activity.updateWaitingItems();
    }
}
