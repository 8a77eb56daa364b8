/*
 * Callback for detail-page url answers; the retry listener's callback is routed here.
 */
package com.tencent.tws.phoneside.market.detail;

import com.tencent.tws.phoneside.market.wup.DetailUrlRetryResponseListener;

/**
 * A detail page that waits for the url of its package's page: WatchMarketWubManager hands it the
 * url that a request for the package brought back.
 */
public interface DetailUrlListener extends DetailUrlRetryResponseListener {
    void onDetailUrlReceived(int requestId, String packageName, String detailUrl);

    /**
     * Default bridge, so an implementer writes only onDetailUrlReceived and still receives the
     * retry listener's calls unchanged.
     */
    @Override
    default void onDetailUrlOnDetailUIReceived(int requestId, String packageName, String detailUrl) {
        onDetailUrlReceived(requestId, packageName, detailUrl);
    }
}
