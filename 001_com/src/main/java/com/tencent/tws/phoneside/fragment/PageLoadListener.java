/*
 * Banner-list listener that tells StoreHomeFragment its banners are ready by sending code 2; the
 * list is read again from the model there.
 */
package com.tencent.tws.phoneside.fragment;

import java.util.List;

import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.watchstore.BannerInfo;

import qrom.component.log.QRomLog;

final class PageLoadListener implements StoreDataModel.BannerListListener{
	private StoreHomeFragment fragment;
	
	PageLoadListener(StoreHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onBannerListLoaded(List<BannerInfo> infos) {
		// infos must be non-null, because size() is called for this log line.
		QRomLog.i("AppStoreFragment", "on PageDataLoaded....infos :"+infos.size());
		fragment.uiHandler.sendEmptyMessage(2);
	}

}
