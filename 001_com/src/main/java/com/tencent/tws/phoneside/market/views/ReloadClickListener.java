/*
 * Retries loading the detail page by calling the activity's loadDetail on each tap.
 */
package com.tencent.tws.phoneside.market.views;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    private StoreDetailActivity activity ;

    ReloadClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadDetail();
    }
}
