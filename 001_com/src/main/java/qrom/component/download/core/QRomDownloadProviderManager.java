/*
 * Stores and reads download task records through the ContentResolver at
 * DownloadProvider.CONTENT_URI, turning QRomDownloadData objects into ContentValues on writes and
 * rows back into objects in readModelFromCursor. Several queries and the deletes only match rows
 * whose processname equals the calling process's name. That name comes from getCurProcessName and
 * is cached in a static field shared by every method. Inserts and updates also write the current
 * process name and fresh timestamps back into the passed object, so callers see the stored values.
 */
package qrom.component.download.core;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.db.DownloadProvider;

public class QRomDownloadProviderManager {
	
	public static final String TAG = "QubeDownloadProviderManager";
	
	/**
	 * Caches the process name once it has been found; "unknown" is stored when the lookup fails,
	 * and getCurProcessName treats that value as "not cached yet" and looks again.
	 */
	private static String mCurProcessName = null;
	
	/***
	 * 获取正在下载或者已经被暂停的下载任务，按最后修改时间取最新的一个
	 * @param context
	 * @return
	 */
	public static QRomDownloadData getDownloadingTaskData(Context context, String pkgName) {
		QRomDownloadData retTaskData = null;
		
		if(TextUtils.isEmpty(pkgName) || context == null) {
			return retTaskData;
		}
		
		// Rows with status 0, 1 or 2 count as in progress or paused here; unlike the list queries,
		// there is no processname filter, so a task started by any process can match.
		String where = "pkgname=? AND (status=0 OR status=1 OR status=2)";
		String selectionArgs[] = {pkgName};
		Cursor c = null;
		c = context.getContentResolver().query(DownloadProvider.CONTENT_URI, null, where, selectionArgs, "lastmodifytime DESC");
		
		List<QRomDownloadData> taskList = readModelFromCursor(c);
		// readModelFromCursor never returns null, so only the size test decides; sorting by
		// lastmodifytime DESC makes index 0 the most recently touched row.
		if(taskList != null && taskList.size() > 0) {
			retTaskData = taskList.get(0);
		}
		return retTaskData;
	}
	
	/***
	 * 获取当前进程的未完成任务列表
	 * @param context
	 * @return
	 */
	public static List<QRomDownloadData> getNotCompletedTaskDataList(Context context){
		// Every status except 3 (completed) is included, oldest created first, and only rows
		// written by this process are returned.
		String where = "status!=3 AND processname=?";
		String selectionArgs[] = {getCurProcessName(context)};
		Cursor c = null;
		c = context.getContentResolver().query(DownloadProvider.CONTENT_URI, null, where, selectionArgs, "createtime ASC");
		
		return readModelFromCursor(c);
	}
	
	
	/***
	 * 获取当前进程的已完成任务列表
	 * @param context
	 * @return
	 */
	public static List<QRomDownloadData> getCompletedTaskDataList(Context context){
		String where = "status=3 AND processname=?";
		String selectionArgs[] = {getCurProcessName(context)};
		Cursor c = null;
		c = context.getContentResolver().query(DownloadProvider.CONTENT_URI, null, where, selectionArgs, "lastmodifytime DESC");
		
		return readModelFromCursor(c);
	}
	
	/***
	 * 根据任务URL获取任务信息，有多个时取最后修改的一个
	 * @param context
	 * @param url
	 * @return
	 */
	public static QRomDownloadData getDownloadDataByUrl(Context context, String url){
		QRomDownloadData retTaskData = null;
		// There is no process filter; when one URL has several rows, the DESC sort makes the first
		// element the newest.
		String where = "url=?";
		String selectionArgs[] = {url};
		Cursor c = null;
		c = context.getContentResolver().query(DownloadProvider.CONTENT_URI, null, where, selectionArgs, "lastmodifytime DESC");
		
		List<QRomDownloadData> taskList = readModelFromCursor(c);
		if(taskList != null && taskList.size() > 0) {
			retTaskData = taskList.get(0);
		}
		
		return retTaskData;
	}
	
