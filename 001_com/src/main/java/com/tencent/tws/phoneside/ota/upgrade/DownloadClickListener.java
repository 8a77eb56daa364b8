/*
 * Download button handler for the confirm dialog. Through the controller of the owning
 * AskDownloadState, it calls refreshUpgradeInfo with true as its first argument and then clears
 * the cancel flag.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.DialogInterface;

final class DownloadClickListener implements DialogInterface.OnClickListener {

    private AskDownloadState owner;

    DownloadClickListener(AskDownloadState owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.controller.refreshUpgradeInfo(true, false);
        this.owner.controller.clearCancelFlag();
    }

}
