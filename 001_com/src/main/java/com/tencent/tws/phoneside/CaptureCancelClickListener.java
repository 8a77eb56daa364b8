/*
 * Dialog button handler for the capture screen that performs no action and ignores the activity it
 * is given.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class CaptureCancelClickListener implements DialogInterface.OnClickListener {

    CaptureCancelClickListener(CaptureActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

}
