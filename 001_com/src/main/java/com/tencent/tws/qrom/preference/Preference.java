package com.tencent.tws.qrom.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a {@link PreferenceActivity}. From XML it reads android:key, android:title,
 * android:enabled and android:layout.
 */
public class Preference {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Context mContext;
    private PreferenceManager mPreferenceManager;
    private String mKey;
    private CharSequence mTitle;
    private boolean mEnabled = true;
    private int mLayoutResId;

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            mKey = attrs.getAttributeValue(ANDROID_NS, "key");
            int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "title", 0);
            mTitle = titleRes != 0 ? context.getText(titleRes) : attrs.getAttributeValue(ANDROID_NS, "title");
            mEnabled = attrs.getAttributeBooleanValue(ANDROID_NS, "enabled", true);
            mLayoutResId = attrs.getAttributeResourceValue(ANDROID_NS, "layout", 0);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    /** The preferences this one is kept in; null until it is in an activity's hierarchy. */
    public SharedPreferences getSharedPreferences() {
        return mPreferenceManager != null ? mPreferenceManager.getSharedPreferences() : null;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.equals(title, mTitle)) {
            mTitle = title;
            notifyChanged();
        }
    }

    public void setTitle(int titleResId) {
        setTitle(mContext.getText(titleResId));
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            notifyChanged();
        }
    }

    /** Whether a click on the row reaches {@link #onClick()}. */
    public boolean isSelectable() {
        return true;
    }

    /** The layout of the row; 0 gives a title with room for a widget on its right. */
    public void setLayoutResource(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    View getView(ViewGroup parent) {
        View view = onCreateView(parent);
        onBindView(view);
        return view;
    }

    protected View onCreateView(ViewGroup parent) {
        if (mLayoutResId != 0) {
            return LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(mContext);
        title.setId(android.R.id.title);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout widgetFrame = new FrameLayout(mContext);
        widgetFrame.setId(android.R.id.widget_frame);
        row.addView(widgetFrame);
        return row;
    }

    /** Shows the title and the enabled state on the row. */
    protected void onBindView(View view) {
        TextView title = (TextView) view.findViewById(android.R.id.title);
        if (title != null && mTitle != null) {
            title.setText(mTitle);
        }
        setEnabledState(view, isEnabled());
    }

    private static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledState(group.getChildAt(i), enabled);
            }
        }
    }

    /** Runs when the row is clicked while enabled. */
    protected void onClick() {
    }

    void performClick(PreferenceScreen screen) {
        if (!isEnabled()) {
            return;
        }
        onClick();
        if (mPreferenceManager != null) {
            mPreferenceManager.onPreferenceTreeClick(screen, this);
        }
    }

    void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
    }

    /** Redraws the rows after this preference changed. */
    protected void notifyChanged() {
        if (mPreferenceManager != null) {
            mPreferenceManager.notifyChanged();
        }
    }
}
