/*
 * Fires when the store grid is pulled past its end; it logs and calls stopLoading with key 2 on
 * the fragment's data model.
 */
package com.tencent.tws.phoneside.fragment;

import com.tencent.tws.phoneside.market.views.loadmore.OnLoadMoreListener;

import qrom.component.log.QRomLog;

final class LoadMoreListener implements OnLoadMoreListener{
	private StoreHomeFragment fragment;
	
	LoadMoreListener(StoreHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		QRomLog.d("AppStoreFragment", "onLoadMore.......");
		fragment.appDataManager.stopLoading(2);
	}

}
