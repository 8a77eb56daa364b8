/*
 * Listener for web view events: page start and finish, progress, title, load and SSL errors, URL
 * loading, request interception, redirects, scrolling to the bottom, and native calls from script.
 * Several of these hand a boolean or a WebResourceResponse back to the caller.
 */
package com.tencent.qrom.tms.webview.impl;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONObject;

public interface ITMSWebViewListener {
	public void onScrollToBottom();

	public void onReceivedTitle(WebView view, String title);

	public boolean onQBPageRedirect(String curUrl, String redUrl);

	public boolean shouldOverrideUrlLoading(WebView view, String oUrl);

	public WebResourceResponse shouldInterceptRequest(WebView view, String url);

	public void onPageFinished(WebView view, String url);

	public void onPageStarted(WebView view, String url, Bitmap favicon);

	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

	public void onProgressChanged(WebView view, int newProgress);

	public boolean onJsCallNativeFunc(String funcName, JSONObject jsonObj);
}
