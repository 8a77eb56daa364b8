/*
 * Callbacks through which a load-more container reports loading, finish, waiting and error states
 * to its footer UI.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

public interface LoadMoreUIHandler {
    /**
     * 当前正在加载更多
     */
    public void onLoading(LoadMoreContainer loadMoreContainer);

    /**
     * 加载完成
     */
    public void onLoadFinish(LoadMoreContainer loadMoreContainer, boolean empty, boolean hasMore);
    
    /**
     * 等待加载更多
     */
    public void onWaitToLoadMore(LoadMoreContainer loadMoreContainer);
    
    /**
     * 加载出错
     */
    public void onLoadError(LoadMoreContainer loadMoreContainer, int errorCode, String errorMessage);
}