	/***
	 * 插入下载任务信息，会补填createTime和lastModifyTime
	 * @param context
	 * @param taskData
	 * @return
	 */
	public static int insertDownloadData(Context context, QRomDownloadData taskData) {
		int retResult = -1;
		if(taskData == null) {
			return retResult;
		} else {
			// The process name is written into the caller's object before the values are built, so
			// the row belongs to the inserting process for the later process-scoped queries and
			// deletes.
			taskData.setProcessName(getCurProcessName(context));
		}
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("url", taskData.getUrl());
		contentValues.put("title", taskData.getTitle());
		contentValues.put("filename", taskData.getFileName());
		contentValues.put("filefolderpath", taskData.getFileFolder());
		
		contentValues.put("totalsize", taskData.getTotalSize());
		contentValues.put("downloadedsize", taskData.getDownloadedSize());
		contentValues.put("status", taskData.getStatus());
		contentValues.put("tasktype", taskData.getTaskType());
		contentValues.put("ispatch", taskData.isPatch()?1:0);
		
		contentValues.put("md5", taskData.getMd5());
		contentValues.put("extrastr", taskData.getExtraStr());
		
		contentValues.put("processname", taskData.getProcessName());
		contentValues.put("apktype", taskData.getApkType());
		contentValues.put("pkgname", taskData.getPkgName());
		contentValues.put("appwatchface_name", taskData.getAppWatchFaceName());
		
		// createtime and lastmodifytime share one clock reading, so a new row starts with both
		// equal.
		long curMs = System.currentTimeMillis();
		contentValues.put("createtime", curMs);
		taskData.setCreateTime(curMs);
		contentValues.put("lastmodifytime", curMs);
		taskData.setLastModifyTime(curMs);
		
		Uri uri = context.getContentResolver().insert(DownloadProvider.CONTENT_URI, contentValues);
		String idStr = null;
		if(uri != null) {
			// The new row id is taken from the second path segment of the returned Uri. For
			// example, a Uri whose path is /tasks/42 gives 42. If the insert returns no Uri, the
			// result stays -1. A non-numeric segment makes parseInt throw NumberFormatException.
			idStr = uri.getPathSegments().get(1);
			retResult = Integer.parseInt(idStr);
		}
		
		return retResult;
	}
	
