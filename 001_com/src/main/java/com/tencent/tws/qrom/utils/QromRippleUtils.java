package com.tencent.tws.qrom.utils;

import android.content.Context;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.drawable.QromRippleDrawable;

public class QromRippleUtils {

    /** A ripple of the default color over the drawable resource. */
    public static QromRippleDrawable getHasContentDrawable(Context context, int drawableRes) {
        return new QromRippleDrawable(context.getResources().getColorStateList(R.color.default_ripple_light),
                context.getResources().getDrawable(drawableRes), null);
    }
}
