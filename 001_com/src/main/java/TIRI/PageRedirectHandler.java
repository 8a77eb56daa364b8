package TIRI;

import android.content.Context;

import com.tencent.qrom.feedback.util.Navigation;

/**
 * Opens in the browser a page that the store's web view hands on to it (its qb:// links carry the
 * page's url and title).
 */
public final class PageRedirectHandler {

    public static void handle(Context context, String url, String title) {
        Navigation.startBrowser(context, url);
    }
}
