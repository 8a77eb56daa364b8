// Stand-in for the app-store agent SDK's batch-download callback.
package com.tencent.tmassistantagentsdk.opensdk.download;

public interface DownloadCallback {
	void onError(int errorCode, String errorMsg);
}
