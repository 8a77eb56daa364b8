/*
 * Adds no behaviour to LinearLayout: each of the three constructors passes its arguments unchanged
 * to the matching super constructor, so it inflates from XML just like LinearLayout.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kit's linear layout, the base of its layouts under android.widget.
 */
public class TwsQromLinearLayout extends LinearLayout {

    public TwsQromLinearLayout(Context context) {
        super(context);
    }

    public TwsQromLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwsQromLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
