/*
 * Clicking the attached view makes the activity refresh; the listener keeps no state beyond the
 * activity reference.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private MyWatchfaceActivity activity;

    RefreshClickListener(MyWatchfaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }
}
