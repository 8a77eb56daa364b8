/*
 * Implements the list scroll callbacks with empty bodies and keeps no reference to the activity it
 * is built with.
 */
package com.tencent.tws.phoneside.my.installmanager;

import com.tencent.tws.qrom.widget.AbsListView;

final class ListScrollListener  implements AbsListView.OnScrollListener {
	
	ListScrollListener (InstallationManagerActivity activity) {
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
