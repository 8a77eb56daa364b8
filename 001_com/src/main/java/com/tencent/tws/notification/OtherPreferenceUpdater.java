/*
 * Runnable that adds a switch for one app to the "pc_other" category of NewNotifyActivity,
 * skipping this application's own package. The switch is keyed by package name and titled with the
 * app label, so a later run for the same package finds the key and adds nothing. When a switch is
 * added, the "tips" placeholder is removed, and the switch's enabled state follows
 * isAllowOtherOpen for the shared static accountId.
 */
package com.tencent.tws.notification;

import android.text.TextUtils;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;
import com.tencent.tws.qrom.preference.Preference;
import com.tencent.tws.qrom.preference.SwitchPreference;

import qrom.component.log.QRomLog;

final class OtherPreferenceUpdater implements Runnable {
    private NewNotifyActivity activity;
    private AppNotifyInfo info;

    OtherPreferenceUpdater(NewNotifyActivity activity, AppNotifyInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        if (!TheApplication.getInstance().getPackageName().equals(info.pkg)) {
            NewPreferenceCategory cateWatch = (NewPreferenceCategory) activity.getPreferenceScreen().
                    findPreference("pc_other");
            if (cateWatch.findPreference(info.pkg) == null) {
                final Preference pref = cateWatch.findPreference(info.pkg);
                if (pref == null) {
                    SwitchPreference phoneItem = null;
                    // If building the switch throws, the error is logged and phoneItem stays null,
                    // so nothing is added.
                    try {
                        phoneItem = new SwitchPreference(activity);
                        phoneItem.setTitle(info.label);
                        phoneItem.setKey(info.pkg);
                    } catch (Exception e) {
                        QRomLog.e("NewNotifyActivity", "prepare phone item error");
                        e.printStackTrace();
                    }
                    if (phoneItem != null) {
                        // The tips entry is looked up in preferenceCategory, not in cateWatch, and
                        // removed once a real item is about to be added.
                        Preference topItem = activity.preferenceCategory.findPreference("tips");
                        if (topItem != null) {
                            activity.preferenceCategory.removePreference(topItem);
                        }
                        QRomLog.d("NewNotifyActivity", "initOthersView add preference " + info.toString());
                        cateWatch.addPreference(phoneItem);
                        phoneItem.setEnabled(activity.preferenceCategory.isAllowOtherOpen(NewNotifyActivity.accountId));
                        // A status of 1 shows the switch as on; any other value leaves it off.
                        phoneItem.setChecked(info.status == 1);
                    }
                } else {
                    String summary = pref.getTitle().toString();
                    if (!TextUtils.isEmpty(summary) && info.label != null) {
                        if (summary.equals(info.label.toString())) {
                            activity.notifyManager.logDuplicateApp(info);
                        }
                    }
                }
            }
        }
    }
}
