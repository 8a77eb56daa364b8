package com.tencent.tws.qrom.app;

import android.content.Context;

/**
 * The kit's progress dialog: the Android one.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
