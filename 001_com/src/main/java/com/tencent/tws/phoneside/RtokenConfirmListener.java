/*
 * Positive-button handler for the refresh-token expiry dialog: it cancels account notification 1,
 * then requests a fresh message access token.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

import com.tencent.tws.phoneside.business.AccountManager;

final class RtokenConfirmListener implements DialogInterface.OnClickListener {

    RtokenConfirmListener(RtokenExpireDialogRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AccountManager.getInstance().cancelNotification(1);
        AccountManager.getInstance().refreshMsgAccessToken();
    }

}
