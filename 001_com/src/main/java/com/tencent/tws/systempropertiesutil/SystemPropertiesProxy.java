/*
 * A pass-through: get hands the context and key to SystemPropertiesUtil.get and returns its answer
 * unchanged, with no caching or default of its own.
 */
package com.tencent.tws.systempropertiesutil;

import android.content.Context;

import com.tencent.tws.util.SystemPropertiesUtil;

/**
 * Reads android.os.SystemProperties; see SystemPropertiesUtil.
 */
public class SystemPropertiesProxy {

    /**
     * "" when the property can't be read.
     */
    public static String get(Context context, String key) {
        return SystemPropertiesUtil.get(context, key);
    }
}
