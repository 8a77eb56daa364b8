/*
 * Confirmation handler for the relogin dialog that cancels account notification 2 and restarts
 * login according to the account type.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

import com.tencent.tws.phoneside.business.AccountManager;

final class ReloginConfirmListener implements DialogInterface.OnClickListener {
    private ReloginDialogRunnable runnable;
    
    ReloginConfirmListener(ReloginDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AccountManager.getInstance().cancelNotification(2);
        // Account type 1 resets that login through the account manager, type 0 rebinds the
        // runnable's home activity, and any other type only cancels the notification.
        if(AccountManager.getInstance().getAccountType()  == 1){
            AccountManager.getInstance().resetWeChatLogin();
        } else if (AccountManager.getInstance().getAccountType()  == 0) {
            AccountManager.getInstance().bindActivity(runnable.activity);
        }
    }

}
