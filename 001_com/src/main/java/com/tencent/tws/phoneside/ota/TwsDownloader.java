/*
 * Adapts a QRom download manager to the IDownloader interface for OTA package downloads. init must
 * run first to obtain the manager instance, because every other method dereferences it. Each call
 * then narrows the long download id to an int task id and either commands the manager or reads
 * back that task's stored data. addDownload creates the task under external storage, and
 * beginDownload forwards to it. setListener registers this object as the task's observer, and
 * every state change is relayed to the one stored listener.
 */
package com.tencent.tws.phoneside.ota;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.phoneside.market.download.OptUtil;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.download.StringUtil;

import java.io.File;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadTaskObserver;
import qrom.component.log.QRomLog;

public class TwsDownloader implements IDownloader, QRomDownloadTaskObserver {
    private static final String TAG = "TwsDownloader";
    /**
     * Stays null until init runs with a non-null context.
     */
    QRomDownloadManager mDownloadManager;
    private Context mContext ;
    /**
     * Single listener shared by every observed task; the latest setListener call decides which
     * listener is notified.
     */
    IDownloaderListener mListener ;

    @Override
    public void init(Context context) {
        mContext = context ;
        if(mContext != null){
        mDownloadManager = QRomDownloadManager.getInstance(mContext);
        }
    }

    /**
     * Resolves path against the external storage root and uses ext as the file name, falling back
     * to the MD5 of the URL when ext is null or empty, so the same URL always maps to the same
     * name. Any file already at that location is deleted before the task is queued, and the
     * manager's new task id is returned.
     */
    public long addDownload(String downloadUrl,String path, String ext) {
    	File file = new File(Environment.getExternalStorageDirectory(), path);
		String upgradePath = file.getAbsolutePath();
		OTALogger.e("fileName = " + ext);
		String fileName = ext ;
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            fileName = StringUtil.stringMD5(downloadUrl);
        }
        
        QRomDownloadData data = new QRomDownloadData();
        
		if (TextUtils.isEmpty(path)) {
			data.setFileFolder(OptUtil.getDownloadDir().getAbsolutePath());
		}
        
        data.setUrl(downloadUrl);
        data.setTitle(fileName);
        data.setFileName(fileName);
        // Auto-rename is off so the file keeps exactly the computed name, which getFilePath and
        // checkRomFile later rebuild from the stored folder and name.
        data.setIsAutoRename(false);
        data.setTaskType(999);
        data.setExtraStr(downloadUrl);
        data.setIsPatch(true);
        
        data.setFileFolder(upgradePath);
        
