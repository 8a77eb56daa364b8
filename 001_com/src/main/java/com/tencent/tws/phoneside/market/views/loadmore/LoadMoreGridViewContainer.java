/*
 * Drives paged loading for a grid found among its inflated children. The grid's scroll listener
 * notes whether the end is in view and, once scrolling stops there, asks for the next page; a
 * footer tap does the same and also retries after an error. The loader must report back through
 * loadMoreFinish or loadMoreError, since no new load starts while mIsLoading is set.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Wraps a HeaderAndFooterGridView (its child in the layout) and asks its LoadMoreHandler for the
 * next page when the grid is scrolled to its end, or when the footer is tapped after an error.
 * The footer shows the state through its LoadMoreUIHandler.
 */
public class LoadMoreGridViewContainer extends LinearLayout implements LoadMoreContainer {

    private HeaderAndFooterGridView mGridView;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private View mFooterView;

    private boolean mIsLoading;
    private boolean mListEmpty = true;
    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;
    private boolean mLoadError;
    private boolean mShowLoadingForFirstPage;

    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, so the grid must be a direct child in the layout; the first
        // matching child wins.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HeaderAndFooterGridView) {
                mGridView = (HeaderAndFooterGridView) getChildAt(i);
                break;
            }
        }
        if (mGridView == null) {
            throw new IllegalStateException("LoadMoreGridViewContainer needs a HeaderAndFooterGridView child");
        }
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean mIsEnd;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                // Loads only when scrolling settles at the end, not on every onScroll frame.
                if (scrollState == SCROLL_STATE_IDLE && mIsEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Allows a shortfall of one position: total 20, first 12 and 7 visible give 19 >=
                // 19, so the end counts as reached.
                mIsEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    /**
     * Adds a LoadMoreDefaultFooterView as the footer and the state display.
     */
    public void useDefaultFooter() {
        LoadMoreDefaultFooterView footerView = new LoadMoreDefaultFooterView(getContext());
        // Starts hidden; must be called after inflation, since setLoadMoreView does nothing before
        // the grid is found.
        footerView.setVisibility(GONE);
        setLoadMoreView(footerView);
        setLoadMoreUIHandler(footerView);
    }

    private void onReachBottom() {
        if (mLoadError) {
            // After an error, scrolling does not retry; only a footer tap, which calls
            // tryToPerformLoadMore directly, does.
            return;
        }
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        } else if (mHasMore && mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void tryToPerformLoadMore() {
        // Skips while a load runs, and when no more pages exist unless the list is empty, so an
        // empty list can always be reloaded.
        if (mIsLoading || (!mHasMore && !mListEmpty)) {
            return;
        }
        mIsLoading = true;
        mLoadError = false;
        // An empty list means the first page, which shows the loading state only when
        // mShowLoadingForFirstPage is set.
        if (mLoadMoreUIHandler != null && (!mListEmpty || mShowLoadingForFirstPage)) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void loadMoreFinish(boolean isEmpty, boolean hasMore) {
        // Clears the error and loading flags, so both scrolling and taps can start the next load.
        mLoadError = false;
        mListEmpty = isEmpty;
        mIsLoading = false;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, isEmpty, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mIsLoading = false;
        // Blocks scroll-triggered loads until a footer tap or a successful finish clears it.
        mLoadError = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }

    @Override
    public void setAutoLoadMore(boolean autoLoad) {
        mAutoLoadMore = autoLoad;
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    /**
     * The view becomes the grid's footer; tapping it retries after an error or loads the next page
     * when loading is not automatic.
     */
    @Override
    public void setLoadMoreView(View view) {
        if (mGridView == null) {
            return;
        }
        // Detaches the click action from a previous footer view, so that view no longer starts
        // loads.
        if (mFooterView != null && mFooterView != view) {
            mFooterView.setOnClickListener(null);
        }
        mFooterView = view;
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });
        // Adding the footer makes the grid's adapter recount, through notifyFixedViewsChanged, if
        // one is set.
        mGridView.addFooterView(view);
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // The grid keeps the container's own listener; this one only receives the forwarded calls.
        mOnScrollListener = scrollListener;
    }
}