	/***
	 * 更新下载任务信息，会补填lastModifyTime
	 * @param context
	 * @param taskData
	 * @return
	 */
	public static int updateDownloadData(Context context, QRomDownloadData taskData) {
		int retResult = -1;
		// An id of 0 or less means the object was never stored (insert returns -1 on failure), so
		// -1 is returned without touching the database.
		if(taskData == null || (taskData.getId() <= 0)) {
			return retResult;
		} else {
			// Updating also rewrites processname to the caller's process, so a row updated from
			// another process passes to that process for the scoped list and delete calls.
			taskData.setProcessName(getCurProcessName(context));
		}
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("url", taskData.getUrl());
		contentValues.put("title", taskData.getTitle());
		contentValues.put("filename", taskData.getFileName());
		contentValues.put("filefolderpath", taskData.getFileFolder());
		
		contentValues.put("totalsize", taskData.getTotalSize());
		contentValues.put("downloadedsize", taskData.getDownloadedSize());
		contentValues.put("status", taskData.getStatus());
		contentValues.put("tasktype", taskData.getTaskType());
		contentValues.put("ispatch", taskData.isPatch()?1:0);
		
		contentValues.put("md5", taskData.getMd5());
		contentValues.put("extrastr", taskData.getExtraStr());
		
		contentValues.put("processname", taskData.getProcessName());
		contentValues.put("apktype", taskData.getApkType());
		contentValues.put("pkgname", taskData.getPkgName());
		contentValues.put("appwatchface_name", taskData.getAppWatchFaceName());
		
		// createtime is deliberately not in the values, so the original creation time survives
		// every update.
		long curMs = System.currentTimeMillis();
		contentValues.put("lastmodifytime", curMs);
		taskData.setLastModifyTime(curMs);
		
		String where = "id=" + taskData.getId();
		
		// Returns the number of rows changed, normally 1 for an existing id and 0 if the row is
		// gone.
		retResult = context.getContentResolver().update(DownloadProvider.CONTENT_URI, contentValues, where, null);
		
		return retResult;
	}
	
	
	/***
	 * 更新下载任务进度信息
	 * @param context
	 * @param taskData
	 * @return
	 */
	public static int updateProgress(Context context, QRomDownloadData taskData) {
		// Writes only the sizes and status plus a new lastmodifytime, so processname and the other
		// columns stay as they are.
		int retResult = -1;
		if(taskData == null || (taskData.getId() <= 0)) {
			return retResult;
		}
		
		ContentValues contentValues = new ContentValues();
		
		contentValues.put("totalsize", taskData.getTotalSize());
		contentValues.put("downloadedsize", taskData.getDownloadedSize());
		contentValues.put("status", taskData.getStatus());

		
		long curMs = System.currentTimeMillis();
		contentValues.put("lastmodifytime", curMs);
		taskData.setLastModifyTime(curMs);
		
		String where = "id=" + taskData.getId();
		
		retResult = context.getContentResolver().update(DownloadProvider.CONTENT_URI, contentValues, where, null);
		
		return retResult;
	}
	
	
	/***
	 * 删除当前进程的下载任务信息
	 * @param context
	 * @param id
	 * @return
	 */
	public static int deleteDownloadData(Context context, int id) {
		int retResult = -1;
		// Because of the processname condition, an id owned by another process is left alone and
		// the call returns 0.
		String where = "id=" + id + " AND processname=?";
		String[] args = {getCurProcessName(context)};
		retResult = context.getContentResolver().delete(DownloadProvider.CONTENT_URI, where, args);
		
		return retResult;
	}
	
	/***
	 * 清空当前进程的下载任务信息（tasktype为5的除外）
	 * @param context
	 * @return
	 */
	public static int deleteAllDownloadData(Context context) {
		int retResult = -1;
		// Only rows of this process are cleared, and rows with tasktype 5 are kept.
		String where = "tasktype!=5 AND processname=?";
		String[] args = {getCurProcessName(context)};
		retResult = context.getContentResolver().delete(DownloadProvider.CONTENT_URI, where, args);
		
		return retResult;
	}
	
