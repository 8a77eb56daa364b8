/*
 * Extends Android's GridView with the same listener handling as the kit's ListView: item-click and
 * scroll listeners pass through AbsListView.wrap with this grid before the platform gets them. The
 * bounce switch sets the over-scroll mode; unlike the list, there is no click delay.
 */
package com.tencent.tws.qrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The kit's grid: an Android GridView whose listeners see the kit's list types.
 */
public class QromGridView extends GridView implements AbsListView {

    public QromGridView(Context context) {
        super(context);
    }

    public QromGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QromGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(AbsListView.wrap(this, listener));
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        super.setOnScrollListener(AbsListView.wrap(this, listener));
    }

    /** Whether the list may be pulled past its ends. */
    public void setIsNeedBounce(boolean needBounce) {
        // True allows over-scroll at all times and false disables it; the platform's
        // if-content-scrolls mode is never chosen here.
        setOverScrollMode(needBounce ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }
}
