package com.tencent.tws.phoneside.utils;

import android.content.Context;

import com.tencent.tws.provider.CommonUtils;

public class WakeLockUtils {

    /**
     * Lights the screen when it is off.
     */
    public static void wakeSreenOn(Context context) {
        CommonUtils.wakeUpScreen(context);
    }
}
