/*
 * Drives one store item from download, through transfer to the watch, to a timed install there.
 * Every step is recorded in the shared StoreTaskData and reported to a single observer.
 * startDownload hands the download to QubeDownloadManager with a DownloadStateListener, which
 * calls startInstallFromFile once the file is complete; that runs the subclass's startInstall,
 * which leads to sendFileToDevice. Transfer callbacks are filtered by transferId.
 * onTransferComplete calls performRealInstall and posts an InstallTimeoutRunnable, which the
 * subclass cancels with removeInstallTimeout when its result arrives.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.phoneside.store.StoreTaskData;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;

import qrom.component.download.DownloadListener2;
import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

public abstract class BaseInstallTask implements FileTransferListener {
	/**
	 * Only one observer is held; setObserver replaces it, and with null every report is dropped.
	 */
	private TaskObserver observer;
	private DownloadListener2 downloadListener = new DownloadStateListener(this);
	/**
	 * Static, so one value serves every task; each subclass assigns it in its own static
	 * initializer.
	 */
	protected static long postInstallTimeoutMs; // 安装超时时长
	protected StoreTaskData taskData;
	protected Context context;
	protected String filePath;
	protected String packageName;
	/**
	 * Zero until sendFileToDevice assigns a new sequence number; transfer callbacks carrying any
	 * other id are ignored.
	 */
	private long transferId;
	private Handler handler; // 安装超时判断Handler

	public BaseInstallTask(Context context, StoreTaskData storeData) {
		this.context = context;
		taskData = storeData;
		packageName = taskData.getPackageName();
		filePath = taskData.getFilePath();
		// new Handler() binds to the calling thread's Looper. The constructor must therefore run
		// on a thread that has one, and the timeout runs on that thread.
		handler = new Handler();
		QRomLog.v("StoreTask", "mPackageName = " + packageName + ", mFilePath = " + filePath);
		FileTransferManager.getInstance().setFileTransferListener(this);
	}

	public final void setObserver(TaskObserver o) {
		observer = o;
	}

	public final void startDownload() {
		byte status = taskData.getStatus();
		// Only status 0 or 10 may start a download; any other status throws.
		if (status != 0 && status != 10)
			throw new RuntimeException("current status is " + status);

		String appWatchFaceName = taskData.getAppWatchFaceName();
		String pkgName = taskData.getPackageName();
		String url = taskData.getUrl();
		int marketType = taskData.getMarketType();
		float romVersionCode = taskData.getRomVersionCode();
		float wearOsVersionCode = taskData.getWearOsVersionCode();
		QRomLog.v("StoreTask", "start addDownload(), pkgName = " + pkgName + ", marketType = " + marketType + ", appWatchFaceName = " + appWatchFaceName + ", url = " + url);

		// 检查下载所需参数
		boolean paramsValid;
		if (context == null) {
			QRomLog.e("StoreTask", "checkDownloadPreCondition() context is NULL");
			paramsValid = false;
		} else if (TextUtils.isEmpty(url)) {
			QRomLog.e("StoreTask", "checkDownloadPreCondition() url is NULL");
			paramsValid = false;
		} else if (TextUtils.isEmpty(pkgName)) {
			QRomLog.e("StoreTask", "checkDownloadPreCondition() pkgName is NULL");
			paramsValid = false;
		} else if (marketType != 1 && marketType != 2) {
			QRomLog.e("StoreTask", "checkDownloadPreCondition() marketType is " + marketType);
			paramsValid = false;
		} else if (TextUtils.isEmpty(appWatchFaceName)) {
			QRomLog.e("StoreTask", "checkDownloadPreCondition() appWatchFaceName is NULL");
			paramsValid = false;
		} else
			paramsValid = true;
		if (!paramsValid)
			throw new NullPointerException("checkDownloadPreCondition() has NUll param");

		// 同一url已有其他包名的下载任务时先删除
		DownloadTask downloadData = QubeDownloadManager.getInstance(context).getTaskByUrl(url);
		QRomLog.i("StoreTask", "checkHasDownloaded() taskData1 = " + downloadData);
		// A task found for this URL is reused only when its package matches; otherwise it is
		// deleted and a new one is built.
		if (downloadData != null && !downloadData.getPackageName().equals(pkgName)) {
			QubeDownloadManager.getInstance(context).deleteTask(downloadData.getTaskId(), false);
			downloadData = null;
		}
		if (downloadData == null) {
			String fileName = FileUtils.getFileName(url);
			// When the URL yields no file name, one is generated from the URL.
			if (TextUtils.isEmpty(fileName))
				fileName = CommonUtils.generateFileName(url);
			QRomLog.v("StoreTask", "getFileNameFromUrl() fileName is " + fileName + ", url is " + url);
			downloadData = new DownloadTask();
			if (TextUtils.isEmpty(downloadData.getFileFolder()))
				downloadData.setFileFolder(CommonUtils.getDownloadDir().getAbsolutePath());
			downloadData.setUrl(url);
			downloadData.setFileName(fileName);
			downloadData.setDisplayName(fileName);
			downloadData.setShowNotification(false);
			downloadData.setPriority(999);
			downloadData.setOriginalUrl(url);
			downloadData.setAutoResume(true);
			downloadData.setMarketType(marketType);
			downloadData.setPackageName(pkgName);
			downloadData.setAppName(appWatchFaceName);
			downloadData.setRomVersionCode(romVersionCode);
			downloadData.setWearOsVersionCode(wearOsVersionCode);
			File file = new File(downloadData.getFileFolder(), downloadData.getFileName());
			// A leftover file at the target path is deleted before the task is queued.
			if (file.exists()) {
				QRomLog.e("StoreTask", "addDownload() file exists, delete this file, file is " + file.getPath() + ", url is " + url);
				file.delete();
			}
			QRomLog.v("StoreTask", "addNewTask(), pkgName = " + pkgName + ", marketType = " + marketType + ", appWatchFaceName = " + appWatchFaceName + ", url = " + url);
		}
		if (downloadData == null)
			throw new NullPointerException("createAndSetDownloadData() return value can not be null");

		String taskFileFolder = downloadData.getFileFolder();
		String taskFileName = downloadData.getFileName();
		QRomLog.v("StoreTask", "createStoreTask() fileFolder = " + taskFileFolder + ", fileName = " + taskFileName);
		// This check also covers a reused task, whose folder and name come from the download
		// manager rather than from the code above.
		if (TextUtils.isEmpty(taskFileFolder) || TextUtils.isEmpty(taskFileName))
			throw new NullPointerException("createAndSetDownloadData() fileFolder or fileName can not be EMPTY");

		taskData.setDownloadData(downloadData);
		QubeDownloadManager.getInstance(context).addTask(downloadData, downloadListener);
		// Status 10 is reported only after the task has been queued with its listener.
		setState((byte) 10);
	}

	public final void startInstallFromFile() {
		// Checks run in order. A missing or empty file gives error 7, an extension other than apk
		// (any case) gives error 4, and an unsuitable ROM or WearOS version gives error 10. Both
		// subclasses pass through here, so a watch face file also needs the apk extension.
		if (FileUtils.isFileExist(filePath) && FileUtils.getFileSize(filePath) > 0) {
			if (FileUtils.getFileExtension(filePath).equalsIgnoreCase("apk")) {
				if (!TMAssistantUtil.isVersionSuitable(taskData.getRomVersionCode(), taskData.getWearOsVersionCode()))
					setErrorState((byte) 22, 10);
				else if (isDeviceConnected()) {
					setState((byte) 20);
					startInstall();
				}
			} else
				setErrorState((byte) 22, 4);
		} else
			setErrorState((byte) 22, 7);
	}

	protected abstract void startInstall();

	protected abstract long performRealInstall(String filePath);

	protected final void updateInstallStatus(int status) {
		InstallationManager.getInstance(context).setState(packageName, status);
	}

	protected final void sendFileToDevice(String filePath) {
		if (isDeviceConnected()) {
			// A new id for each send means callbacks from an earlier transfer no longer match.
			transferId = SeqGenerator.getInstance().genSeq();
			if (FileTransferManager.getInstance().sendFile(transferId, filePath, null) == -1) {
				setErrorState((byte) 22, 7);
			} else {
				setState((byte) 21);
				updateInstallStatus(1);
			}
		}
	}

	/**
	 * Sets status 100 with error 2 itself when no device is connected, so callers just stop on
	 * false.
	 */
	private boolean isDeviceConnected() {
		if (DevMgr.getInstance().connectedDev() == null) {
			setErrorState((byte) 100, 2);
			return false;
		}

		return true;
	}

	/**
	 * Every error also resets the installation entry to status 0 before the observer is told.
	 */
	protected final void setErrorState(byte state, int error) {
		taskData.setError(true);
		taskData.setStatus(state);
		taskData.setErrorType(error);

		updateInstallStatus(0);
		notifyObserver();
	}

	protected final void setState(byte state) {
		taskData.setStatus(state);
		// Clears any earlier error flag, so the report that follows counts as normal.
		taskData.setError(false);

		notifyObserver();
	}

	/**
	 * Each progress tick sets status 21 and notifies the observer, so a transfer produces one
	 * report per tick.
	 */
	private void updateProgress(int progress) {
		taskData.setProgress(progress);
		setState((byte) 21);
	}

	private void notifyObserver() {
		if (observer != null)
			observer.onTaskStateChanged2(taskData);
	}

	@Override
	public void onTransferComplete(long transId, String filePath) {
		QRomLog.d("StoreTask", "onTransferComplete requestId = " + transId + ", mFileTransferId = " + transferId + ", filePath = " + filePath);
		if (transferId == transId) {
			// Two reports follow: progress 100 with status 21, then status 23.
			updateProgress(100);
			setState((byte) 23);

			// 传输完成后开始安装, 并设置安装超时
			if (isDeviceConnected()) {
				long result = performRealInstall(filePath);
				QRomLog.i("StoreTask", "onTransferComplete performRealInstall result = " + result);
				// -1 gives error 2 and -701 gives error 4; any other value sets status 30.
				if (result == -1)
					setErrorState((byte) 32, 2);
				else if (result == -701)
					setErrorState((byte) 32, 4);
				else
					setState((byte) 30);

				// The timeout is posted whatever performRealInstall returned, with packageName as
				// the token for removeInstallTimeout. At 180000 ms it fires three minutes later
				// unless cancelled.
				handler.postAtTime(new InstallTimeoutRunnable(this), packageName, SystemClock.uptimeMillis() + postInstallTimeoutMs);
			}
		}
	}

	protected final void removeInstallTimeout() {
		handler.removeCallbacksAndMessages(packageName);
	}

	@Override
	public void onTransferProgress(long transId, String filePath, long progress) {
		if (transferId == transId)
			updateProgress((int) progress);
	}

	@Override
	public void onTransferCancel(long transId, int transType) {
		if (transferId == transId)
			setErrorState((byte) 22, 3);
	}

	@Override
	public void onTransferError(long transId, String filePath, int error) {
		// The transfer error is translated using the task's source and market type before it is
		// stored.
		if (transferId == transId)
			setErrorState((byte) 22, CommonUtils.convertErrorCode(taskData.getSource(), taskData.getMarketType(), error));
	}

	@Override
	public String toString() {
		// Appends Object's class name and hash to the data text, which tells task instances apart
		// in logs.
		String str = taskData.toString();
		str += super.toString();
		return str;
	}
}
