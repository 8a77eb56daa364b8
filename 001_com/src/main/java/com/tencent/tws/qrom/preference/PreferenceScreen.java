package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The root of a preference hierarchy. One held inside another screen shows its rows inline.
 */
public final class PreferenceScreen extends PreferenceGroup {

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
