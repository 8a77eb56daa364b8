/*
 * Tapping the reload view restarts the store's first load through initData, which shows the
 * spinner again.
 */
package com.tencent.tws.phoneside.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
	private WatchFaceStoreFragment fragment;
	RetryClickListener(WatchFaceStoreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0)
	{
		fragment.initData();
	}
}
