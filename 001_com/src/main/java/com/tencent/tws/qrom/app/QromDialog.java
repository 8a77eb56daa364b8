package com.tencent.tws.qrom.app;

import android.app.Dialog;
import android.content.Context;

/**
 * The kit's dialog, the type of the dialogs that the kit's activities manage.
 */
public class QromDialog extends Dialog {

    public QromDialog(Context context) {
        super(context);
    }

    public QromDialog(Context context, int theme) {
        super(context, theme);
    }
}
