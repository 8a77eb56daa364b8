/*
 * Serves as the ViewPager page-change listener for a banner and keeps the banner it was attached
 * to. Each of the three callbacks checks a local listener that is set to null, so every callback
 * returns without passing its arguments anywhere.
 */
package com.tencent.tws.phoneside.market.views.banner;

import com.tencent.tws.qrom.support.v4.view.ViewPager;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	private Banner banner;

	BannerPageChangeListener(Banner attachBanner) {
		banner = attachBanner;
	}
	
	// the banner never holds an extra page change listener to forward to
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		ViewPager.OnPageChangeListener listener = null;
		if(listener != null){
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public final void onPageSelected(int position) {
		ViewPager.OnPageChangeListener listener = null;
		if(listener != null){
			listener.onPageSelected(position);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		ViewPager.OnPageChangeListener listener = null;
		if(listener != null){
			listener.onPageScrollStateChanged(state);
		}
	}
}
