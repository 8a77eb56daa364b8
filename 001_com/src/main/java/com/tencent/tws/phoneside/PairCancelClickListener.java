/*
 * Dialog button listener that calls cancelLogin on its activity, whichever button index it
 * receives.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class PairCancelClickListener implements DialogInterface.OnClickListener {
    private LoginOrPairActivity activity;

    PairCancelClickListener(LoginOrPairActivity activity) {
        super();
        
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.cancelLogin();
    }

}
