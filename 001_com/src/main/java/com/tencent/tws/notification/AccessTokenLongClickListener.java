/*
 * Opens AccesstokenActivity when the view it is set on is long-pressed, launching it from the
 * NewNotifyActivity passed to the constructor.
 */
package com.tencent.tws.notification;

import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.convenientfortest.AccesstokenActivity;

final class AccessTokenLongClickListener implements View.OnLongClickListener {
    private NewNotifyActivity activity;

    AccessTokenLongClickListener(NewNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        Intent i = new Intent(activity.getBaseContext(), AccesstokenActivity.class);
        activity.startActivity(i);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
