package com.tencent.tws.phoneside;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Lets the back key cancel a login from the dialog. This happens only on a first, non-repeated
 * press while the activity's state is 4, 7 or 8.
 */
final class LoginBackKeyListener implements DialogInterface.OnKeyListener {

    private LoginOrPairActivity activity;
    
    LoginBackKeyListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && (4 == activity.state
                || 8 == activity.state
                || 7 == activity.state)) {
            activity.cancelLogin();
            dialog.dismiss();
            return true;
        }
        // Returning false in every other case leaves the key to the dialog's usual handling.
        return false;
    }
}
