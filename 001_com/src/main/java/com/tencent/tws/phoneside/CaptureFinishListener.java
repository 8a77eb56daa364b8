/*
 * Dialog button handler that finishes the capture activity, whichever button is pressed.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

final class CaptureFinishListener implements DialogInterface.OnClickListener {

    private CaptureActivity activity;

    CaptureFinishListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
