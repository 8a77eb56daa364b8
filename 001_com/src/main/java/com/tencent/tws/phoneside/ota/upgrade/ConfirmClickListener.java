/*
 * Dialog button handler that pauses the owning state's controller on a click, whatever button
 * index it receives.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private OtaStateListener owner;

    ConfirmClickListener(OtaStateListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.controller.pauseState();
    }

}
