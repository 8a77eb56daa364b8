package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A titled group of preferences; its row cannot be clicked.
 */
public class PreferenceCategory extends PreferenceGroup {

    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
