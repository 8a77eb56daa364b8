/*
 * Handles row taps in select mode by flipping the row's checkbox and asking the adapter to redraw,
 * which rebuilds its checked set from the ListView. The action bar's multi-choice control is
 * enabled only while the ListView reports at least one checked row.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.ListView;

import qrom.component.log.QRomLog;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	private InstallationManagerActivity activity;
	
	ListItemClickListener(InstallationManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListView listView = (ListView)parent;
		InstallItem item = (InstallItem)listView.getItemAtPosition(position);
		int count = listView.getCheckedItemCount();
		
		activity.getQromActionBar().getMultiChoiceView(true).setEnabled(count > 0);
		CheckBox checkBox = (CheckBox)view.findViewById(R.id.install_item_checkbox);
		// The checkbox is flipped by hand for immediate feedback, and the redraw below sets it
		// again from isItemChecked in getView.
		boolean toBeCheck = !checkBox.isChecked();
		checkBox.setChecked(toBeCheck);
		
		QRomLog.i("InstallationManagerActivity", 
				"itemClick -- " + toBeCheck + ", position = " + position +
				", name = " + item.getAppWatchFaceName());
		activity.adapter.notifyDataSetChanged();
	}
	
}
