/*
 * Dialog button handler that cancels account notification 4 and then asks the account manager to
 * refresh the message access token.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

import com.tencent.tws.phoneside.business.AccountManager;

final class HomeSwitchAccountListener implements DialogInterface.OnClickListener {

    HomeSwitchAccountListener(HomeActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AccountManager.getInstance().cancelNotification(4);
        AccountManager.getInstance().refreshMsgAccessToken();
    }

}
