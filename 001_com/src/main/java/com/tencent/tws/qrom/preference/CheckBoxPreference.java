package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.tencent.tws.qrom.widget.CheckBox;

/**
 * A two-state preference shown with a check box.
 */
public class CheckBoxPreference extends TwoStatePreference {

    public CheckBoxPreference(Context context) {
        super(context);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    CompoundButton createWidget() {
        return new CheckBox(getContext());
    }
}
