package com.tencent.tws.qrom.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kit's view pager: the support library's one.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
