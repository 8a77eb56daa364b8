/*
 * Fades the partly visible bottom row of the scroll view's single ViewGroup child as the user
 * scrolls. On each scroll it estimates that row's index from the offset and the first row's
 * height. It then sets the row's alpha to the fraction exposed and restores full alpha to the
 * previously faded row once another takes its place.
 */
package com.tencent.tws.phoneside;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import qrom.component.log.QRomLog;

/**
 * 滑动时按露出的比例淡化最后一个只露出半截的子项
 */
public class ScrollFadeScrollView extends ScrollView {
    String TAG = "ScrollFadeScrollView";

    public ScrollFadeScrollView(Context context) {
        super(context);
    }

    public ScrollFadeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Holds the last row that was faded, so its alpha can be reset to 1 when a different row
     * becomes the bottom one.
     */
    View tempChild;

    @Override
    protected void onScrollChanged(int xScr, int top, int olxScr, int oldTop) {

        QRomLog.d(TAG, "top = " + top);

        ViewGroup rootView = (ViewGroup) getChildAt(0);

        int lastItemIndex = getLastItemIndex(top, rootView);

        if (lastItemIndex > 0 && lastItemIndex <= rootView.getChildCount()) {

            View child = rootView.getChildAt(lastItemIndex);
            if (tempChild != null && tempChild != child) {
                tempChild.setAlpha(1.0f);
            }
            if (child != null) {
                tempChild = child;
                float childHight = child.getHeight();
                // Example: scrollY 250, view height 800, row height 200 gives 1050 % 200 = 50.
                // That is alpha 0.25, a quarter of the row showing.
                float m = (getScrollY() + getMeasuredHeight()) % childHight;
                float alpha = m / childHight;

                child.setAlpha(alpha);

                QRomLog.d(TAG, "getScrollY =" + getScrollY());
                QRomLog.d(TAG, "childHight =" + childHight);
                QRomLog.d(TAG, "%%%% =" + getScrollY() % childHight);
                QRomLog.d(TAG, "Alpha =" + alpha);
            }

        }
        super.onScrollChanged(xScr, top, olxScr, oldTop);
    }

    /**
     * Treats every row as having the first row's height. Returns -1 when there is no root, it has
     * no children, or the height is still 0 before layout.
     */
    private int getLastItemIndex(int top, ViewGroup rootView) {

        int lastcount = -1;
        if (rootView != null) {
            double scrollHieght = getMeasuredHeight();
            QRomLog.d(TAG, "scrollHieght = " + scrollHieght);
            QRomLog.d(TAG, "getHeight = " + getHeight());
            double scrolledY = top;
            View firstChild = rootView.getChildAt(0);
            if (firstChild == null) {
                return lastcount;
            }
            double childHight = firstChild.getHeight();
            if(childHight==0){
                return lastcount;
            }
            // Example: top 250, view height 800, row height 200 gives 1050 / 200 = 5.25, truncated
            // to 5. That is the sixth row, which starts at 1000.
            lastcount = (int) (Math.ceil(Math.abs(scrolledY) + scrollHieght) / childHight);
            QRomLog.d(TAG, "lastcount = " + lastcount);

        }
        return lastcount;

    }

}
