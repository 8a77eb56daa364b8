/*
 * On click, queues one sync request for each package recorded in the extra screen's checkedStates
 * map, then closes the screen.
 */
package com.tencent.tws.notification;

import android.view.View;

import com.tencent.tws.phoneside.notifications.AppNotificationManager;
import com.tencent.tws.phoneside.notifications.AppNotifyInfo;

import java.util.Iterator;

final class SaveSettingsClickListener implements View.OnClickListener {
	private NewNotifyExtra extra;

	SaveSettingsClickListener(NewNotifyExtra extra) {
		this.extra = extra;
	}

	@Override
	public final void onClick(View view) {
		Iterator<String> iter = extra.checkedStates.keySet().iterator();

		while (iter.hasNext()) {
			String pkg = iter.next();

			// A checked package is queued with showUi true and status 1; an unchecked one gets
			// showUi false and status 0.
			if (extra.checkedStates.get(pkg)) {
				AppNotifyInfo info = new AppNotifyInfo();
				info.pkg = pkg;
				info.showUi = true;
				info.status = 1;

				AppNotificationManager.getInstance(
						extra.getApplicationContext()).queueAppSync(info);
			} else {
				AppNotifyInfo info = new AppNotifyInfo();
				info.pkg = pkg;
				info.showUi = false;
				info.status = 0;

				AppNotificationManager.getInstance(
						extra.getApplicationContext()).queueAppSync(info);
			}
		}
		// finish runs only after every entry is queued; with an empty map the screen simply
		// closes.
		extra.finish();
	}
}
