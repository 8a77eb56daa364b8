/*
 * Wraps Android's ListView so that item-click and scroll listeners go through AbsListView.wrap,
 * together with this list, before the platform sees them. It also adds a bounce switch mapped to
 * the platform over-scroll mode, and an optional click delay. With the delay on, performItemClick
 * posts the platform click to run after the pressed-state duration and reports the click as
 * handled at once.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The kit's list: an Android ListView whose listeners see the kit's list types.
 */
public class ListView extends android.widget.ListView implements AbsListView {

    public interface OnItemClickListener extends AdapterView.OnItemClickListener {
    }

    /**
     * Read on every item click. It is false by default, so clicks run at once until
     * setClickDelay(true) is called.
     */
    private boolean mClickDelay;

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The platform holds the wrapped listener, not the one the caller passed in.
        super.setOnItemClickListener(AbsListView.wrap(this, listener));
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        super.setOnScrollListener(AbsListView.wrap(this, listener));
    }

    /** Whether the list may be pulled past its ends. */
    public void setIsNeedBounce(boolean needBounce) {
        setOverScrollMode(needBounce ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** With a click delay, an item click runs after the row has shown its pressed state. */
    public void setClickDelay(boolean clickDelay) {
        mClickDelay = clickDelay;
    }

    @Override
    public boolean performItemClick(final View view, final int position, final long id) {
        if (!mClickDelay) {
            return super.performItemClick(view, position, id);
        }
        // The runnable runs on the UI thread after ViewConfiguration's pressed-state duration.
        // ListView.super reaches the platform method, not this override, so the click is not
        // posted a second time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ListView.super.performItemClick(view, position, id);
            }
        }, ViewConfiguration.getPressedStateDuration());
        // True tells the caller the click was handled, even though the listener has not run yet.
        return true;
    }
}
