/*
 * Adds one check box for an app to the "others" preference screen of NewNotifyExtra. The check box
 * is keyed by the package name and titled with the app's label. It is a Runnable, so the caller
 * can post it. The checked state follows the info's showUi flag.
 */
package com.tencent.tws.notification;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;
import com.tencent.tws.qrom.preference.CheckBoxPreference;
import com.tencent.tws.qrom.preference.PreferenceScreen;

final class AppPreferenceAdder implements Runnable {

	private NewNotifyExtra extra;
	private AppNotifyInfo info;

	AppPreferenceAdder(NewNotifyExtra extra, AppNotifyInfo aInfo) {
		this.extra = extra;
		info = aInfo;
	}

	@Override
	public final void run() {
		// The app's own package is skipped, so it never lists itself.
		if (!TheApplication.getInstance().getPackageName().equals(info.pkg)) {
			PreferenceScreen screen = (PreferenceScreen) extra
					.getPreferenceScreen().findPreference("others");

			// The package manager is fetched on first use and kept on the extra screen for later
			// runs.
			if (extra.packageManager == null) {
				extra.packageManager = extra.getPackageManager();
			}

			try {
				// getApplicationInfo throws for a package that is not installed; no check box is
				// added for it, and the exception is only printed.
				ApplicationInfo appInfo = extra.packageManager
						.getApplicationInfo(info.pkg, 0);
				CheckBoxPreference checkPreference = new CheckBoxPreference(
						extra);
				checkPreference.setKey(info.pkg);
				checkPreference.setTitle(extra.packageManager
						.getApplicationLabel(appInfo));
				screen.addPreference(checkPreference);
				if (info.showUi) {
					checkPreference.setChecked(true);
				} else {
					checkPreference.setChecked(false);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
