/*
 * Provides Android's Switch under the kit's package, adding nothing: each constructor calls the
 * platform one with its arguments.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
