/*
 * Handles clicks on an app's action button in a store grid cell. It reads the StoreAppInfo tagged
 * on the holder's item view and acts on the app's local status: status 0 or 5 starts a download, 1
 * pauses the running download, and 2 installs the finished download.
 */
package com.tencent.tws.phoneside.market.views;

import android.view.View;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.download.DownloadTask;

final class AppActionClickListener implements View.OnClickListener {

	private WatchGridViewHolder holder;

	AppActionClickListener(WatchGridViewHolder appGridViewHolder) {
		holder = appGridViewHolder;
	}
	
	@Override
	public final void onClick(View view) {
		// The app comes from the holder's itemContent tag, not from the clicked view, so that cell
		// must already be tagged when a click arrives.
		StoreAppInfo application = (StoreAppInfo)holder.itemContent.getTag();
		switch (application.getLocalStatus()) {
			case 0:
			case 5: {
				// The ROM minimum version is parsed with the or-default parser, while the other
				// minimum version uses the plain parser.
				StoreTaskManager.getInstance().doDownload(GlobalObj.g_appContext, application.getDownloadUrl(), application.getPackageName(), 1, application.getName(),
						CommonUtils.parseMinVersion(application.getDmMinVer()), CommonUtils.parseMinVersionOrDefault(application.getRomMinVer()));
				break;
			}
			case 1: {
				// Both pause and install look up the task by download URL, so this URL must match
				// the one used when the download was started.
				DownloadTask downloadTask = QubeDownloadManager.getInstance(GlobalObj.g_appContext).getTask(application.getDownloadUrl());
				QubeDownloadManager.getInstance(GlobalObj.g_appContext).pauseTask(downloadTask.getId());
				break;
			}
			case 2: {
				DownloadTask downloadTask = QubeDownloadManager.getInstance(GlobalObj.g_appContext).getTask(application.getDownloadUrl());
				StoreTaskManager.getInstance().installFromDownloadData(GlobalObj.g_appContext, downloadTask);
			}
		}
	}
	
}
