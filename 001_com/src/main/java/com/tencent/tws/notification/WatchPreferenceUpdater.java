/*
 * Runnable that makes sure one app has a switch in the "pc_watch" category of NewNotifyActivity
 * matching info.isNotifyAllowed(), skipping this application's own package. A missing switch is
 * created, keyed by package name and titled with the label. An existing one is found by that key
 * and has its state corrected if it differs. If its title equals the label, info is passed to
 * notifyManager.logDuplicateApp.
 */
package com.tencent.tws.notification;

import android.text.TextUtils;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;
import com.tencent.tws.qrom.preference.Preference;
import com.tencent.tws.qrom.preference.PreferenceCategory;
import com.tencent.tws.qrom.preference.SwitchPreference;

import qrom.component.log.QRomLog;

final class WatchPreferenceUpdater implements Runnable {
    private NewNotifyActivity activity;
    private AppNotifyInfo info;

    WatchPreferenceUpdater(NewNotifyActivity activity, AppNotifyInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        if (!TheApplication.getInstance().getPackageName().equals(info.pkg)) {
            PreferenceCategory catePhone = (PreferenceCategory) activity.getPreferenceScreen().
                    findPreference("pc_watch");
            final Preference pref = catePhone.findPreference(info.pkg);
            if (pref == null) {
                SwitchPreference phoneItem = null;
                // A failure while building the switch is logged and leaves phoneItem null, so the
                // category is left unchanged.
                try {
                    phoneItem = new SwitchPreference(activity);
                    phoneItem.setTitle(info.label);
                    phoneItem.setKey(info.pkg);
                    phoneItem.setChecked(info.isNotifyAllowed());
                } catch (Exception e) {
                    QRomLog.e("NewNotifyActivity", "prepare watch item error");
                    e.printStackTrace();
                }
                if (phoneItem != null) {
                    QRomLog.d("NewNotifyActivity", "init WATCH View add preference " + info.toString());
                    catePhone.addPreference(phoneItem);
                    phoneItem.setChecked(info.isNotifyAllowed());
                }
            } else {
                String summary = pref.getTitle().toString();
                // 如存在有相同lable的条目
                if (!TextUtils.isEmpty(summary) && info.label != null) {
                    if (summary.equals(info.label.toString())) {
                        activity.notifyManager.logDuplicateApp(info);
                    }
                }
                // 更新条目打开状态
                SwitchPreference spref = (SwitchPreference) pref;

                // setChecked is called only when the state differs, so an entry already in step is
                // left untouched.
                if (spref.isChecked() != info.isNotifyAllowed()) {
                    spref.setChecked(info.isNotifyAllowed());
                }
            }
        }
    }
}
