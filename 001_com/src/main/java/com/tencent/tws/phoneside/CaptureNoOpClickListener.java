/*
 * Empty dialog button handler for the capture screen; its click adds nothing to the dialog's own
 * handling.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class CaptureNoOpClickListener implements DialogInterface.OnClickListener {

    CaptureNoOpClickListener(CaptureActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

}
