/*
 * Scroll listener whose constructor ignores the activity and whose callbacks are empty, so
 * attaching it reacts to no scroll events.
 */
package com.tencent.tws.phoneside.my.app;

import com.tencent.tws.qrom.widget.AbsListView;

final class EmptyScrollListener implements AbsListView.OnScrollListener {
    EmptyScrollListener(MyAppActivity activity) {
        
    }
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        
    }
}
