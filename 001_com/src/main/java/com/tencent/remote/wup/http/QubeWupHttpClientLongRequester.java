/*
 * Sends the same POST as its parent requester, but adds a Keep-Alive Connection header after the
 * parent has set its own headers.
 */
package com.tencent.remote.wup.http;

import com.tencent.remote.wup.utils.QubeWupLog;

import org.apache.http.client.methods.HttpPost;

public class QubeWupHttpClientLongRequester extends QubeWupHttpClientRequester {
	private static final String TAG = "QubeWupHttpClientLongRequester";

	public QubeWupHttpClientLongRequester(byte[] data) {
		super(data);
	}

	@Override
	protected void setRequestHeader(HttpPost httpPost, QubeWupTaskData task_data) {
		QubeWupLog.d(TAG, "setRequestHeader ");
		super.setRequestHeader(httpPost, task_data);
		// Set after the parent call, so it overrides any Connection header set there.
		httpPost.setHeader("Connection", "Keep-Alive");
	}
}
