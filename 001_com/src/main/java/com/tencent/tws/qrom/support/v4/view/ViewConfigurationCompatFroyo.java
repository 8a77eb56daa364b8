/*
 * Static helper that returns the given ViewConfiguration's scaled paging touch slop by calling it
 * directly.
 */
package com.tencent.tws.qrom.support.v4.view;

import android.view.ViewConfiguration;

class ViewConfigurationCompatFroyo {
    public static int getScaledPagingTouchSlop(final ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
