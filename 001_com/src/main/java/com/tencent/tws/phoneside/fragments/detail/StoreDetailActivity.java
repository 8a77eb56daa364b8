/*
 * Shows a market detail page in a TMSWebView and keeps the view hidden behind a spinner until a
 * page finishes, falling back to bundled error or empty pages. The target URL comes from the
 * launching intent or, in swru mode, later from a market_detail_url broadcast or a
 * DetailUrlManager callback. All opening goes through messages on a weak handler. Tapping the
 * error page retries, either by requesting a fresh detail URL with a 5 second timeout or by
 * reopening the pending URL. After a redirect or a back press, the web view is recycled on stop
 * and rebuilt on the next start, reusing the intent pushed onto DetailIntentStack.
 */
package com.tencent.tws.phoneside.fragments.detail;

import android.app.TwsQromActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.qrom.tms.webview.impl.ITMSWebViewListener;
import com.tencent.qrom.tms.webview.view.TMSWebView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.handler.WeakHandler;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.market.detail.DetailUrlListener;
import com.tencent.tws.phoneside.market.detail.DetailUrlManager;
import com.tencent.tws.phoneside.market.download.MarketJsService;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.phoneside.widget.SpinnerViewAnimator;
import com.tencent.tws.qrom.app.ActionBar;

