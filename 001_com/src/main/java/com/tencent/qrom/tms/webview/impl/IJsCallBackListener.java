/*
 * Callback given a web view callback index; returns a boolean.
 */
package com.tencent.qrom.tms.webview.impl;

public interface IJsCallBackListener {
	public boolean onJsCallBack(int webViewCallBackIndex);
}
