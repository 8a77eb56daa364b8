/*
 * Replaces whatever account dialog the home screen is showing with a non-cancelable relogin prompt
 * whose confirm button restarts login.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;

final class ReloginDialogRunnable implements Runnable {
    final HomeActivity activity;
    
    ReloginDialogRunnable(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // All three dialogs are closed first, so the prompt is not stacked over a token-expire or
        // unbind reminder.
        if((activity.tokenExpireDialog != null) && activity.tokenExpireDialog.isShowing()){
            activity.tokenExpireDialog.dismiss();
        }
        if((activity.unbindRemindDialog != null) && activity.unbindRemindDialog.isShowing()){
            activity.unbindRemindDialog.dismiss();
        }
        if((activity.pairRemindDialog != null) && activity.pairRemindDialog.isShowing()){
            activity.pairRemindDialog.dismiss();
        }            
          
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The new dialog reuses the pairRemindDialog field, so later code that dismisses that
        // field closes this prompt; setCancelable(false) stops back presses from closing it.
        activity.pairRemindDialog = builder.setTitle(R.string.relogin_tips)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new ReloginConfirmListener(this)).create();          
        activity.pairRemindDialog.show();  
    }
}
