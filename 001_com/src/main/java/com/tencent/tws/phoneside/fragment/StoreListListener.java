/*
 * Tells the store fragment that banner data is ready by posting message 2. The fragment then reads
 * the banners from the model itself rather than from the list passed here.
 */
package com.tencent.tws.phoneside.fragment;

import java.util.List;

import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.watchstore.BannerInfo;

import qrom.component.log.QRomLog;

final class StoreListListener implements StoreDataModel.BannerListListener
{
	private WatchFaceStoreFragment fragment;
	StoreListListener(WatchFaceStoreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onStoreListLoaded(List<BannerInfo> infos)
	{
		QRomLog.i("WatchFaceStoreFragment", "on PageDataLoaded....");
		fragment.handler.sendEmptyMessage(2);
	}

}
