package com.tencent.tws.phoneside.utils;

import android.app.Activity;
import android.app.TwsQromActivity;

import com.tencent.tws.provider.CommonUtils;

/**
 * Layout helpers that depend on whether the phone runs the "tos" ROM.
 */
public class TosUtils {

    public static boolean isTosPhone() {
        return CommonUtils.isTosBrand();
    }

    /**
     * Top margin that keeps content below the action bar.
     */
    public static int getTosContentMargin() {
        return CommonUtils.getActionBarOffset();
    }

    public static int getStatusHeight(Activity activity) {
        return CommonUtils.getStatusBarHeight(activity);
    }

    /**
     * Moves the content of a qrom screen below its action bar; other activities are left alone.
     */
    public static void setQromContentViewLocation(Activity activity) {
        if (activity instanceof TwsQromActivity) {
            CommonUtils.adjustContentMargin((TwsQromActivity) activity);
        }
    }
}
