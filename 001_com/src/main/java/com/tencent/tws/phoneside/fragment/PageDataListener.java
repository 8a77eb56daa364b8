/*
 * Passes paged-list callbacks from the store model to the store fragment's UI handler as message
 * codes, so the views change only inside handleMessage. Code 1 means data loaded, 3 an item
 * updated, 4 a failed first load, and 5 a failed load-more.
 */
package com.tencent.tws.phoneside.fragment;

import android.os.Message;

import com.tencent.tws.phoneside.market.views.adapter.PagedDataModel;

import qrom.component.log.QRomLog;

final class PageDataListener implements PagedDataModel.Listener
{
	private WatchFaceStoreFragment fragment;
	PageDataListener(WatchFaceStoreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDataLoaded()
	{
		QRomLog.i("WatchFaceStoreFragment", "on PageDataLoaded....");
		fragment.handler.sendEmptyMessage(1);
	}

	@Override
	public void onItemUpdated()
	{
		fragment.handler.sendEmptyMessage(3);

	}

	@Override
	public void onError(int errorCode, boolean fristLoad)
	{
		if (fristLoad)
		{
			QRomLog.i("WatchFaceStoreFragment", "on fristLoad error....");
			fragment.handler.sendEmptyMessage(4);
		} else
		{
			QRomLog.i("WatchFaceStoreFragment", "on load more error....");
			// The error code travels in arg1, where handleMessage reads it for the footer's error
			// display.
			Message msg = fragment.handler.obtainMessage(5);
			msg.arg1= errorCode;
			fragment.handler.sendMessage(msg);
		}
	}
}
