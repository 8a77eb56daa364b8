package com.tencent.tws.qrom.widget;

import android.view.View;
import android.widget.ListAdapter;

/**
 * The kit's scrolling list type, implemented by {@link ListView} and {@link QromGridView}.
 */
public interface AbsListView extends AdapterView<ListAdapter> {

    interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * Hands the Android list's item clicks to a kit listener, with the kit list as the parent.
     */
    static android.widget.AdapterView.OnItemClickListener wrap(final AbsListView list,
            final AdapterView.OnItemClickListener l) {
        if (l == null) {
            return null;
        }
        return new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                l.onItemClick(list, view, position, id);
            }
        };
    }

    /**
     * Hands the Android list's scroll events to a kit listener, with the kit list as the view.
     */
    static android.widget.AbsListView.OnScrollListener wrap(final AbsListView list, final OnScrollListener l) {
        if (l == null) {
            return null;
        }
        return new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                l.onScrollStateChanged(list, scrollState);
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                l.onScroll(list, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        };
    }
}