        File downloadFilePath = new File(file, data.getFileName());  
		if(downloadFilePath.exists()){
			downloadFilePath.delete();
		}
        return mDownloadManager.addNewTask(data);
    }
    
    @Override
    public long beginDownload(String uri, String tag, String fileName,
            boolean patch,boolean showNotification) {
        // Only uri, tag (used as the path under external storage) and fileName are passed on.
        return addDownload(uri, tag, fileName);
    }

    @Override
    public void removeDownload(long id) {
        int idToDel = (int)id;
        mDownloadManager.deleteTask(idToDel, true);
    }

    /**
     * Returns {downloaded bytes, total bytes, state}, with all three at -1 when the task is
     * unknown.
     */
    @Override
    public int[] getBytesAndStatus(long id) {
        int[] bytesAndStatus = new int[] {
                -1, -1,-1
        };

        int idToFind = (int)id;
        QRomDownloadData data = mDownloadManager.getTaskDataById(idToFind);
        if (data != null) {
            long currentBytes = data.getDownloadedSize();
            long totalBytes = data.getTotalSize();
            int status = data.getStatus();
            int resultStatus = 0;
            // Map task states to download manager style states
            switch (status) {
			
			case 0:
			case 1:
				resultStatus = 1;
				break;
			case 2:
				resultStatus = 2;
				break;
			case 3:
				resultStatus = 8;
				break;
			case 4:
			case 5:
				resultStatus = 16;
				break;

			case 6:
				resultStatus = -1;
				break;
			}
            
			// A total size of zero or less overrides the mapped state, e.g. a task in raw state 3
			// with total 0 still reports -1.
			if(totalBytes <= 0)
			{
				resultStatus = -1;
			}
            
            bytesAndStatus[0] = (int)currentBytes;
            bytesAndStatus[1] = (int)totalBytes;
            bytesAndStatus[2] = resultStatus;
        }
        return bytesAndStatus;
    }

    @Override
	public boolean isRomDownloadOk(long downloadId) {
		boolean isDownloadOk = false;
		int idToQuery = (int) downloadId;

		QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery);

		if (data != null) {
			int status = data.getStatus();
			if (3 == status) {
				isDownloadOk = true;
			}
		}
		return isDownloadOk;
	}

	@Override
	public boolean isRomDownloading(long downloadId) {
		boolean isDownloading = false;
		int idToQuery = (int) downloadId;
	    QRomLog.d("TwsDownloader.isRomDownloading()", "taskId:" + idToQuery);
	    
		QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery);

		if (null == data) {
		    QRomLog.e("TwsDownloader.isRomDownloading()", "data is null , taskId:" + idToQuery);
		    
		} else {
			int status = data.getStatus();
			QRomLog.d("TwsDownloader.isRomDownloading()", "status:" + status);
			
			if (isDownloadingStatus(status)) {
				isDownloading = true;
			}
		}

		return isDownloading;
	}

	private boolean isDownloadingStatus(int status) {
		return 2 == status
				|| 1 == status
				|| 0 == status;
	}

	@Override
	public boolean checkRomFile(long downloadId, long packSize) {
		boolean fileExist = false ;
        int idToQuery = (int) downloadId;

        QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery);

        if (data != null) {
            String folder = data.getFileFolder() ;
            String name = data.getFileName() ;
            if(folder != null && name != null){
                File downLoadFile = new File(folder,name) ;
                if(downLoadFile.exists()){
                    long localSize = data.getTotalSize() ;
                    if(packSize == -1 || packSize == localSize){
                        fileExist = true ;
                    }
                }
            }
        }
	    return fileExist;
	}

    @Override
    public String getFilePath(long downloadId) {
        String retPath = null ;
        int idToQuery = (int)downloadId;

        QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery);

        if (data != null) {
            String folder = data.getFileFolder() ;
            String name = data.getFileName() ;
            if(folder != null && name != null){
                File downLoadFile = new File(folder,name) ;
                File file = null ;
                if(downLoadFile.exists()){
                    file = downLoadFile ;
                    retPath = file.getAbsolutePath() ;
                }
            }
        }

        return retPath;
    }

    @Override
    public String getDownloadUri(long downloadId) {
        // No URI is kept for a task, so this returns null for every id.
        return null;
    }

    @Override
    public void setListener(IDownloaderListener l, long downloadId) {
        int idToQuery = (int)downloadId;
        mDownloadManager.removeTaskObserver(idToQuery, this) ;
        if(l != null){
            mDownloadManager.addTaskObserver(idToQuery, this) ;
        }
        mListener = l ;
    }

    @Override
    public void onTaskStateChanged(QRomDownloadData data) {
        if(mListener != null){
            mListener.onDownloadStatusChanged() ;
        }
    }

    @Override
    public void resumeDownload(long id) {
        int idToQuery = (int)id;
            QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery) ;
            if(data != null){
                mDownloadManager.resumeTask(idToQuery) ;
            }
    }

    @Override
    public void pauseDownload(long id) {
        int idToQuery = (int)id;
        QRomDownloadData data = mDownloadManager.getTaskDataById(idToQuery) ;
        if(data != null){
            mDownloadManager.cancelTask(idToQuery) ;
        }
    }


}
