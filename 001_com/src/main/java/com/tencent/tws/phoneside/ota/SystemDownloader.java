/*
 * Implements OtaServiceApi on top of Android's system DownloadManager as a lazily created
 * singleton. init must be called with a Context before use, since every query reads the
 * DownloadManager fetched there. createTask enqueues a request and returns the system download id.
 * The other methods look that id up with a Query, read columns from the first cursor row and close
 * the cursor in finally. Pausing, resuming and listeners are not supported, so pause, resume and
 * setListener have no effect.
 */
package com.tencent.tws.phoneside.ota;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import qrom.component.log.QRomLog;

public final class SystemDownloader implements OtaServiceApi {
	
	private static SystemDownloader instance = null;
	private Context mContext;
	
	private DownloadManager mDownloadManager;
	
	private SystemDownloader() {/* private to restrict instantiation */ }

    /**
     * Creates the single instance on the first call; init still has to be called on it before
     * downloads work.
     */
    public static SystemDownloader getInstance() {
        if (instance == null) {
            instance = new SystemDownloader();
        }
        return instance;
    }

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	@Override
	public void init(Context context) {
		mContext = context;
		if (mContext != null) {
			mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		}
	}
	
	/**
	 * 创建下载任务
	 * @param destFolder 下载目录
	 * @param fileName 文件名
	 * @param bMobleNet 是否允许移动网络下载
	 */
	@Override
	public long createTask(String url,String destFolder,String fileName,boolean bMobleNet,boolean isPatch) {
		
		// Stays -1 when the manager, context, URL, folder or file name is missing; -1 is also a
		// value that deleteTask ignores.
		long lTaskId = -1;
		
		if (null != mDownloadManager 
				&& null != mContext
				&& null != url
				&& null != destFolder
				&& null != fileName) { // 必须为空判断
			
			// The public directory named by destFolder is created if absent before it is used as
			// the download destination.
			File destFile = Environment.getExternalStoragePublicDirectory(destFolder);
			if (!destFile.exists() || !destFile.isDirectory()) {
				destFile.mkdirs();
			}
			
			Request dmRequest =  new DownloadManager.Request(Uri.parse(url));
			dmRequest.setDestinationInExternalPublicDir(destFolder,fileName);
			dmRequest.setTitle(fileName);
			dmRequest.setDescription("");
			// Only patch downloads hide the system notification; other downloads keep the default
			// visibility.
			if (isPatch) {
				dmRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
			}
			dmRequest.setVisibleInDownloadsUi(false);
			//遵从用户对移动网络的敏感设置（用户允许移动网络下载时,就下,反之,就不下）
			OtaPrefs.putBoolean(mContext, "PREF_ALLOW_DOWNLOAD_ON_MOBILE", bMobleNet);
			QRomLog.d("TencentDownloader", "bMobleNet:" + bMobleNet);
			if (bMobleNet) {
				dmRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
						| DownloadManager.Request.NETWORK_WIFI);
			} else {
				dmRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			}
			dmRequest.setMimeType("application/com.tencent.download.file");
			// The returned id is the handle that every other method of this class queries with.
			lTaskId = mDownloadManager.enqueue(dmRequest);
		}
		return lTaskId;
	}

	/**
	 * 删除升级文件
	 */
	@Override
	public void deleteTask(final long lTaskId) {
		// Negative ids, such as -1 from a failed createTask, are ignored.
		if (null != mDownloadManager && lTaskId >= 0) {
			String filePath = null;
			
			// The local file path is read before remove, because the row can no longer be queried
			// once it is removed.
			Query query = new Query().setFilterById(lTaskId);
			Cursor cursor = null;
			try {
				cursor = mDownloadManager.query(query);
				if (null != cursor && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
					filePath = cursor.getString(columnIndex);
				}
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			
			mDownloadManager.remove(lTaskId);
			
			if (null != filePath && !filePath.equals("")) {
				File file = new File(filePath);
				file.deleteOnExit();
			}
		}
	}

	/**
	 * 下载进度查询
	 */
	@Override
	public int[] getProgressInfo(final long lTaskId) {
		// Returns {bytes so far, total bytes, status}; with no matching row the result stays {-1,
		// -1, 0}, and otherwise the status holds a DownloadManager STATUS_ value.
		int[] info = new int[] { -1, -1, 0 };

        final Query query = new Query().setFilterById(lTaskId);
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                info[0] = cursor
                        .getInt(cursor
                                .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                info[1] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                info[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));				
            }
        } finally {
            if (null != cursor) {
				cursor.close();
				cursor = null;
			}
        }

		return info;
	}

	/**
	 * 判断下载是否已完成
	 */
	@Override
	public boolean isDownloadOk(final long lTaskId) {
		Query query = new Query().setFilterById(lTaskId);
		Cursor cursor = null;
		int nStatus = -1;
		try {
			cursor = mDownloadManager.query(query);
			if (null != cursor && cursor.moveToFirst()) {
				nStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		// A missing row or a query exception both give false.
		return nStatus == DownloadManager.STATUS_SUCCESSFUL;
	}

	/**
	 * 文件是否存在并且与服务器的是否一致
	 * @param taskId
	 * @param fileSize
	 * @return
	 */
	@Override
	public boolean isMatch(final long taskId,final long fileSize) {
		
		Query query = new Query().setFilterById(taskId);
		Cursor cursor = null;
		boolean isMatch = false;
		String filePath = null; 
		long    lTotalSize = 0;
		try {
			cursor = mDownloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
				lTotalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
			}
		} catch (Exception ex) {
			return isMatch;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		
		// A fileSize of -1 accepts any size; otherwise it must equal the total size that
		// DownloadManager recorded for the download.
		if (filePath != null && !filePath.equals("")) {
		    File file = new File(filePath);
		    if(file.exists() && (fileSize == -1 || fileSize == lTotalSize)) {
				isMatch = true;
			}
		}
		
		return isMatch;
	}
	
	@Override
	public String getFilePath(long taskId) {
		String filePath = null;
		Query query = new Query().setFilterById(taskId);
		Cursor cursor = null;
		try {
			cursor = mDownloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		// An empty or missing path, or a file no longer on disk, gives null.
		if (filePath == null || filePath.equals("") || !new File(filePath).exists()) {
			filePath = null;
		}

		return filePath;
	}

	/**
	 * No listener is kept, so callers of this implementation receive no callbacks.
	 */
	@Override
	public void setListener(OtaListener listener, long lTaskId) {}

	/**
	 * 暂停下载
	 */
	@Override
	public void pause(long id) {}

	/**
	 * 重新启动下载
	 */
	@Override
	public void resume(final long id) {}

	@Override
	public boolean isDownloading(final long id) {
		Query query = new Query().setFilterById(id);
		Cursor cursor = null;
		int nStatus = -1;
		try {
			cursor = mDownloadManager.query(query);
			if (null != cursor && cursor.moveToFirst()) {
				nStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		// Paused downloads also count as still downloading, along with running and pending ones.
		return nStatus == DownloadManager.STATUS_RUNNING
				|| nStatus == DownloadManager.STATUS_PAUSED || nStatus == DownloadManager.STATUS_PENDING;
	}

}
