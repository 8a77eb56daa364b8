/*
 * Answers the grid's automatic load-more request by calling the store model's stopLoading with
 * list key 1. The store fragment registers its listeners under the same key.
 */
package com.tencent.tws.phoneside.fragment;

import com.tencent.tws.phoneside.market.views.loadmore.OnLoadMoreListener;

import qrom.component.log.QRomLog;

final class LoadMoreListener2 implements OnLoadMoreListener
{
	private WatchFaceStoreFragment fragment;
	LoadMoreListener2(WatchFaceStoreFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore()
	{
		QRomLog.d("WatchFaceStoreFragment", "onLoadMore.......");
		fragment.dataManager.stopLoading(1);
	}
}
