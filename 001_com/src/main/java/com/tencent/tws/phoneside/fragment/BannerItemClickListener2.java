/*
 * Opens the store detail screen when a banner in the watch face store fragment is tapped. Only
 * banners of type 0 with an id other than -1 do anything. The detail activity gets the banner id
 * and a fixed type value of 1. A null banner, or a banner of any other type, is ignored.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.Intent;

import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.watchstore.BannerInfo;

final class BannerItemClickListener2 implements Banner.ItemClickListener
{
	private WatchFaceStoreFragment fragment;
	BannerItemClickListener2(WatchFaceStoreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BannerInfo bannerInfo)
	{
		if (null == bannerInfo)
			return;

		if (bannerInfo.getBannerType() == 0)
		{
			int id = bannerInfo.getId();
			if (id == -1)
				return;

			Intent intent = new Intent(fragment.getActivity(), StoreDetailActivity.class);
			intent.putExtra("INTENT_TAG_ID", id);
			intent.putExtra("INTENT_TAG_TYPE", 1);
			fragment.startActivity(intent);

		}

	}
}
