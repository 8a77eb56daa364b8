/*
 * Every obtain should be paired with a recycle: obtain builds a new web view on each call, and
 * recycle destroys it and ignores null.
 */
package com.tencent.tws.phoneside.fragments.detail;

import android.content.Context;

import com.tencent.qrom.tms.webview.view.TMSWebView;

/**
 * Makes and disposes of the web views of the detail pages.
 */
public final class WebViewFactory {

    public static TMSWebView obtain(Context context) {
        return new TMSWebView(context);
    }

    public static void recycle(TMSWebView webView) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
