/*
 * Provides Android's ScrollView under the kit's package with no behaviour of its own; both
 * constructors only call the platform ones.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class QromScrollView extends ScrollView {

    public QromScrollView(Context context) {
        super(context);
    }

    public QromScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
