/*
 * Keeps one process-wide download manager that sends the download component's log calls to
 * Android's Log and supplies its download root directory. The constructor passes the instance to
 * its own setDelegate, and the task and notification updates go straight to the base class.
 */
package com.tencent.tws.phoneside.market.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.tws.provider.CommonUtils;

import java.io.File;

import qrom.component.download.DownloadLogger;
import qrom.component.download.DownloadTask;

public final class QubeDownloadManager extends DownloadLogger {
	private static volatile QubeDownloadManager instance = null;

	@SuppressWarnings("unused")
	private static Handler UIHandler = new Handler(Looper.getMainLooper());

	private QubeDownloadManager(Context context) {
		super(context);
		setDelegate(this);
		Log.d("DownloadManager", "QubeDownloadManager constructor pid="
				+ android.os.Process.myPid());
	}

	/**
	 * Double-checked locking on the volatile field builds the instance only once. The context from
	 * the first call is kept, and the context given to any later call is ignored.
	 */
	public final static QubeDownloadManager getInstance(Context context) {
		if (instance == null) {
			synchronized (QubeDownloadManager.class) {
				if (instance == null) {
					instance = new QubeDownloadManager(context);
				}
			}
		}

		return instance;
	}

	@Override
	public final File getDownloadRoot() {
		// The root comes from CommonUtils, not from the context given to the constructor.
		return CommonUtils.getDownloadDir();
	}

	@Override
	public final void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	@Override
	public final void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public final void logWarn(String tag, String msg) {
		Log.w(tag, msg);
	}

	@Override
	public final void logError(String tag, String msg) {
		Log.e(tag, msg);
	}

	@Override
	public final void updateTask(DownloadTask qromDownloadData) {
		super.updateTask(qromDownloadData);
	}

	@Override
	public final void updateNotification(int notificationId, DownloadTask qromDownloadData) {
		super.updateNotification(notificationId, qromDownloadData);
	}

}