import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class StoreDetailActivity extends TwsQromActivity implements Handler.Callback, ITMSWebViewListener,
        DetailUrlListener
{
    /**
     * Carries message 1 (open the pending URL), message 3 (detail URL request timed out; arg1 is
     * the request id and obj the package name) and message 4 (detail URL arrived; obj is the URL).
     */
    private WeakHandler<Handler.Callback> callbackHandler;
    private FrameLayout container;
    private SpinnerView spinnerView;
    TMSWebView webView;
    protected TouchListener touchListener;
    private UrlReceiver urlReceiver;
    private MarketJsService marketService = null;
    private String detailPkgName;
    /**
     * True when the intent asks for the URL to be fetched by package name; handleReceivedUrl
     * clears it as soon as any result is handled.
     */
    private boolean swruMode = false;
    /**
     * True when setupWebView found an intent stored for this activity in DetailIntentStack; such
     * pages load cache first, open without delay, and never show or dismiss the spinner.
     */
    private boolean isWebViewFromPop = false;
    /**
     * Set by a page redirect or a back press; onStop then recycles the web view, and the next
     * onStart builds a new one and clears the flag.
     */
    private boolean reopenOnStart = false;
    /**
     * True while the error page is the latest fallback opened; openPendingUrl(true) only reloads
     * in this state.
     */
    private boolean showingError = false;
    boolean loading = true;
    private PageFinishedRunnable pageFinishedRunnable;
    private boolean retrying;
    private String currentErrorPage;
    /**
     * Id of the latest DetailUrlManager request; replies and timeouts carrying any other id are
     * ignored.
     */
    private int detailUrlRequestId = -1;

    public StoreDetailActivity()
    {
        super();
        this.url = null;
        this.urlReceiver = new UrlReceiver();
        this.detailUrlRequestId = -1;
        this.pageFinishedRunnable = new PageFinishedRunnable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_web_detail);

        spinnerView = (SpinnerView)findViewById(R.id.spinner);
        container = (FrameLayout)findViewById(R.id.fragment_container);
        final Intent intent = getIntent();
        if (intent != null)
        {
            Bundle args = intent.getExtras();
            if (args != null)
            {
                // In swru mode the URL is not taken from the intent; only the package name is
                // kept, for a later retry.
                this.swruMode = args.getBoolean("web_detail_swru", false);
                if (this.swruMode)
                {
                    this.detailPkgName = args.getString("web_detail_pkgName", null);
                }
            }
        }

        showSpinner();

        touchListener = new TouchListener();
        this.callbackHandler = new WeakHandler<Handler.Callback>(this);

        setupWebView();
    }

    private void setupWebView()
    {
        webView = WebViewFactory.obtain(this);
        // An intent stored under this activity's hashCode means the view is being rebuilt after a
        // redirect, so the earlier page can be served from cache.
        Intent intent = DetailIntentStack.getInstance().pop(hashCode());
        int cacheMode;
        isWebViewFromPop = (intent != null);
        if (intent == null)
        {
            cacheMode = WebSettings.LOAD_DEFAULT;
            intent = this.getIntent();
        }
        else
        {
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
        }
        webView.getSettings().setCacheMode(cacheMode);
        webView.setBackgroundColor(getResources().getColor(R.color.spinner_background_color));
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setListener(this);
        webView.setAutoClearCache(false);

        marketService = new MarketJsService();
        // The market JS service is bound to this activity and web view and exposed to page scripts
        // as twatchMarket; onDestroy releases it.
        marketService.attach(this, webView);
        webView.registerService("twatchMarket", marketService);
        // Stays hidden until revealWebView runs after a page finishes, so the spinner covers
        // partial loads.
        webView.setVisibility(View.GONE);
        container.addView(webView);

        QRomLog.i("StoreDetailActivity", "isWebViewFromPop = " + isWebViewFromPop);
        if (intent != null)
        {
            Bundle args = intent.getExtras();
            if (args != null)
            {
                final String title = args.getString("web_detail_title");
                ActionBar actionBar = this.getQromActionBar();
                if (actionBar != null)
                {
                    actionBar.setTitle(title);
                }
                if (!swruMode)
                {
                    final String url = args.getString("web_detail_url");
                    QRomLog.i("StoreDetailActivity", "dealStackPopedIntent = " + url + ",---- mCurrentErrorPage = "
                            + currentErrorPage);
                    QRomLog.i("StoreDetailActivity", "url = " + url + ", sUrl = " + this.url);
                    // An empty intent URL falls back to a URL kept from before; the empty page is
                    // shown only when both are empty.
                    if (TextUtils.isEmpty(url) && TextUtils.isEmpty(this.url))
                    {
                        showEmptyPage();
                    }
                    else
                    {
                        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(this.url))
                        {
                            // keep the previously received url
                        }
                        else
                        {
                            this.url = url;
                        }
                        // Opening goes through message 1, after 500 ms on a fresh start and at
                        // once for a popped intent.
                        callbackHandler.sendEmptyMessageDelayed(1, isWebViewFromPop ? 0 : 500);
                    }
                }

            }
        }
        if (webView != null)
        {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    private String url;

    public final void openPendingUrl(boolean checkErrorPage)
    {
        // Without a web view nothing happens. With checkErrorPage set, it also does nothing unless
        // the error page is showing, so a retry tap cannot reload over a good page.
        if (webView == null || (checkErrorPage && !showingError))
        {
            return;
        }
        if (!TextUtils.isEmpty(url))
        {
            webView.openUrlByWebViewWithHeaders(this, url);
            // Opening the real URL clears the error state, so a further tap does not reload again.
            showingError = false;
        }
        else
        {
            // A missing URL leaves the page unchanged and is only reported, as a toast in
            // debuggable builds.
            if (TheApplication.isDebuggable(this))
            {
                Toast.makeText(this, "url is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        // The receiver is registered only while resumed, so URL broadcasts are handled only in the
        // foreground; onPause unregisters it.
        IntentFilter filter = new IntentFilter("market_detail_url");
        this.registerReceiver(urlReceiver, filter);
        if (webView != null)
        {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        unregisterReceiver(urlReceiver);
        dismissSpinner(null);
        // Still being in swru mode here means no URL result has been handled yet, so the error
        // page is loaded and a tap on it can retry.
        if (this.swruMode)
        {
            showErrorPage();
        }
        if (webView != null)
        {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStart()
    {
        // Detail URL callbacks reach this activity only between onStart and onStop.
        DetailUrlManager.getInstance().setListener(this);
        if (reopenOnStart)
        {
            setupWebView();
            reopenOnStart = false;
        }
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        DetailUrlManager.getInstance().setListener((DetailUrlListener)null);
        // The view is detached and handed back to WebViewFactory so that onStart can obtain a
        // fresh one through setupWebView; the field keeps pointing at the recycled view until
        // then.
        if (reopenOnStart)
        {
            if (container != null && webView != null)
            {
                container.removeView(webView);
            }
            WebViewFactory.recycle(webView);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        if (this.marketService != null)
        {
            marketService.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return false;
    }

    @Override
    public void onScrollToBottom()
    {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // Any load error or SSL error replaces the page with the bundled error page.
        showErrorPage();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        showErrorPage();
    }

    private void showErrorPage()
    {
        if (webView != null)
        {
            currentErrorPage = "file:///android_asset/market/error.html";
            webView.openUrlByWebView(currentErrorPage);
        }
        showingError = true;
    }

    private void showEmptyPage()
    {
        if (webView != null)
        {
            currentErrorPage = "file:///android_asset/market/empty.html";
            webView.openUrlByWebView(currentErrorPage);
        }
        // The empty page does not count as an error, so openPendingUrl(true) will not reload over
        // it.
        showingError = false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // While in swru mode a finished page is never revealed here; it only marks loading as
        // done.
        if (swruMode)
        {
            loading = false;
            return;
        }

        if (!"about:blank".equalsIgnoreCase(url))
        {
            if (webView != null)
            {
                Handler handler = webView.getHandler();
                if (handler != null)
                {
                    // The bundled error and empty pages cancel any pending reveal and are revealed
                    // after 1000 ms, while other pages are revealed after 150 ms. A null handler
                    // means the view is not attached to a window, so the view is revealed at once.
                    boolean hasError = "file:///android_asset/market/error.html".equalsIgnoreCase(url)
                            || "file:///android_asset/market/empty.html".equalsIgnoreCase(url);
                    if (hasError)
                    {
                        handler.removeCallbacks(pageFinishedRunnable);
                    }
                    QRomLog.i("StoreDetailActivity", "onPageFinished url = " + url);
                    handler.postDelayed(pageFinishedRunnable, hasError ? 1000L : 150L);
                }
                else
                {
                    revealWebView();
                }
            }
        }
    }

    @Override
    public boolean onJsCallNativeFunc(String api, JSONObject obj)
    {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        QRomLog.i("StoreDetailActivity", "onPageStarted url = " + url);
        // The retry touch listener is attached only while the error page loads and is removed for
        // any other page, so taps elsewhere never retry.
        if (webView != null && !"file:///android_asset/market/error.html".equalsIgnoreCase(url))
        {
            webView.setOnTouchListener(null);
        }
        else if (webView != null)
        {
            webView.setOnTouchListener(touchListener);
        }

        // Fallback pages and blank pages skip the spinner and keep the current visibility.
        if ("file:///android_asset/market/error.html".equalsIgnoreCase(url)
                || "about:blank".equalsIgnoreCase(url)
                || "file:///android_asset/market/empty.html".equalsIgnoreCase(url))
        {
            return;
        }

        if (!isFinishing())
        {
            if (!"file:///android_asset/market/error.html".equalsIgnoreCase(url))
            {
                // A retry tap has already shown the spinner, so it is not shown twice; the
                // retrying flag is cleared once the next real page starts.
                if (!swruMode && !retrying)
                {
                    showSpinner();
                }
            }
        }
        if (retrying)
        {
            retrying = false;
        }

        if (webView != null)
        {
            // Real pages stay hidden until onPageFinished schedules revealWebView.
            webView.setVisibility(View.GONE);
        }

        loading = true;
        new Thread(new Runnable()
        {
            public void run()
            {
            }
        }).start();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
            {
                this.openPendingUrl(false);
                break;
            }
            case 3:
            {
                final int requestId = msg.arg1;
                // The package name travels in the message, so the value the tap cleared is
                // restored for a later retry.
                this.detailPkgName = (String)msg.obj;
                // A timeout counts only for the latest request. For example, a tap sets id 7 and
                // queues message 3 with arg1 7 for 5 s later; if the reply for 7 comes first,
                // onDetailUrlReceived removes that message, and a leftover timeout carrying id 6
                // is dropped here.
                if (requestId != this.detailUrlRequestId)
                {
                    QRomLog.e("StoreDetailActivity", "sendGetDetailUrlBroadcast, requestId != getDetailUrlRequestId, do not send!");
                    break;
                }
                handleReceivedUrl(null, true);
                break;
            }
            case 4:
            {
                final String url = (String)msg.obj;
                handleReceivedUrl(url, false);
                break;
            }
            default:
            {
                break;
            }
        }
        return false;
    }

    /**
     * Shows the web view, dismisses the spinner and marks loading as done; it runs from
     * PageFinishedRunnable, or directly when the view has no handler.
     */
    private void revealWebView()
    {
        if (webView != null)
        {
            webView.setVisibility(View.VISIBLE);
            dismissSpinner(new SpinnerViewAnimator.SpinnerAnimationListener()
            {
                @Override
                public void onAnimationEnd()
                {
                }
            });
        }
        loading = false;
    }

    private void showSpinner()
    {
        QRomLog.e("StoreDetailActivity", "showSpinnerView+++++++++ isWebViewFromPop = " + isWebViewFromPop);
        // Pages restored from DetailIntentStack never get the spinner, and dismissSpinner skips
        // them in the same way.
        if (!isWebViewFromPop)
        {
            spinnerView.show();
        }
    }

    private void dismissSpinner(SpinnerViewAnimator.SpinnerAnimationListener listener)
    {
        QRomLog.e("StoreDetailActivity", "dismissSpinnerView________ isWebViewFromPop = " + isWebViewFromPop);
        if (!isWebViewFromPop)
        {
            spinnerView.dismiss(listener);
        }
    }

    public final class TouchListener implements View.OnTouchListener
    {
        private StoreDetailActivity activity;

        public TouchListener()
        {
            this.activity = StoreDetailActivity.this;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent e)
        {
            // Only a finished tap (ACTION_UP) on the error page starts a retry.
            switch (e.getActionMasked())
            {
                case MotionEvent.ACTION_UP:
                {
                    if (activity.webView != null)
                    {
                        if ("file:///android_asset/market/error.html".equalsIgnoreCase(activity.webView.getUrl()))
                        {
                            if (!TextUtils.isEmpty(activity.detailPkgName))
                            {
                                // With a package name, a new detail URL is requested and a timeout
                                // for this request id is queued 5 seconds out; meanwhile the page
                                // is hidden behind the spinner.
                                activity.detailUrlRequestId = DetailUrlManager.requestDetailUrl(activity.detailPkgName);
                                Message msg = Message.obtain(activity.callbackHandler, 3, activity.detailUrlRequestId, 1,
                                        activity.detailPkgName);
                                activity.callbackHandler.sendMessageDelayed(msg, 5000L);
                                activity.showSpinner();
                                if (activity.webView != null)
                                {
                                    activity.webView.setVisibility(View.GONE);
                                }
                                activity.retrying = true;
                                // Cleared so that more taps cannot start more requests; the
                                // timeout message or the reply puts the name back.
                                activity.detailPkgName = null;
                            }
                            else
                            {
                                // Without a package name, the URL set earlier is reopened.
                                activity.openPendingUrl(true);
                            }
                            QRomLog.i("StoreDetailActivity", "onTouch v = " + v + ", X = " + e.getX() + ", Y = " + e.getY());
                        }
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
            // Returning false leaves the event to the web view.
            return false;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        return null;
    }

    @Override
    public boolean onQBPageRedirect(String sourceUrl, String targetUrl)
    {
        // Storing the intent under this activity's hashCode lets setupWebView pop it when the view
        // is rebuilt in onStart, so the page counts as popped and loads from cache.
        DetailIntentStack.getInstance().push(hashCode(), getIntent());
        TIRI.PageRedirectHandler.handle(this, sourceUrl, targetUrl);
        reopenOnStart = true;
        return false;
    }

    @Override
    public void onBackPressed()
    {
        // Marks the web view for recycling in onStop and a rebuild on the next start.
        this.reopenOnStart = true;
        super.onBackPressed();
    }

    /**
     * One instance is reused for every post, so onPageFinished can cancel a pending reveal with
     * removeCallbacks.
     */
    final class PageFinishedRunnable implements Runnable
    {
        private StoreDetailActivity activity;

        private PageFinishedRunnable()
        {
            this.activity = StoreDetailActivity.this;
        }

        @Override
        public final void run()
        {
            QRomLog.i("StoreDetailActivity", "PageFinishedRunnable run()");
            activity.revealWebView();
        }
    }

    private void handleReceivedUrl(String url, boolean isTimeout)
    {
        QRomLog.v("StoreDetailActivity", "handleReceive() isTimeOut = " + isTimeout + ", url = " + url);
        // The does_not_exist value shows the empty page, and a timeout or an empty URL shows the
        // error page. Any other URL is stored and opened 200 ms later through message 1.
        if ("does_not_exist".equals(url))
        {
            showEmptyPage();
        }
        else if (isTimeout || TextUtils.isEmpty(url))
        {
            showErrorPage();
        }
        else
        {
            this.url = url;
            callbackHandler.sendEmptyMessageDelayed(1, 200);
        }
        // Any result ends swru mode, so later page finishes reveal the view and onPause stops
        // loading the error page.
        this.swruMode = false;
    }

    final class UrlReceiver extends BroadcastReceiver
    {
        private StoreDetailActivity activity;

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (intent == null)
            {
                return;
            }
            if (!"market_detail_url".equalsIgnoreCase(intent.getAction()))
            {
                return;
            }
            final boolean isTimeOut = intent.getBooleanExtra("key_detail_url_timeout", false);
            final String url = intent.getStringExtra("key_detail_url");
            QRomLog.v("StoreDetailActivity", "ReceiveUrl.class > onReceive() isTimeOut = " + isTimeOut + ", url = " + url);
            activity.handleReceivedUrl(url, isTimeOut);
            // Removing the sticky copy keeps the next registerReceiver in onResume from delivering
            // the same result again.
            activity.removeStickyBroadcast(intent);
        }

        private UrlReceiver()
        {
            super();
            this.activity = StoreDetailActivity.this;
        }
    }

    @Override
    public final void onDetailUrlReceived(int requestId, String packageName, String detailUrl)
    {
        QRomLog.d("StoreDetailActivity", "onDetailUrlReceived, requestId = " + requestId + ", pkgName = " + packageName
                + ", detailUrl = " + detailUrl);
        // Replies for any request other than the latest are ignored.
        if (this.detailUrlRequestId != requestId)
        {
            QRomLog.e("StoreDetailActivity", "getDetailUrlRequestId != requestId");
            return;
        }
        // Cancels the pending timeout for this request, then posts the URL as message 4 so
        // handleReceivedUrl runs on the handler's thread.
        callbackHandler.removeMessages(3);
        this.detailPkgName = packageName;
        callbackHandler.obtainMessage(4, detailUrl).sendToTarget();
    }
}
