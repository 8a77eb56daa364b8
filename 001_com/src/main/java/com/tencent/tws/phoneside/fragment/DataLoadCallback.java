/*
 * Turns paged-data events from the store model into message codes on StoreHomeFragment's
 * uiHandler. Code 1 marks a loaded page, 3 a refresh, 4 a failed first load and 5 a failed later
 * load; these codes match the cases in the fragment's handleMessage.
 */
package com.tencent.tws.phoneside.fragment;

import android.os.Message;

import com.tencent.tws.phoneside.market.views.adapter.PagedDataModel;

import qrom.component.log.QRomLog;

final class DataLoadCallback implements PagedDataModel.Listener{
	private StoreHomeFragment fragment;
	
	DataLoadCallback(StoreHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onPageDataLoaded() {
		QRomLog.i("AppStoreFragment", "on PageDataLoaded....");
		fragment.uiHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void onDataRefreshed() {
		fragment.uiHandler.sendEmptyMessage(3);
	}

	@Override
	public void onLoadError(int page, boolean isFristLoad) {
		if(isFristLoad){
			QRomLog.i("AppStoreFragment", "on fristLoad error....");
			fragment.uiHandler.sendEmptyMessage(4);
		}else{
			QRomLog.i("AppStoreFragment", "on load more error....");
			Message msg = fragment.uiHandler.obtainMessage(5);
			// The failed page number rides in arg1, which handleMessage passes on to
			// loadMoreError.
			msg.arg1 = page;
			fragment.uiHandler.sendMessage(msg);
		}
	}
	
	
}
