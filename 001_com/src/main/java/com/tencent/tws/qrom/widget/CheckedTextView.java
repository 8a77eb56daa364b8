/*
 * Subclasses Android's CheckedTextView without adding anything; both constructors pass their
 * arguments straight to the platform widget.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CheckedTextView extends android.widget.CheckedTextView {

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
