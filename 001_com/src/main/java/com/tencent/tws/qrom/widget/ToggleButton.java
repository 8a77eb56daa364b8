/*
 * Extends the platform toggle button; setFixedText decides whether setChecked puts the previous
 * label back afterwards.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kit's toggle button. With fixed text, checking it keeps the text it has instead of showing
 * the on or off text.
 */
public class ToggleButton extends android.widget.ToggleButton {
    private boolean mFixedText;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedText(boolean fixedText) {
        mFixedText = fixedText;
    }

    @Override
    public void setChecked(boolean checked) {
        // The label is read before super.setChecked because the platform call replaces it with the
        // on or off text. Restoring it afterwards undoes that, but only in fixed-text mode.
        CharSequence text = getText();
        super.setChecked(checked);
        if (mFixedText) {
            setText(text);
        }
    }
}
