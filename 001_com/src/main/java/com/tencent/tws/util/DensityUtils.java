/*
 * Converts dp to pixels with the display density of the given context, either by rounding or by
 * the platform's conversion.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversion with the screen density of the context.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 3 dp at density 1.5 is
        // 4.5 + 0.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The pixel size of an int number of dp.
     */
    public static int getUnitDip(Context context, int dip) {
        // The float result is truncated, so 3 dp at density 1.5 gives 4 here, where dip2px gives
        // 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }
}
