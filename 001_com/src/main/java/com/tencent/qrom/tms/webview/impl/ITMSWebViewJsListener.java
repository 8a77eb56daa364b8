/*
 * Receives a named native call from script, with JSON arguments.
 */
package com.tencent.qrom.tms.webview.impl;

import org.json.JSONObject;

public interface ITMSWebViewJsListener {

	public boolean onJsCallNativeFunc(String funcName, JSONObject jsonObj);
}
