/*
 * Adapts the qrom QubeDownloadManager to the OtaServiceApi used for ROM update downloads. init
 * must run first with a non-null Context, because every other method goes through the manager it
 * obtains there. Callers hold the long id returned by createTask, and each method narrows it to
 * the int key the manager uses before looking up the DownloadTask. getProgressInfo translates task
 * status codes to android DownloadManager status constants, and setListener registers this object
 * with the manager so that task changes reach a single OtaListener.
 */
package com.tencent.tws.phoneside.ota;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.download.DownloadListener2;
import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

public final class RomDownloader implements DownloadListener2, OtaServiceApi {
	private Context mContext;
	private QubeDownloadManager mMarktDownloader;
	private OtaListener mListener;
	
	@Override
	public void init(final Context context) {
		mContext = context;
		if (null != mContext) {
			mMarktDownloader = QubeDownloadManager.getInstance(mContext);
		}
	}

	/**
	 * 创建下载任务
	 * 
	 * @param destFolder
	 *            目标文件夹
	 * @param fileName
	 *            文件名
	 * @param bMobleNet
	 *            是否允许移动网络下载
	 */
	@Override
	public long createTask(String url, String destFolder, String fileName, boolean bMobleNet, boolean isPatch) {
		// The destination folder is resolved under the external storage root, so "ota" becomes the
		// folder ota inside that root.
		final File file = new File(Environment.getExternalStorageDirectory(), destFolder);
		final String folder = file.getAbsolutePath();
		
		QRomLog.e("TwsOTA", "fileName = " + fileName);
		// Without a name, the hex MD5 of the URL is used, so the same URL always maps to the same
		// file name.
		if (TextUtils.isEmpty(fileName)) {
			fileName = CommonUtils.md5Hex(url);
		}
		
		DownloadTask task = new DownloadTask();
		if (TextUtils.isEmpty(destFolder)) {
			task.setFileFolder(CommonUtils.getDownloadDir().getAbsolutePath());
		}
		task.setUrl(url);
		task.setTitle(fileName);
		task.setFileName(fileName);
		task.clearAutoRename(false);
		task.setTaskType(999);
		// The URL is also kept as the task's extra string.
		task.setExtraStr(url);
		task.setPatch(true);
		task.setFileFolder(folder);

		// Any file already at the destination path is removed before the task is added, so the
		// download does not start over a leftover file with that name.
		final File destFile = new File(file, task.getFileName());
		// delete it
		if (destFile.exists()) {
			destFile.delete();
		}

		return mMarktDownloader.addTask(task);
	}

	/**
	 * 删除升级文件
	 */
	@Override
	public void deleteTask(long lTaskId) {
		mMarktDownloader.deleteTask((int) lTaskId, true);
	}

	/**
	 * 下载进度查询
	 */
	@Override
	public int[] getProgressInfo(long lTaskId) {
		// Returns {downloaded, total, status}, and an unknown id yields {-1, -1, -1}; for example,
		// status 2 with 400 of 1000 bytes gives {400, 1000, STATUS_RUNNING}.
		int[] info = { -1, -1, -1 };

		final DownloadTask dataItem = mMarktDownloader.getTask((int) lTaskId);

		if (null != dataItem) {
			long currentSize = dataItem.getDownloadedSize();
			long totalSize = dataItem.getTotalSize();

			int curStatus = DownloadManager.STATUS_PENDING;
			// Manager codes 0 and 1 map to pending, 2 to running, 3 to successful, 4 and 5 to
			// failed, 6 to -1, and anything else to 0.
			switch (dataItem.getStatus()) {
			case 0:
			case 1:
				curStatus = DownloadManager.STATUS_PENDING;
				break;
			case 2:
				curStatus = DownloadManager.STATUS_RUNNING;
				break;
			case 3:
				curStatus = DownloadManager.STATUS_SUCCESSFUL;
				break;
			case 4:
			case 5:
				curStatus = DownloadManager.STATUS_FAILED;
				break;
			case 6:
				curStatus = -1;
				break;
			default:
				curStatus = 0;
				break;
			}

			// A non-positive total replaces the mapped status with -1, so a task that reports zero
			// length is never shown as running or done.
			if (totalSize <= 0) {// 避免总长度为零的bug
				curStatus = -1;
			}

			info = new int[] { (int) currentSize, (int) totalSize, curStatus };
		}
		return info;
	}

