/*
 * Handles a tap on a row's install button by showing the row's installing label and saving the new
 * state, then starting the install through the store task manager and hiding the button.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.view.View;
import android.widget.TextView;

import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;

final class InstallButtonClickListener implements View.OnClickListener {
	private InstallListAdapter adapter;
	private InstallItem item;
	
	InstallButtonClickListener (InstallListAdapter adapter, InstallItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		// The adapter puts the row's installing label in the button's tag, so the label is shown
		// and the state saved only when that tag is a TextView; the install starts either way.
		if (TextView.class.isInstance(view.getTag())) {
			TextView installingText = (TextView) view.getTag();
			installingText.setVisibility(View.VISIBLE);
			// state 1 marks the item as being installed
			item.setState(1);
			InstallationManager.getInstance(adapter.context).refreshEntity(item);
		}
		StoreTaskManager.getInstance().installFromEntity(adapter.context, item);
		view.setVisibility(View.GONE);
	}
}
