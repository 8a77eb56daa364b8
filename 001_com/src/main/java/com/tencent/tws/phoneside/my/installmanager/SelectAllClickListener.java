/*
 * Deletes the checked rows: ending select mode with true removes them from the list and the
 * manager's records, then the options menu is rebuilt and any open action mode is finished.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
	private InstallationManagerActivity activity;
	
	SelectAllClickListener(InstallationManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Clearing choices first is harmless because endSelectMode works from the adapter's own
		// checked set.
		activity.listView.clearChoices();
		activity.adapter.endSelectMode(true);
		activity.listView.setItemsCanFocus(false);
		activity.invalidateOptionsMenu();
		
		if(activity.actionMode != null) {
			activity.actionMode.finish();
		}
	}
}
