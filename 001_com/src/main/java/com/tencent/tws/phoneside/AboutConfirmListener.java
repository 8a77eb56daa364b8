/*
 * Routes a dialog confirmation to the About screen's logout step.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class AboutConfirmListener implements DialogInterface.OnClickListener {
    private AboutTencentOSWatchActivity activity;
    
    AboutConfirmListener(AboutTencentOSWatchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button wired to this listener triggers the
        // logout.
        AboutTencentOSWatchActivity.onLogoutConfirmed(activity);
    }

}
