/*
 * Dialog button handler that starts a download when clicked. It captures the manager, version,
 * build number, downloader and URL at construction, then passes them to the manager's
 * startDownload.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.DialogInterface;

import com.tencent.tws.phoneside.ota.OtaServiceApi;

final class DownloadConfirmListener implements DialogInterface.OnClickListener{
	
	private DmUpgradeWupManager manager;
	private long version;
	private long buildNo;
	private OtaServiceApi downloader;
	private long downloadId;
	private String url;
	
	DownloadConfirmListener(DmUpgradeWupManager manager, long version, long buildNo,OtaServiceApi downloader, long downloadId, String url) {
		this.manager = manager;
		this.version = version;
		this.buildNo = buildNo;
		this.downloader = downloader;
		this.downloadId = downloadId;
		this.url = url;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Each click makes this same call with the captured values and true as the last argument.
		manager.startDownload(version, buildNo, downloader, url, true);
	}
}
