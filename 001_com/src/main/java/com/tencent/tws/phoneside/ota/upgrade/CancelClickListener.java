/*
 * Handles Cancel on the download dialog; the click does nothing beyond the dialog's own dismissal.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(AskDownloadState owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
