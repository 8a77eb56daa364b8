package com.tencent.tws.phoneside.notifications;

import android.app.Application;
import android.preference.PreferenceManager;

import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.notification.NewPreferenceCategory;
import com.tencent.tws.phoneside.storage.NotifyDatabaseUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * Test plumbing: a phone app's notification switch turned on for the logged-in account
 * ({@link WatchLink#PHONE_ACCOUNT}), stored as the notification settings (J18) store it: the app's
 * row in the notify provider and the account's "other apps" switch.
 */
public final class NotifySwitches {

	private NotifySwitches() {
	}

	public static void on(String pkg) {
		Application app = RuntimeEnvironment.getApplication();
		NewPreferenceCategory.saveSwitchKey(PreferenceManager.getDefaultSharedPreferences(app), true, WatchLink.PHONE_ACCOUNT);
		NotifyDatabaseUtil.insertDb(app.getContentResolver(), NotifyApp.createDefaulApp(pkg, WatchLink.PHONE_ACCOUNT));
	}
}
