/*
 * A subclass of the kit's Toast whose only addition is a constructor that passes the context up.
 */
package com.tencent.tws.widget;

import android.content.Context;

import com.tencent.tws.qrom.widget.Toast;

/**
 * The ROM's toast: the kit's {@link Toast}, whose makeText it inherits.
 */
public class QToast extends Toast {

    public QToast(Context context) {
        super(context);
    }
}
