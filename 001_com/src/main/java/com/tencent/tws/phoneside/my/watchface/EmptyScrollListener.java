/*
 * A scroll listener that ignores every scroll event. The activity argument it receives is accepted
 * and discarded.
 */
package com.tencent.tws.phoneside.my.watchface;

import com.tencent.tws.qrom.widget.AbsListView;

final class EmptyScrollListener implements
        AbsListView.OnScrollListener {

    /**
     * The constructor takes the activity like the other listeners here, but stores nothing.
     */
    EmptyScrollListener(@SuppressWarnings("unused") MyWatchfaceActivity act) {
    }

    @Override
    public final void onScroll(@SuppressWarnings("unused") AbsListView view,
            @SuppressWarnings("unused") int firstVisibleItem,
            @SuppressWarnings("unused") int visibleItemCount,
            @SuppressWarnings("unused") int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(@SuppressWarnings("unused") AbsListView view,
            @SuppressWarnings("unused") int scrollState) {

    }
}
