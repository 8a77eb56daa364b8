/*
 * Leaves multi-select without deleting: choices are cleared, select mode ends with false so items
 * stay, and any open action mode is finished.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private InstallationManagerActivity activity;
	
	CancelClickListener(InstallationManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.clearChoices();
		activity.listView.setItemsCanFocus(false);
		activity.adapter.endSelectMode(false);
		
		if(activity.actionMode != null) {
			activity.actionMode.finish();
		}

	}
}
