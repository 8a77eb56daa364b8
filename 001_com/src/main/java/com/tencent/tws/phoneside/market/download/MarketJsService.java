/*
 * Bridges the detail page's JavaScript calls to native code: attach builds a proxy for one
 * WebView, script calls pass through it, and release ends it.
 */
package com.tencent.tws.phoneside.market.download;

import android.content.Context;
import android.webkit.WebView;

import com.tencent.qrom.tms.webview.impl.ITMSWebViewJsListener;

import org.json.JSONObject;

/**
 * The "twatchMarket" service of the web detail page: the page's script calls reach the
 * OptMsgJsProxy that attach makes for the page.
 */
public final class MarketJsService implements ITMSWebViewJsListener {
    /**
     * Null until attach runs, so release or a script call before attach throws
     * NullPointerException; each attach replaces it with a new proxy.
     */
    private OptMsgJsProxy proxy;

    public void attach(Context context, WebView webView) {
        proxy = new OptMsgJsProxy(context, false);
        proxy.setup(webView);
    }

    public void release() {
        proxy.onWebViewDestroy();
    }

    @Override
    public boolean onJsCallNativeFunc(String funcName, JSONObject params) {
        return proxy.qubeApi(funcName, params.toString());
    }
}
