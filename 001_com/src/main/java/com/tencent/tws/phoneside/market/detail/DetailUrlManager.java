/*
 * Singleton front that passes the detail page's listener and its url requests on to
 * WatchMarketWubManager.
 */
package com.tencent.tws.phoneside.market.detail;

import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;

/**
 * The detail url requests of the web detail page, handed on to WatchMarketWubManager: its request for
 * a package's page url and the listener that gets the answer.
 */
public final class DetailUrlManager {
    /**
     * Built eagerly at class load, so getInstance needs no locking.
     */
    private static final DetailUrlManager sInstance = new DetailUrlManager();

    public static DetailUrlManager getInstance() {
        return sInstance;
    }

    public void setListener(DetailUrlListener listener) {
        WatchMarketWubManager.getInstance().setDetailUrlRetryResponseListener(listener);
    }

    /** Returns the id of the request, which onDetailUrlReceived gets back with the url. */
    public static int requestDetailUrl(String packageName) {
        // Static, so no instance is needed; the package name and a fixed 0 go straight into the
        // server request.
        return WatchMarketWubManager.sendGetDetailUrlReqToServer(packageName, 0);
    }
}
