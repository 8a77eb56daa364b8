/*
 * Builds and shows the home screen's refresh-token expiry dialog, with a confirm button that
 * refreshes the token and a cancel button that does nothing.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;

final class RtokenExpireDialogRunnable implements Runnable {

    private HomeActivity activity;
    
    RtokenExpireDialogRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog is stored in unbindRemindDialog, the field ReloginDialogRunnable dismisses
        // before showing its own prompt.
        activity.unbindRemindDialog = builder.setMessage(R.string.advance_remind_rtoken_expire_of_msg_tips)
                .setPositiveButton(R.string.confirm, new RtokenConfirmListener(this))
                .setNegativeButton(R.string.cancel, new RtokenCancelListener(this)).create();          
        activity.unbindRemindDialog.show(); 
    }

}
