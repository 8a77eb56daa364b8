package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * A preference that is checked or not; a click toggles it. With a key it is kept in the shared
 * preferences, and on joining a hierarchy it takes the value kept there. From XML it also reads
 * android:defaultValue.
 */
public class TwoStatePreference extends Preference {
    private boolean mChecked;

    public TwoStatePreference(Context context) {
        this(context, null);
    }

    public TwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            mChecked = attrs.getAttributeBooleanValue(ANDROID_NS, "defaultValue", false);
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        persistBoolean(checked);
        if (mChecked != checked) {
            mChecked = checked;
            notifyChanged();
        }
    }

    @Override
    protected void onClick() {
        setChecked(!isChecked());
    }

    private void persistBoolean(boolean value) {
        SharedPreferences prefs = getSharedPreferences();
        if (prefs != null && getKey() != null) {
            prefs.edit().putBoolean(getKey(), value).apply();
        }
    }

    @Override
    void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        SharedPreferences prefs = getSharedPreferences();
        if (getKey() != null && prefs.contains(getKey())) {
            mChecked = prefs.getBoolean(getKey(), mChecked);
        }
    }

    /** The check box or switch shown on the row's right; null for none. */
    CompoundButton createWidget() {
        return null;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
        CompoundButton widget = createWidget();
        if (widgetFrame != null && widget != null) {
            widget.setId(android.R.id.checkbox);
            // The row takes the clicks.
            widget.setClickable(false);
            widget.setFocusable(false);
            widgetFrame.addView(widget);
        }
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View widget = view.findViewById(android.R.id.checkbox);
        if (widget instanceof CompoundButton) {
            ((CompoundButton) widget).setChecked(mChecked);
        }
    }
}
