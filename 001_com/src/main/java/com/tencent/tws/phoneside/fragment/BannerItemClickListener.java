/*
 * Handles banner taps on the store home page by opening StoreDetailActivity for the tapped
 * banner's id.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.Intent;

import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.watchstore.BannerInfo;

final class BannerItemClickListener implements Banner.ItemClickListener{
	private StoreHomeFragment fragment;
	
	BannerItemClickListener(StoreHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BannerInfo info) {
		// Only type-0 banners whose id is not -1 open a page; null info, other types and id -1 are
		// ignored.
		if(info != null && info.getBannerType() == 0){
			int like = info.getId();
			if(like != -1){
				Intent intent = new Intent(fragment.getActivity(), StoreDetailActivity.class);
				intent.putExtra("INTENT_TAG_ID", like);
				// The id and the fixed type 2 travel as extras for StoreDetailActivity to read.
				intent.putExtra("INTENT_TAG_TYPE", 2);
				fragment.startActivity(intent);
			}
		}
		
	}
	
}
