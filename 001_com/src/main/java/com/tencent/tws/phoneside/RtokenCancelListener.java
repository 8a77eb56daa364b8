/*
 * Negative-button handler for the refresh-token expiry dialog that takes no action.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class RtokenCancelListener implements DialogInterface.OnClickListener {

    RtokenCancelListener(RtokenExpireDialogRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

}
