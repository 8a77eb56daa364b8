/*
 * Extends the platform WebView into a page host with a URL-based bridge from page script to native
 * code. Page script sends calls in one of three ways: a prompt() value, console message text, or
 * navigation to a custom-scheme URL. The nested clients hand each such string to dispatchUrl,
 * which checks the current page host or the service name against a fixed allow list. It then
 * passes the function name and JSON params to a registered service or to the general listener, or
 * turns the string into a redirect callback. Native code answers the page by loading javascript:
 * URLs, and both constructors run init before any of this can happen.
 */
package com.tencent.qrom.tms.webview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.qrom.tms.webview.impl.IJsCallBackListener;
import com.tencent.qrom.tms.webview.impl.ITMSWebViewJsListener;
import com.tencent.qrom.tms.webview.impl.ITMSWebViewListener;
import com.tencent.qrom.tms.webview.utils.LogUtil;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class TMSWebView extends WebView {
	private static final String TAG = "TMSWebView";
	/**
	 * Service and function names that InvokeWebJsService answers to; a bridge call
	 * "invokeWebjs.callback" reaches it through mServiceMap.
	 */
	private static final String INVOKEWEBJS_SERVICE = "invokeWebjs";
	private static final String INVOKEWEBJS_FUNCNAME = "callback";

	// 自定义协议scheme New
	private static final String SCHEME_NEW = "tmsjsbridge";
	/**
	 * Older scheme: the first JSON array element is the function name itself, and the call goes to
	 * mListener rather than the service map.
	 */
	private static final String SCHEME = "jsbridge";
	/**
	 * Scheme whose URL carries "?url=" and "&name=" parts; it becomes a redirect callback instead
	 * of a JSON call.
	 */
	private static final String SCHEME_QB = "twsqb";

	/**
	 * Action labels passed to dispatchUrl, which only checks that they are non-empty.
	 */
	private static final String CONSOLE_CALL = "console";
	private static final String OVERRIDE_CALL = "overrideurl";
	private static final String PROMPT_CALL = "prompt";

    // jsbridge js 回调接口函数
	private static final String CALLBACK_FUNCTION = "themCallback";
	// webjs调用接口函数
	private static final String INVOKE_JS_FUNCTION = "tmsFireEvent";

	/**
	 * Subfolder of the app cache dir, shared by the app cache, the web database and clearAppCache.
	 */
	private static final String WEBVIEW_CACHE = "/webviewCache";
	/**
	 * 8 * 1024 * 1024 = 8,388,608 bytes.
	 */
	private static final int WEBVIEW_MAX_APPCACHE = 8 * 1024 * 1024;

	/**
	 * Set by openUrlByCacheMode and openUrlByWebView, and read by loadurlFunc.
	 */
	private String mUrl = null;
	private Context mContext;
	/**
	 * Set only by openUrlByCacheMode; used to post loads onto the UI thread. While it is set, the
	 * private openUrlByWebView skips loading.
	 */
	private Activity mAct;
	/**
	 * After init this is this view itself, so every wv call acts on this instance.
	 */
	private TMSWebView wv;
	private ITMSWebViewListener mListener = null;
	/**
	 * Keyed by the part of "service.function" before the first dot.
	 */
	private Map<String, ITMSWebViewJsListener> mServiceMap = null;
	/**
	 * Keyed by the callbackId number a page sends back to InvokeWebJsService.
	 */
	private Map<Long, IJsCallBackListener> mCallBackMap = null;
	/** webview的api服务白名单*/
	private ArrayList<String> mWhiteList = null;
	/** 是否自动清除webview cache*/
	private boolean isAutoClearCache = false;

	public TMSWebView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TMSWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Order matters: the maps must exist before initInvokeWebJsService registers, because
	 * registerService silently returns on a null map. Any exception is printed and swallowed,
	 * which can leave the view partly set up.
	 */
	private void init() {
		try {
		    mServiceMap = new HashMap<String, ITMSWebViewJsListener>();
		    mCallBackMap = new HashMap<Long, IJsCallBackListener>();
			initWhiteList();
		    initInvokeWebJsService();
			initWebView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns this view, or null if initWebView never ran.
	 */
	public TMSWebView getWebViewObj() {
		return wv;
	}

	/**
	 * Stores the activity and URL, then starts a background probe. Its result picks the cache mode
	 * before mUrl is loaded on the activity's UI thread.
	 */
	public void openUrlByCacheMode(Activity in_act, String in_url) {
		mAct = in_act;
		mUrl = in_url;
		checkNetworkConnected();
	}

	public void setAutoClearCache(boolean in_bool){
		isAutoClearCache = in_bool;
	}

	/**
     * webview的api服务白名单。
     */
	private void initWhiteList() {
	    // Entries are used two ways: as domains matched against the current page host, and as
	    // exact service names.
	    mWhiteList = new ArrayList<String>();
	    mWhiteList.add("qq.com");
	    mWhiteList.add("tos.cn");
	    mWhiteList.add("service_showimg");
        mWhiteList.add("service_download");
    }

	/**
	 * webview的api服务白名单。
	 * 服务请求必须在白名单中，才可分发。
	 */
    private boolean isInWhiteList(final String sService) {
        // A call passes if the page host equals or is a subdomain of any entry, or if the service
        // name equals any entry. For example, on host m.qq.com every service passes, while on host
        // example.org only service_showimg or service_download pass.
        boolean isIn = false;
        String sUrl = null;
        if (wv != null) {
            sUrl = wv.getUrl();
        }
        // Without a current page URL nothing passes, so calls made before the first load are
        // refused.
        if (mWhiteList == null || mWhiteList.size() <= 0 || TextUtils.isEmpty(sUrl) || TextUtils.isEmpty(sService)) {
            return isIn;
        }
        // The host may be null; isHostInDomain then returns false, leaving only the exact-name
        // test.
        final String sHost = getUrlHost(sUrl);
        for (int i = 0; i < mWhiteList.size(); i++) {
            final String sWhite = mWhiteList.get(i);
            isIn = isHostInDomain(sHost, sWhite) || sWhite.equals(sService);
            if (isIn) {
            	break;
            }
        }
        return isIn;
    }

    /**
     * Lower-cased host of the URL, or null when it is missing or cannot be parsed, so comparisons
     * are case-insensitive.
     */
    private static String getUrlHost(final String sUrl) {
        try {
            String host = Uri.parse(sUrl).getHost();
            return TextUtils.isEmpty(host) ? null : host.toLowerCase(java.util.Locale.US);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isHostInDomain(final String sHost, final String sDomain) {
        if (TextUtils.isEmpty(sHost) || TextUtils.isEmpty(sDomain)) {
            return false;
        }
        final String domain = sDomain.toLowerCase(java.util.Locale.US);
        // The suffix match needs a leading dot: for domain qq.com, host a.qq.com matches but
        // notqq.com does not.
        return sHost.equals(domain) || sHost.endsWith("." + domain);
    }

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		wv = this;
	    wv.setLayerType(View.LAYER_TYPE_NONE, null);
		final String coreText = "Sys Core";
		QRomLog.v(TAG, "---------------"+coreText+"---------------");

		wv.requestFocus();
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		wv.getSettings().setDomStorageEnabled(true);
		wv.getSettings().setAllowFileAccess(true);

		// The app cache and the web database share one path under the cache dir, so clearAppCache
		// removes both.
		wv.getSettings().setAppCacheEnabled(true);
		wv.getSettings().setAppCachePath(
				mContext.getCacheDir().getAbsolutePath() + WEBVIEW_CACHE);
		wv.getSettings().setAppCacheMaxSize(WEBVIEW_MAX_APPCACHE);

		wv.getSettings().setDatabaseEnabled(true);
		wv.getSettings().setDatabasePath(
				mContext.getCacheDir().getAbsolutePath() + WEBVIEW_CACHE);

		// Removes these named JavaScript interfaces from the view, so page script cannot reach
		// objects under those names.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			wv.removeJavascriptInterface("searchBoxJavaBridge_");
			wv.removeJavascriptInterface("accessibility");
			wv.removeJavascriptInterface("accessibilityTraversal");
		}

		// The clients forward events to mListener and feed bridge strings to dispatchUrl.
		MyWebViewClient mWebViewClient = new MyWebViewClient();
		wv.setWebViewClient(mWebViewClient);
		MyWebChromeClient mChromeClient = new MyWebChromeClient();
		wv.setWebChromeClient(mChromeClient);
		wv.setDownloadListener(new MyWebViewDownLoadListener());

	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawChild = true;
        // In a debuggable build, children are drawn first, then the package name, process id and
        // core label are drawn on top in half-transparent red. save/restore leaves the canvas
        // state unchanged afterwards.
        if (TheApplication.isDebuggable(mContext)) {
            drawChild = super.drawChild(canvas, child, drawingTime);
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7fff0000);
            paint.setTextSize(24);
            paint.setAntiAlias(true);
            canvas.drawText(getContext().getPackageName() + "-pid:"
                    + android.os.Process.myPid(), 10, 50, paint);

			canvas.drawText("Sys Core", 10, 150, paint);
            canvas.restore();
        } else {
            drawChild = super.drawChild(canvas, child, drawingTime);
        }
        return drawChild;
    }

	/**
	 * 清除WebView的缓存文件(本webview实现缓存的根目录)
	 */
	public void clearAppCache() {
		// Deletion runs on a new thread so file I/O stays off the caller's thread. The cache
		// folder itself is removed too, not only its contents.
		Thread mThread = new Thread(new Runnable() {

			@Override
			public void run() {
				File cacheDir = new File(
						mContext.getCacheDir().getAbsolutePath()
								+ WEBVIEW_CACHE);
				if (cacheDir.exists()) {
					deleteRecursively(cacheDir);
				}
			}
		});
		mThread.start();
	}

	/**
	 * Depth first, because a directory can only be deleted once it is empty. listFiles returns
	 * null for plain files, which are then simply deleted. Failed deletes are ignored.
	 */
	private static void deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}

    /**
     * 打开H5地址。
     */
    public void openUrlByWebView(String sUrl) {
    	openUrlByWebView(sUrl, null);
    }

    /**
     * Builds device identity headers from the given context and loads the URL with them.
     */
    public void openUrlByWebViewWithHeaders(Context context, String sUrl){
        HashMap<String, String> headers = getWebViewLoadUrlHeaders(context);
        openUrlByWebView(sUrl, headers);
    }

    /**
     * Always records the URL. A null or empty URL shows a toast. Loading happens only when mAct is
     * null, with loadUrl(url, headers) used when headers are non-empty.
     */
    private void openUrlByWebView(String sUrl, Map<String, String> headers) {
    	mUrl = sUrl;
        if (mUrl == null || mUrl.isEmpty() || wv == null) {
            StringBuilder sToast = new StringBuilder();
            sToast.append("url is null");
            Toast.makeText(mContext, sToast.toString(), Toast.LENGTH_SHORT)
                    .show();
        } else if (mAct == null) {
            if (headers != null && !headers.isEmpty()) {
                wv.loadUrl(mUrl, headers);
            } else {
                wv.loadUrl(mUrl);
            }
        }
    }

    /**
	 * webview load时所需的headers参数项
	 */
    private static HashMap<String, String> getWebViewLoadUrlHeaders(Context context) {
        // Every header key is always present; null values become empty strings. The watch values
        // come from the last connected watch device and are empty when there is none.
        HashMap<String, String> headers = new HashMap<String, String>();
        String guid = WatchMarketWubManager.getInstance().getGUIDStr();
        if (guid == null) {
            guid = "";
        }
        headers.put("watch-guid", guid);
        String qua = WatchMarketWubManager.getInstance().getQua();
        if (qua == null) {
            qua = "";
        }
        headers.put("watch-qua", qua);
        String imei = safelyGetIMEI(context);
        if (imei == null) {
            imei = "";
        }
        headers.put("watch-imei", imei);
        String wq = "";
        WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        if (watchDeviceInfo != null) {
            wq = watchDeviceInfo.m_strQua;
        }
        if (wq == null) {
            wq = "";
        }
        headers.put("watch-wqua", wq);
        String wimei = watchDeviceInfo != null ? watchDeviceInfo.m_strDevId : null;
        if (TextUtils.isEmpty(wimei)){
            wimei = "";
        }
        headers.put("watch-wimei", wimei);
        QRomLog.i(TAG, "getWebViewLoadUrlHeaders - " + headers.toString());
        return headers;
    }

	/**
	 * WebView的Pause
	 */
	public void webviewOnPause() {
		// On API 11 and later onPause is called directly; older versions call it by reflection and
		// ignore failures. Loading then stops and an empty HTML document replaces the page.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			wv.onPause();
		} else {
			try {
				Class.forName("android.webkit.WebView")
						.getMethod("onPause", (Class[]) null)
						.invoke(wv, (Object[]) null);
			} catch (Exception e) {
			}
		}
		wv.stopLoading();
		wv.loadData("", "text/html", null);
	}

	/**
	 * WebView的OnResume
	 */
	public void webviewOnResume() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			wv.onResume();
		} else {
			try {
				Class.forName("android.webkit.WebView")
						.getMethod("onResume", (Class[]) null)
						.invoke(wv, (Object[]) null);
			} catch (Exception e) {
			}
		}
		// If history allows going back, the view moves back one entry. When isAutoClearCache is
		// true, the cache, disk files included, is cleared first.
		if (wv.WebViewcanGoBack() == true) {
			if(isAutoClearCache == true){
			    wv.clearCache(true);
			}
			wv.WebviewgoBack();
		}
	}

	public void setListener(ITMSWebViewListener inListener) {
		mListener = inListener;
	}

	/**
	 * Returns false when wv is null.
	 */
	public boolean WebViewcanGoBack() {
		boolean isBack = false;
		if (wv != null) {
			isBack = wv.canGoBack();
		}
		return isBack;
	}

	public void WebviewgoBack() {
		if (wv != null) {
			wv.goBack();
		}
	}

	/**
	 * Empty names or null listeners are ignored; a second registration under the same name
	 * replaces the first.
	 */
	public void registerService(String serviceName, ITMSWebViewJsListener callbackObj) {
        if (mServiceMap == null) {
            return;
        }
	    if (!TextUtils.isEmpty(serviceName) && callbackObj != null) {
	    	mServiceMap.put(serviceName, callbackObj);
	    }
	}

	/**
	 * 对URL进行解析，并作分发处理
	 *
	 * @param url   java与js交互的url
	 * @return      true表示已处理，false表示未处理
	 */
	private boolean dispatchUrl(final String action, final String url) {
	    boolean bResult = false;
		try {
			if (TextUtils.isEmpty(action) || TextUtils.isEmpty(url)) {
				return bResult;
			}
			if (url.startsWith(SCHEME_NEW + "://")) {
				JSONArray jsonArray = new JSONArray(url.replaceFirst(SCHEME_NEW + "://", ""));

				String serName = jsonArray.getString(0);
				// Splits on a literal dot: "a.b.c" gives service a and function b, and the rest is
				// dropped. A name with no dot returns false.
				String[] cmd = serName.split("\\.");
				if (cmd.length < 2) {
					return bResult;
				}
				String serviceName = cmd[0];
				String callFunName = cmd[1];
				JSONObject params = jsonArray.getJSONObject(1);

				// The allow list is checked with the service name before the map lookup.
				if (!isInWhiteList(serviceName)) {
					bResult = false;
					return bResult;
				}
				ITMSWebViewJsListener mJsListener = null;
				if (mServiceMap != null) {
					mJsListener = mServiceMap.get(serviceName);
					if (mJsListener != null) {
					    bResult = mJsListener.onJsCallNativeFunc(callFunName, params);
					}
				}
			}else if(url.startsWith(SCHEME + "://")){
				JSONArray jsonArray = new JSONArray(url.replaceFirst(SCHEME + "://", ""));
				// Here the allow list is checked with the function name.
				String callFunName = jsonArray.getString(0);
				JSONObject params = jsonArray.getJSONObject(1);

				if (!isInWhiteList(callFunName)) {
					bResult = false;
					return bResult;
				}
				if (mListener != null) {
				    bResult = mListener.onJsCallNativeFunc(callFunName, params);
				}
			}else if (url.startsWith(SCHEME_QB + "://")) {
                int nameIndex = url.lastIndexOf("&name=");
                int urlIndex = url.indexOf("?url=");
                if (nameIndex < 0 || urlIndex < 0 || urlIndex + "?url=".length() > nameIndex) {
                    return bResult;
                }
                String title = url.substring(nameIndex + "&name=".length());
                String realUrl = url.substring(urlIndex + "?url=".length(),
                        nameIndex);
                try {
                    String decodeRealUrl = URLDecoder.decode(realUrl, "UTF-8");
                    String decodeTitle = URLDecoder.decode(title, "UTF-8");
                    Log.i(TAG, "SCHEME_QB -- url = " + url);
                    Log.i(TAG, "SCHEME_QB -- substring-realUrl = " + realUrl);
                    Log.i(TAG, "SCHEME_QB -- substring-title = " + title);
                    Log.i(TAG, "SCHEME_QB -- decodeRealUrl = " + decodeRealUrl);
                    Log.i(TAG, "SCHEME_QB -- decodeTitle = " + decodeTitle);
                    mListener.onQBPageRedirect(decodeRealUrl, decodeTitle);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Returns true once both parts are found, even when decoding threw.
                bResult = true;
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bResult;
	}

	private long genCallBackId() {
		Random random = new Random();
		// The sum of the current millis and a random long can wrap past Long.MAX_VALUE, so any
		// long, negative ones included, can result.
		long callbackId = System.currentTimeMillis() + random.nextLong();
		LogUtil.i(TAG, "genCallBackId callbackId=" + callbackId);
		return callbackId;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// webview的高度
		float webcontent = getContentHeight() * getScale();
		// 当前webview的高度
		float webnow = getHeight() + getScrollY();
		if (webcontent - webnow < 10) {
			// 已经处于底端
			if (mListener != null) {
				mListener.onScrollToBottom();
			}
		}
	}

	private void addImageClickListner() {
		// Injects script through openUrlByWebView, so it only runs while mAct is null. The script
		// walks each image's ancestors looking for an A element. Images that pass get a click
		// handler that sends a tmsjsbridge call to service_showimg.openWebViewImage through
		// prompt(), carrying the collected URLs joined with 'tms_#' and the clicked one after
		// 'tms_&'.
		wv.openUrlByWebView("javascript:(function(){"
				+ "var myurl='';"
				+ "var flag=\"0\";"
				+ "var a=\"A\";"
				+ "var imgUrl='';"
				+ "var filterUrl=\"http://mat1.gtimg.com/www/mobi/image/blank.png\";"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  {"
				+ "imgUrl=objs[i].src;"
				+ "if(imgUrl!=null&&imgUrl!=''&&imgUrl!=filterUrl){"
				+ "for (var j=0,n=objs[i]; n=n.parentNode; j++)"
				+ "{"
				+ "if(n==objs[i]){"
				+ "break;"
				+ "}"
				+ "if(n.nodeName==a){"
				+ "flag=\"1\";"
				+ "break;"
				+ "}"
				+ "if(n==document.documentElement){"
				+ "break;"
				+ "}"
				+ "}"
				+ "if(flag==\"0\"){"
				+ "myurl = myurl+'tms_#'+objs[i].src;"
				+ "      objs[i].onclick=function()     "
				+ " { "
				+ " var opt = { arg : myurl+'tms_&'+this.src};"
				+ " var url = '" + SCHEME_NEW + "://[service_showimg."
				+ "openWebViewImage,' + JSON.stringify(opt) + ']';"
				+ " prompt('my function',url);     "
				+ "}  "
				+ "}"
				+ "}"
				+ "}"
				+ "})()");
	}

	private void checkNetworkConnected() {
		// The connectivity check consists only of the HTTP probe below.
		sendRequestWithHttpClient();
	}

	private void loadurlFunc() {
		// Called on the UI thread by the two runnables below.
		if (!TextUtils.isEmpty(mUrl)) {
			wv.loadUrl(mUrl);
		}
	}

	private void sendRequestWithHttpClient() {
		// A background thread sends a GET to a fixed external address. Status 200 selects the
		// normal cache mode; any other status or any exception selects cache-first mode. Either
		// way the choice is posted to the activity's UI thread, and with no activity nothing
		// loads.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet("http://m.baidu.com");
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						runWebViewFunction(Default_Runnable);
					} else {
						runWebViewFunction(Cache_Runnable);
					}
				} catch (Exception e) {
					runWebViewFunction(Cache_Runnable);
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void runWebViewFunction(Runnable in_runnable) {
		if (mAct != null) {
			mAct.runOnUiThread(in_runnable);
		}
	}

	Runnable Default_Runnable = new Runnable() {
		public void run() {
			if (wv != null) {
				// Normal cache rules: cached entries are used only when still valid.
				wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
				loadurlFunc();
				LogUtil.i(TAG, "Runnable setCacheMode LOAD_DEFAULT");
			}
		}
	};

	Runnable Cache_Runnable = new Runnable() {
		public void run() {
			if (wv != null) {
				// Uses a cached copy even if it is expired, and goes to the network only when no
				// copy exists.
				wv.getSettings().setCacheMode(
						WebSettings.LOAD_CACHE_ELSE_NETWORK);
				loadurlFunc();
				LogUtil.i(TAG, "Runnable setCacheMode LOAD_CACHE_ELSE_NETWORK");
			}
		}
	};

	private class MyWebChromeClient extends WebChromeClient {
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			Log.i(TAG, "onJsAlert,url = " + url + ",message = " + message);
			// Returning false lets the platform show its default alert dialog.
			return false;
		}

		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
			if (mListener != null) {
				mListener.onProgressChanged(view, progress);
			}
		}

		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			// defaultValue carries the bridge URL, as in the injected image script's prompt('my
			// function', url). Dispatch runs only while a listener is set. The prompt is always
			// confirmed and true is returned, so no dialog is shown.
			LogUtil.i(TAG, "onJsPrompt,url = " + url + ",message = " + message);
			boolean isOverride = false;
			if (mListener != null) {
				isOverride = dispatchUrl(PROMPT_CALL, defaultValue);
			}
			if (isOverride) {
				result.confirm();
			} else {
				result.confirm();
			}
			return true;
		}

		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (!TextUtils.isEmpty(title) && mListener != null) {
				mListener.onReceivedTitle(view, title);
			}
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Supplies an empty full-size frame as the view shown while a video loads.
			FrameLayout frameLayout = new FrameLayout(mContext);
			frameLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, -1, -1));
			return frameLayout;
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			boolean isOverride = false;
			// The console message text is treated as a bridge URL. When dispatch handles it,
			// returning true suppresses the default console handling.
			String message = consoleMessage.message();
			if (mListener != null) {
				isOverride = dispatchUrl(CONSOLE_CALL, message);
			}
			if (isOverride) {
				return true;
			} else {
				return super.onConsoleMessage(consoleMessage);
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {
		public android.webkit.WebResourceResponse shouldInterceptRequest(
					WebView view, String url) {
			WebResourceResponse nWebResource = null;
			// The listener gets the first chance to supply a response; a null result falls back to
			// the default.
			if (mListener != null) {
				nWebResource = mListener.shouldInterceptRequest(view, url);
			}
			if (nWebResource == null) {
				nWebResource = super.shouldInterceptRequest(view, url);
			}
			return nWebResource;
		};

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
            QRomLog.i(TAG, "shouldOverrideUrlLoading url = " + url);
			boolean isOverride = false;
			// The listener is told about every URL first, then dispatch runs. Bridge URLs that
			// dispatch handles are consumed, so the view does not try to navigate to the custom
			// scheme.
			if (mListener != null) {
				mListener.shouldOverrideUrlLoading(view, url);
				isOverride = dispatchUrl(OVERRIDE_CALL, url);
			}
			if (isOverride) {
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (mListener != null) {
				mListener.onReceivedError(view, errorCode, description,
						failingUrl);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// The base implementation cancels the request, and the listener is told of the error
			// afterwards.
			super.onReceivedSslError(view, handler, error);
			if (mListener != null) {
				mListener.onReceivedSslError(view, handler, error);
			}
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			// Resends the form data right away, without asking the user.
			resend.sendToTarget();
		}

		@Override
		public void onLoadResource(WebView view, String url) {
            QRomLog.i(TAG, "onLoadResource - url = " + url + ", webview = " + view);
			super.onLoadResource(view, url);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Network images are held back from page start until onPageFinished clears the flag.
			wv.getSettings().setBlockNetworkImage(true);
			if (mListener != null) {
				mListener.onPageStarted(view, url, favicon);
			}
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			wv.getSettings().setBlockNetworkImage(false);
			if (mListener != null) {
				mListener.onPageFinished(view, url);
			}
		}

	}

	private class MyWebViewDownLoadListener implements DownloadListener {
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			try {
				// Downloads go to whatever app handles ACTION_VIEW for the URL. If no app can take
				// it, or startActivity throws, a toast is shown.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(intent);
            } catch (Exception e) {
				StringBuilder sToast = new StringBuilder();
				sToast.append("no app to open");
				Toast.makeText(mContext, sToast.toString(), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}

	private class InvokeWebJsService implements ITMSWebViewJsListener{

		@Override
		public boolean onJsCallNativeFunc(String funcname, JSONObject params) {
			// Only the function "callback" is handled: callbackId and iCode are read from params,
			// and iCode is passed to the listener stored under that id. The method always returns
			// false.
			if (!TextUtils.isEmpty(funcname) && params != null) {
				if (funcname.equals(INVOKEWEBJS_FUNCNAME)) {
					long callbackid;
					try {
						callbackid = params.getLong("callbackId");
						int iCode = params.getInt("iCode");
						// The lookup runs only when the map has at least one entry.
						if (mCallBackMap != null && mCallBackMap.size() > 0) {
							IJsCallBackListener mBack = mCallBackMap
									.get(callbackid);
							mBack.onJsCallBack(iCode);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}
	}

	private void initInvokeWebJsService() {
		// Runs from init after the maps exist, under the service name invokeWebjs.
		InvokeWebJsService mWebjs = new InvokeWebJsService();
		registerService(INVOKEWEBJS_SERVICE, mWebjs);
	}

    /**
     * java 调用 js函数
     *
     * @param action action
     * @param param  参数
     */
	public void invokeWebJs(String action, JSONObject param) {
		if (wv != null) {
			// Example: action "load" with {"a":1} gives javascript:tmsFireEvent("load",{"a":1}).
			// The action is placed inside quotes as given, and a null param becomes the literal
			// null.
			StringBuilder sb = new StringBuilder("javascript:");
			sb.append(INVOKE_JS_FUNCTION);
			sb.append("(\"");
			sb.append(action + "\",");
			sb.append(param + ")");
			LogUtil.i(TAG, "invokeWebJs loadurl=" + sb.toString());
			wv.loadUrl(sb.toString());
		}
	}

    /**
     * webview调用本地服务接口实现返回结果给webview
     */
	public void jsCallNativeCallBack(String funcName, String callBackId, int inCode, String params) {
		if (wv != null) {
			// Example: themCallback, "42", 0, {"ok":true} gives javascript:themCallback(42,
			// 0,{"ok":true}). callBackId and params are inserted unquoted, so they must already be
			// valid script expressions.
			StringBuilder sb = new StringBuilder("javascript:");
			sb.append(funcName);
			sb.append("(" + callBackId);
			sb.append(", ");
			sb.append(inCode + ",");
			sb.append(params + ")");
			LogUtil.i(TAG, "call js : " + sb.toString());
			wv.loadUrl(sb.toString());
		}
	}

	/**
	 * returns the IMEI
	 * @param context 上下文对象
	 */
	public static String safelyGetIMEI(final Context context) {
		// A null context, no telephony service, an exception from getDeviceId (such as a missing
		// permission) or an empty id all return null.
		String imei = null;
		if (null != context) {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (null != manager) {
				try {
					imei = manager.getDeviceId();
				} catch (Exception e) {
					QRomLog.w(TAG, e.getMessage());
					imei = null;
				}
				if (TextUtils.isEmpty(imei)) {
					imei = null;
				}
			}
		}
		return imei;
	}

}
