/*
 * Passes a click on a banner page to the banner's item click listener, along with the BannerInfo
 * tagged on the clicked view. If no listener is set, it logs the click and drops it.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.view.View;

import com.tencent.tws.phoneside.market.views.NoContinuousClickListener;
import com.tencent.tws.phoneside.watchstore.BannerInfo;

import qrom.component.log.QRomLog;

final class BannerItemClickListener extends NoContinuousClickListener {
    private Banner banner;

    BannerItemClickListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onViewClick(View view) {
        if (banner.itemClickListener == null) {
            QRomLog.i("Banner" , "NO BannerItemClickListener , no dispatch event !! ");
            return;
        }

        banner.itemClickListener.onItemClick((BannerInfo) view.getTag());
    }
}
