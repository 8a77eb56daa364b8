/*
 * Tracks on the APK list activity whether the list is scrolling, setting listIdle to false while
 * the list is touched or flinging and to true once it settles.
 */
package com.tencent.tws.phoneside;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Listener which records whether the APK list is idle.
 */
final class ApkListScrollListener implements OnScrollListener {
    private ApkFileListActivity activity;
    
    ApkListScrollListener(ApkFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any other scroll state leaves listIdle unchanged; the idle case ends at the empty
        // default branch.
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_FLING:
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            activity.listIdle = false;
            break;
        case OnScrollListener.SCROLL_STATE_IDLE:
            activity.listIdle = true;
        default:
            // nothing
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

}
