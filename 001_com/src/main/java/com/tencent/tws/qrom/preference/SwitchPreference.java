package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.tencent.tws.qrom.widget.Switch;

/**
 * A two-state preference shown with a switch.
 */
public class SwitchPreference extends TwoStatePreference {

    public SwitchPreference(Context context) {
        super(context);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    CompoundButton createWidget() {
        return new Switch(getContext());
    }
}
