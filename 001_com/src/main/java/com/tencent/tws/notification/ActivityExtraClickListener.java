/*
 * When the view is clicked, opens the NewNotifyExtra screen for a result with request code 1010.
 */
package com.tencent.tws.notification;

import android.content.Intent;
import android.view.View;

final class ActivityExtraClickListener implements View.OnClickListener {
	private NewNotifyActivity activity;

	ActivityExtraClickListener(NewNotifyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, NewNotifyExtra.class);
		// Before the launch, isAllowOtherOpen is called with the static account id, but only if
		// the activity has a preference category.
		if (activity.preferenceCategory != null) {
			activity.preferenceCategory
					.isAllowOtherOpen(NewNotifyActivity.accountId);
		}
		activity.startActivityForResult(intent, 1010);
	}
}
