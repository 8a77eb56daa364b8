/*
 * Toasts whatever code asyncDisconnectDev returns, without checking it; the button keeps no state
 * of its own.
 */
package com.tencent.tws.devicemanager;

import android.view.View;
import android.widget.Toast;

import com.tencent.tws.framework.common.DevMgr;

/**
 * Closes the link to the watch (the pipes report the loss as an active disconnect) and shows the
 * pipe's code.
 */
final class CloseButtonListener implements View.OnClickListener {

    private MainActivity activity;

    CloseButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int code = DevMgr.getInstance().asyncDisconnectDev();
        Toast.makeText(activity, "close: " + code, Toast.LENGTH_SHORT).show();
    }
}
