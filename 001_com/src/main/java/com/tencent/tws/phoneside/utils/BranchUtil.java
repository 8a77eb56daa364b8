/*
 * Branch checks compare a fixed branch name against a branch string; isMasterRelease also requires
 * TheApplication to report the app as not debuggable.
 */
package com.tencent.tws.phoneside.utils;

import android.content.Context;

import com.tencent.tws.phoneside.TheApplication;

public class BranchUtil {
    public static boolean isMasterRelease(Context context) {
        return isMaster() && !TheApplication.isDebuggable(context);
    }
    public static boolean isMaster() {
        return "master".equalsIgnoreCase("");
    }

    public static boolean isDev() {
        return "dev".equalsIgnoreCase("");
    }
}
