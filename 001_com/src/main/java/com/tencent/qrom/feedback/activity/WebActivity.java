/*
 * Hosts a feedback web page in a WebView. At creation it picks one of three pages: the error asset
 * page when there is no network, Config's home page when the intent's "url" is empty, or that url.
 * Page events reach WebListenerInner: a title ending in "?submit" shows an action-bar toggle that
 * runs appCallback.submit() in the page, and each page start queues a delayed handler message that
 * loads the error page unless the page finishes first. The page calls back through the "app"
 * JavaScript object to pick images, report submit progress, go back or close. A picked image comes
 * back through the stored callback in onActivityResult.
 */
package com.tencent.qrom.feedback.activity;

import android.annotation.SuppressLint;
import android.app.TwsQromActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tencent.qrom.feedback.broadcast.INetworkListener;
import com.tencent.qrom.feedback.broadcast.NetBroadcastReceivor;
import com.tencent.qrom.feedback.config.Config;
import com.tencent.qrom.feedback.util.FileUtil;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.qrom.feedback.web.AppJsObject;
import com.tencent.qrom.feedback.web.IImageUploader;
import com.tencent.qrom.feedback.web.IJsActionSupport;
import com.tencent.qrom.feedback.web.WebChromeClientImpl;
import com.tencent.qrom.feedback.web.WebListener;
import com.tencent.qrom.feedback.web.WebViewClientImpl;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.Toast;
import com.tencent.tws.qrom.widget.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class WebActivity extends TwsQromActivity implements IImageUploader, IJsActionSupport, View.OnClickListener, INetworkListener {
	private final String TAG = "WebActivity";

	/**
	 * Shown when there is no network or a load times out; loadErrorPage also attaches a touch
	 * listener that retries from this page.
	 */
	public static final String FAIL_PAGE = "file:///android_asset/common/error.html";

	protected WebView mWebView;
	private String url;
	/**
	 * Pending callback from the page's image request. uploadImages sets it and onActivityResult
	 * clears it after one delivery, so a result that arrives with no pending request is ignored.
	 */
	private IImageUploader.ImageCallback mImageCallback;
	private static final int FILECHOOSER_REQUESTCODE = 1;

	private AlertDialog mLoadingDialog;
	private ToggleButton mToggleButton;
	/**
	 * True from the toggle tap until onSubmitFinish; showSubmiting and onSubmitFinish do nothing
	 * while it is false.
	 */
	private boolean isInSubmiting;
	/**
	 * Fallback for the "timeout" extra, in milliseconds: 8 * 1000 = 8000, so a page still loading
	 * 8 seconds after it starts is replaced by the error page.
	 */
	private long DEFAULT_TIMEOUT = 8 * 1000;
	private final byte LOAD_FAILED_PAGE = 1;
	/**
	 * Id given to uploadImages, passed back with the chosen images so the page can match the
	 * result to its request.
	 */
	private int mId;
	private ActionBar mActionBar;

	private FrameLayout mTopLayout;
	private WebViewTouchListener mWebViewTouchListener;
	/**
	 * Title from the intent. When it is non-empty it overrides page titles, so setTitle never runs
	 * and the "?submit" toggle is never set up.
	 */
	private String mTitle;
	private long mTimeout;
	
	@Override
	@SuppressLint("ResourceAsColor")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		TosUtils.setQromContentViewLocation(this);
		mActionBar = getQromActionBar();
		QRomLog.d("WebActivity.onCreate()", "into onCreate");
		mActionBar.setTitle(""); 
		mActionBar.qromSetBackOnclickEnabled(true);
		mActionBar.qromSetBackOnclickEnabled(false);

		mTopLayout = new FrameLayout(this);
		mTopLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mWebView = new WebView(this);
		mWebView.setEnabled(true);
		WebListener webListener = new WebListenerInner();
		mWebView.setWebChromeClient(new WebChromeClientImpl(webListener));
		mWebView.setWebViewClient(new WebViewClientImpl(webListener));
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAllowContentAccess(true);
		mWebView.getSettings().setSupportMultipleWindows(false);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.addJavascriptInterface(new AppJsObject(mWebView, this, this), "app");
		mWebView.setBackgroundColor(android.R.color.transparent);

		mTopLayout.addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		setContentView(mTopLayout);

		url = getIntent().getStringExtra("url");
		mTitle = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(mTitle)) {
			getQromActionBar().setTitle(mTitle);
		}
		mTimeout = getIntent().getLongExtra("timeout", DEFAULT_TIMEOUT);
		// Registered here and unregistered in onDestroy; while registered, network changes reach
		// onNetworkChanged.
		NetBroadcastReceivor.get().registerListener(this);

		// The network check comes first, so with no connection the error page is shown even when a
		// url was supplied.
		if (!NetUtil.isNetConnected()) {
			QRomLog.d("WebActivity.onCreate()", "before loadErrorPage");
			loadErrorPage();
		} else if ((null == url) || (url.isEmpty())) {
			mWebView.loadUrl(Config.getInstance().getStaticResUrl("home_page.html"));
		} else {
			mWebView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		// The toggle exists only while the current page title ends in "?submit". Tapping it asks
		// the page to submit, disables the button and sets isInSubmiting so that showSubmiting and
		// onSubmitFinish take effect.
		if (v == mToggleButton) {
			if (mWebView != null) {
				mWebView.loadUrl("javascript:appCallback.submit()");
			}
			mToggleButton.setText(R.string.submit_text);
			mToggleButton.setEnabled(false);
			isInSubmiting = true;
		}
	}

	private void goBackPage() {
		// Going back onto a local asset page closes the activity instead
		if (!mWebView.canGoBack()) {
			finish();
		} else {
			// The entry just before the current index is where goBack would land. If it is a local
			// asset page, such as the error page, the activity closes instead of showing it again.
			WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
			String url = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
			QRomLog.i("WebActivity", "goBackPage - url = " + url);

			if (url != null && url.contains("file:///android_asset")) {
				finish();
			} else {
				mWebView.goBack();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		QRomLog.d("WebActivity.onResume()", "into onResume");
		mWebView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		QRomLog.d("WebActivity.onPause()", "into onPause");
		mWebView.onPause();
	}

	@Override
	public void onDestroy() {
		NetBroadcastReceivor.get().unregisterListener(this);

		// Queued timeouts are removed and mHandler is nulled, so later page callbacks that check
		// mHandler queue nothing after destroy.
		if (mHandler != null) {
			mHandler.removeMessages(LOAD_FAILED_PAGE);
			mHandler = null;
		}
		// The WebView is detached, paused and stopped before destroy, then nulled, so the
		// handler's null check skips loading the error page.
		if (mTopLayout != null && mWebView != null) {
			mTopLayout.removeAllViews();
			webviewOnPause();
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	public void webviewOnPause() {
		// On Honeycomb and later onPause is called directly. Older versions call it by reflection
		// and ignore any failure. The empty data loaded afterwards replaces the page that was
		// showing.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			mWebView.onPause();
		} else {
			try {
				Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(mWebView, (Object[]) null);
			} catch (Exception e) {
			}
		}
		mWebView.stopLoading();
		mWebView.loadData("", "text/html", null);
	}

	@Override
	public void uploadImages(int id, ImageCallback callback) {
		// The callback and id are stored before the album opens so that onActivityResult can
		// deliver the result. If no album activity exists, the callback is dropped and a toast is
		// shown.
		mImageCallback = callback;
		mId = id;
		try {
			Navigation.startAlbumForPhoto(this, FILECHOOSER_REQUESTCODE);
		} catch (ActivityNotFoundException e) {
			mImageCallback = null;
			Toast.makeText(this, "qrom album not found!", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == FILECHOOSER_REQUESTCODE) && (mImageCallback != null)) {
			// A cancelled pick, missing data or an unresolvable path still calls the callback,
			// with an empty list, so the page always gets exactly one answer.
			Uri uri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
			List<File> images = new ArrayList<File>();
			if (uri != null) {
				String path = FileUtil.getRealPathFromURI(uri);
				if (path != null) {
					images.add(new File(path));
				}
			}
			mImageCallback.onImagesChoosed(mId, images);
			mImageCallback = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			// The action bar's home item behaves like the back key.
			case android.R.id.home:
				goBackPage();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		goBackPage();
	}

	private void setTitle(String title) {
		if (title != null) {
			// A page marks a submittable form by ending its title with "?submit". Example:
			// "Feedback?submit" has length 15; minus the marker's 7 leaves "Feedback" as the shown
			// title. The toggle and the loading dialog are created once and reused.
			final String SUBMIT_CHAR = "?submit";
			if (title.endsWith(SUBMIT_CHAR)) {
				if (mToggleButton == null) {
					mToggleButton = (ToggleButton) getQromActionBar().getMultiChoiceView(false);
					mToggleButton.setOnClickListener(this);
				}

				if (mLoadingDialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
					builder.setTitle(R.string.dialog_in_submiting_text);
					builder.setView(LayoutInflater.from(WebActivity.this).inflate(R.layout.loading, null));
					builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelSubmit();
						}
					});
					// The dialog can't be dismissed by an outside touch or the back key; only its
					// cancel button or onSubmitFinish closes it.
					mLoadingDialog = builder.create();
					mLoadingDialog.setCanceledOnTouchOutside(false);
					mLoadingDialog.setCancelable(false);
				}

				mToggleButton.setText(R.string.submit_text);
				mToggleButton.setEnabled(true);
				getQromActionBar().setTitle(title.substring(0, title.length() - SUBMIT_CHAR.length()));
			} else {
				getQromActionBar().setTitle(title);
				// A title without the marker hides and releases the toggle, so the next "?submit"
				// page fetches a fresh one from the action bar.
				if (mToggleButton != null) {
					mToggleButton.setVisibility(View.GONE);
					mToggleButton.setOnClickListener(null);
					mToggleButton = null;
				}
			}
		}
	}

	@Override
	public void onSubmitFinish() {
		if (isInSubmiting) {
			if (mToggleButton != null) {
				mToggleButton.setText(R.string.submit_text);
				mToggleButton.setEnabled(true);
			}
			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
			}
			isInSubmiting = false;
		}
	}

	private void cancelSubmit() {
		// The page is told to cancel first; local state is then reset the same way as when the
		// page reports that it finished.
		mWebView.loadUrl("javascript:appCallback.cancelSubmit()");
		onSubmitFinish();
	}

	@Override
	public void showSubmiting() {
		if (isInSubmiting) {
			if (mLoadingDialog != null) {
				mLoadingDialog.show();
			}
			if (mToggleButton != null) {
				mToggleButton.setText(R.string.in_submiting_text);
			}
		}
	}

	@Override
	public void topGoBack() {
		// Removing the listener keeps a tap during navigation from sending a submit to the page.
		disableToggleButton();
		goBackPage();
	}

	@Override
	public void closeWindow() {
		disableToggleButton();
		finish();
	}

	public void disableToggleButton() {
		if (mToggleButton != null) {
			mToggleButton.setOnClickListener(null);
		}
	}

	@Override
	public void onNetworkChanged() {
		QRomLog.d("WebActivity.onNetworkChanged()", "into onNetworkChanged");
		// The change is only forwarded to the page, which decides whether to reload.
		mWebView.loadUrl("javascript:appCallback.networkChanged()");
	}

	@Override
	public void goBackHome() {
		disableToggleButton();
		finish();
	}

	private class WebListenerInner extends WebListener {
		public WebListenerInner() {
			super();
		}

		@Override
		public void onReceivedTitle(String title) {
			QRomLog.d("WebActivity.onReceivedTitle()", "title:" + title);

			if (!TextUtils.isEmpty(mTitle)) {
				QRomLog.d(TAG, "onReceivedTitle, mTitle is not empty, ignore");
			} else {
				setTitle(title);
			}

		}

		@Override
		public void startNewWindow(String url) {
			// The new window gets only the "url" extra, so its title and timeout fall back to page
			// titles and DEFAULT_TIMEOUT.
			QRomLog.d("WebActivity.startNewWindow()", "into startNewWindow url:" + url);
			Intent intent = new Intent(WebActivity.this, WebActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			QRomLog.d("WebActivity.onPageStarted()", "into onPageStarted url:" + url);

			// Show the error page if loading does not finish within the timeout
			if (mHandler != null) {
				// Each page start queues a LOAD_FAILED_PAGE message due after mTimeout.
				// onPageFinished removes all such messages, so one finish cancels every pending
				// timeout.
				mHandler.sendEmptyMessageDelayed(LOAD_FAILED_PAGE, mTimeout);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			QRomLog.d("WebActivity.onPageFinished()", "into onPageFinished");
			if (mHandler != null) {
				mHandler.removeMessages(LOAD_FAILED_PAGE);
			}
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case LOAD_FAILED_PAGE:
					// The null check covers a message handled after onDestroy has released the
					// WebView.
					if (mWebView != null) {
						loadErrorPage();
					}
					break;
			}
		}
	};

	private void loadErrorPage() {
		mWebView.loadUrl(FAIL_PAGE);
		
		// The listener is created once and reused. Attaching it lets any tap on the error page
		// retry the load.
		if (mWebViewTouchListener == null) {
			mWebViewTouchListener = new WebViewTouchListener();
		}

		mWebView.setOnTouchListener(mWebViewTouchListener);
	}

	protected class WebViewTouchListener implements View.OnTouchListener {

		public WebViewTouchListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_UP:
					// When the finger lifts with no network, the error page is reloaded and the
					// listener stays. Otherwise the original url, or the home page when it is
					// empty, is loaded and the listener removed, so taps on the real page are not
					// intercepted.
					if (!NetUtil.isNetConnected()) {
						loadErrorPage();
					} else { 
						mWebView.loadUrl(TextUtils.isEmpty(url) ? Config.getInstance().getStaticResUrl("home_page.html") : url);
						mWebView.setOnTouchListener(null);
					}
					break;
			}
			
			// Returning false lets the WebView still handle the touch itself.
			return false;
		}
		
	}

}