	/**
	 * 判断下载是否已完成
	 */
	@Override
	public boolean isDownloadOk(long lTaskId) {
		boolean isDownloadOk = false;
		final DownloadTask task = mMarktDownloader.getTask((int) lTaskId);

		if (null != task) {
			// Code 3 is the value that getProgressInfo maps to STATUS_SUCCESSFUL.
			isDownloadOk = 3 == task.getStatus();
		}
		return isDownloadOk;
	}

	@Override
	public boolean isDownloading(long id) {
		boolean isDownloading = false;
		final int taskId = (int)id;
		QRomLog.d("TwsDownloader.isRomDownloading()", "taskId:" + taskId);
		DownloadTask data = mMarktDownloader.getTask(taskId);
		if(data == null) {
			QRomLog.e("TwsDownloader.isRomDownloading()", "data is null , taskId:" + taskId);
		} else {
			int status = data.getStatus();
			QRomLog.d("TwsDownloader.isRomDownloading()", "status:" + status);
			// Codes 0, 1 and 2 are the pending and running states in getProgressInfo's mapping.
			if ((2 == status || 1 == status || 0 == status)) {
				isDownloading = true;
			}
		}
		return isDownloading;
	}
	
	/**
	 * 文件是否存在并且与服务器的是否一致
	 * 
	 * @param id
	 * @param fileSize
	 * @return
	 */
	@Override
	public boolean isMatch(final long id, final long fileSize) {
		boolean isMatch = false;
		final DownloadTask task = mMarktDownloader.getTask((int) id);
		String folder = null;
		String fileName = null;
		if (null != task) {
			folder = task.getFileFolder();
			fileName = task.getFileName();
		}

		if (folder != null && fileName != null) {
			File file = new File(folder, fileName);
			if (file.exists()) {
				long totalSize = task.getTotalSize();
				// A fileSize of -1 skips the size comparison, so only the file's existence counts;
				// otherwise it must equal the task's recorded total size.
				if(fileSize == -1 || fileSize == totalSize) {
					isMatch = true;
				}
			}
		}
		return isMatch;
	}
	
	@Override
	public String getFilePath(long id) {
		String filePath = null;
		final DownloadTask task = mMarktDownloader.getTask((int) id);
		String folder = null;
		String fileName = null;
		if (null != task) {
			folder = task.getFileFolder();
			fileName = task.getFileName();
		}
		
		if (folder != null && fileName != null) {
            File file = new File(folder, fileName);
            // Null is returned when the task is unknown or its file is no longer on disk.
            if (file.exists()) {
				filePath = file.getAbsolutePath();
			}
        }
		
		return filePath;
	}
	
	/**
	 * 注册监听，放在初始化之后即可
	 * 
	 * @param listener
	 * @param lTaskId
	 *            当前任务 id
	 */
	@Override
	public void setListener(OtaListener listener, long lTaskId) {
		// Removing first keeps repeated calls from registering this object twice, and a null
		// listener only unregisters.
		mMarktDownloader.removeListener((int) lTaskId, this);
		if (listener != null) {
			mMarktDownloader.addListener((int) lTaskId, this);
		}
		mListener = listener;
	}
	
	@Override
	public void onTaskChanged(DownloadTask task) {
		// Every change the manager reports for the registered task reaches the listener as
		// onComplete; the task's status is not examined here.
		if (null != mListener) {
			mListener.onComplete();
		}
	}

	/**
	 * 暂停下载
	 */
	@Override
	public void pause(long lTaskId) {
		// Pause and resume do nothing for an id the manager does not know.
		final DownloadTask data = mMarktDownloader.getTask((int) lTaskId);
		if (null != data) {
			mMarktDownloader.pauseTask((int) lTaskId);
		}
	}

	/**
	 * 重新启动下载
	 */
	@Override
	public void resume(long lTaskId) {
		final DownloadTask data = mMarktDownloader.getTask((int) lTaskId);
		if (null != data) {
			mMarktDownloader.resumeTask((int) lTaskId);
		}
	}
}
