/*
 * Wires the installation list's action mode: creating and preparing it always succeed, any action
 * item click finishes it, and destroying it returns the list to normal browsing. Clearing the
 * activity's stored mode on destroy lets other listeners tell that no mode is active.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import qrom.component.log.QRomLog;

final class ActionModeCallback implements ActionMode.Callback {
	private InstallationManagerActivity activity;
	
	ActionModeCallback (InstallationManagerActivity activity) {
		this.activity = activity;
	}
	
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return true; 
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		QRomLog.e("InstallationManagerActivity", "onActionItemClicked");
		mode.finish();
		return true;
	}

	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		QRomLog.e("InstallationManagerActivity", "onPrepareActionMode");
		return true;
	}

	public void onDestroyActionMode(ActionMode mode) {
		QRomLog.e("InstallationManagerActivity", "onDestroyActionMode");
		activity.getQromActionBar().qromSetActionModeBackOnClickListener(null);
		activity.listView.clearChoices();
		activity.listView.setItemsCanFocus(false);
		// Passing false only leaves select mode and empties the checked set; no rows are deleted.
		activity.adapter.endSelectMode(false);
		activity.setActionMode(null);
	}
}
