/*
 * A click only calls the activity's finishActionMode; nothing else happens here.
 */
package com.tencent.tws.phoneside.my.app;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private MyAppActivity activity;
    
    RefreshClickListener(MyAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        this.activity.finishActionMode();
    }
}
