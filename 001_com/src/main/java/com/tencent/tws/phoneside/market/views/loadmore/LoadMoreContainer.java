/*
 * Defines a list container that loads more items, with its load handler and footer UI handler.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

    /**
     * Reports the end of a load, with whether the list is empty and whether more pages remain.
     */
    public void loadMoreFinish(boolean isEmpty, boolean hasMore);

    public void loadMoreError(int errorCode, String errorMessage);
    
    public void setAutoLoadMore(boolean autoLoad);
    
    public void setShowLoadingForFirstPage(boolean showLoading);
    
    public void setLoadMoreView(View view);
    
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler);
    
    public void setLoadMoreHandler(LoadMoreHandler handler);
    
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener);
    
}