	/**
	 * Always returns a non-null list. It is empty for a null cursor, a cursor with no rows, or a
	 * missing column (getColumnIndexOrThrow throws, and the catch swallows the exception). An
	 * exception partway through the rows returns the rows read so far.
	 */
	private static List<QRomDownloadData> readModelFromCursor(Cursor c){
		List<QRomDownloadData> retModels = new LinkedList<QRomDownloadData>();
		try {
			// moveToFirst is false for an empty result, which skips the column lookup and leaves
			// the list empty.
			if((c != null) && (c.moveToFirst())) {
				// Column indexes are looked up once before the loop rather than for every row.
				int columnIndexId =c.getColumnIndexOrThrow("id");
				int columnIndexUrl = c.getColumnIndexOrThrow("url");
				int columnIndexTitle = c.getColumnIndexOrThrow("title");
				int columnIndexFileName = c.getColumnIndexOrThrow("filename");
				int columnIndexFileFolderPath = c.getColumnIndexOrThrow("filefolderpath");
				int columnIndexDownLoadedSize = c.getColumnIndexOrThrow("downloadedsize");
				int columnIndexTotalSize = c.getColumnIndexOrThrow("totalsize");
				int columnIndexLastModifyTime = c.getColumnIndexOrThrow("lastmodifytime");
				int columnIndexCreateTime = c.getColumnIndexOrThrow("createtime");
				int columnIndexStatus = c.getColumnIndexOrThrow("status");
				int columnIndexTaskType = c.getColumnIndexOrThrow("tasktype");
				int columnIndexIsPatch = c.getColumnIndexOrThrow("ispatch");
				
				int columnIndexMd5 = c.getColumnIndexOrThrow("md5");
				int columnIndexExtraStr = c.getColumnIndexOrThrow("extrastr");
				int columnIndexProcessName = c.getColumnIndexOrThrow("processname");
				int columnIndexApkType = c.getColumnIndexOrThrow("apktype");
				int columnIndexPkgName = c.getColumnIndexOrThrow("pkgname");
				int columnIndexAppPatchName = c.getColumnIndexOrThrow("appwatchface_name");
			
				do {
					QRomDownloadData downloadData = new QRomDownloadData();
					downloadData.setId(c.getInt(columnIndexId));
					downloadData.setUrl(c.getString(columnIndexUrl));
					downloadData.setTitle(c.getString(columnIndexTitle));
					downloadData.setFileName(c.getString(columnIndexFileName));
					downloadData.setFileFolder(c.getString(columnIndexFileFolderPath));
					
					downloadData.setDownloadedSize(c.getLong(columnIndexDownLoadedSize));
					downloadData.setTotalSize(c.getLong(columnIndexTotalSize));
					
					downloadData.setLastModifyTime(c.getLong(columnIndexLastModifyTime));
					downloadData.setCreateTime(c.getLong(columnIndexCreateTime));
					downloadData.setStatus(c.getInt(columnIndexStatus));
					downloadData.setTaskType(c.getInt(columnIndexTaskType));
					// The stored 0/1 integer written by insert and update is turned back into a
					// boolean; any non-zero value reads as true.
					downloadData.setIsPatch(c.getInt(columnIndexIsPatch) != 0);
	
					downloadData.setMd5(c.getString(columnIndexMd5));
					downloadData.setExtraStr(c.getString(columnIndexExtraStr));
					downloadData.setProcessName(c.getString(columnIndexProcessName));
					downloadData.setApkType(c.getInt(columnIndexApkType));
					downloadData.setPkgName(c.getString(columnIndexPkgName));
					downloadData.setAppWatchFaceName(c.getString(columnIndexAppPatchName));
					
					retModels.add(downloadData);
				} while (c.moveToNext());
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed in every case, including after an exception, so callers must
			// not use it after this method returns.
			if(c != null) {
				c.close();
			}
		}
		
		return retModels;
	}
	
	/**
	 * Moves every row with status 0, 1 or 2 to status 5 in one update, across all processes. After
	 * that, getDownloadingTaskData no longer finds those tasks.
	 */
	public static void resetOngoingDownloadStatus(Context context) {
		ContentValues v = new ContentValues();
		v.put("status", (byte)5);
		String where = "status=0 OR status=1 OR status=2";
		context.getContentResolver().update(DownloadProvider.CONTENT_URI, v, where, null);
	}
	
	public static String getCurProcessName(Context context){
		// The lookup runs on the first call and again while the cached value is "unknown", so a
		// failed lookup is retried instead of being cached for good.
		if(mCurProcessName == null || mCurProcessName.equalsIgnoreCase("unknown")) {
			int pid = android.os.Process.myPid();    
		    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);    
		    // The running app processes are scanned for the entry whose pid matches this process.
		    for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {    
		         if (appProcess.pid == pid) {    
		        	 mCurProcessName = appProcess.processName;  
		        	 // A matching entry with a null name is not returned; the scan goes on and can
		        	 // end in "unknown".
		        	 if(mCurProcessName != null) {
		        		return mCurProcessName; 
		        	 }
		         }
		    }  
		    // Process-scoped queries then use "unknown" as their argument, so they only match rows
		    // that were also written while the name could not be found.
		    mCurProcessName = "unknown";
		    return mCurProcessName;
		} else {
			return mCurProcessName;
		}
	}
}
