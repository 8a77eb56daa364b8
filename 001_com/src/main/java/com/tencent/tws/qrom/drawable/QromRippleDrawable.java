package com.tencent.tws.qrom.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The kit's ripple: Android's RippleDrawable.
 */
public class QromRippleDrawable extends RippleDrawable {

    /**
     * @param color   the ripple's color
     * @param content the drawable under the ripple, or null
     * @param mask    the ripple's bounds, or null for the content's
     */
    public QromRippleDrawable(ColorStateList color, Drawable content, Drawable mask) {
        super(color, content, mask);
    }
}
