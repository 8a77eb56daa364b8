/*
 * A click on the view acts like the system back key on the NewNotifyExtra screen, by calling its
 * onBackPressed.
 */
package com.tencent.tws.notification;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
	private NewNotifyExtra extra;
	
	BackPressClickListener(NewNotifyExtra extra) {
		this.extra = extra;
	}
	
	@Override
	public final void onClick(View view) {
		extra.onBackPressed();
	}
}
