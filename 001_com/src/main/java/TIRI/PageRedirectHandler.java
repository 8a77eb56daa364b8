/*
 * handle ignores sourceUrl and passes only targetUrl, with the Context, to
 * Navigation.startBrowser.
 */
package TIRI;

import android.content.Context;

import com.tencent.qrom.feedback.util.Navigation;

/**
 * Opens in the browser the page that the store's web view redirects to.
 */
public final class PageRedirectHandler {

    public static void handle(Context context, String sourceUrl, String targetUrl) {
        Navigation.startBrowser(context, targetUrl);
    }
}
