/*
 * Called by a container when it needs the next batch of items.
 */
package com.tencent.tws.phoneside.market.views.loadmore;

public interface LoadMoreHandler {
    public void onLoadMore(LoadMoreContainer loadMoreContainer);
}
