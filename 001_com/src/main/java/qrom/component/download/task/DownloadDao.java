/*
 * Maps DownloadTask objects to and from rows behind DownloadProvider's download URI. Every query
 * passes its cursor through readTasks, which builds tasks column by column and closes the cursor.
 * Every write sets lastmodifytime for recency sorting, and insertTask and updateTask also stamp
 * the calling process's name. queryActiveTasks, queryFinishedTasks and both deletes match only
 * rows of the calling process. That name is looked up through ActivityManager and cached in a
 * static field.
 */
package qrom.component.download.task;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import qrom.component.download.DownloadTask;
import qrom.component.download.db.DownloadProvider;

public final class DownloadDao
{
	/**
	 * Null until the first lookup; when it holds "unknown", the next call looks the name up again.
	 */
	private static String cachedProcessName = null;

	public static DownloadTask queryByPkgName(final Context context, final String pkgName) {
        DownloadTask task = null;
        // An empty pkgName or a null context returns null without a query. Only rows with status
        // 0, 1 or 2 match, the newest modification comes first, and the first row is returned.
        if (!TextUtils.isEmpty(pkgName) && context != null)
        {
            ContentResolver resolver = context.getContentResolver();
            String[] args = { pkgName };
            Cursor cursor = resolver.query(DownloadProvider.downloadUri,
                    null,
                    "pkgname=? AND (status=0 OR status=1 OR status=2)",
                    args,
                    "lastmodifytime DESC");
            List<DownloadTask> tasks = readTasks(cursor);
            if(tasks != null && tasks.size() > 0) {
                task = tasks.get(0);
            }
        }
        return task;
    }

	public static List<DownloadTask> queryActiveTasks(final Context context)
	{
	    ContentResolver resolver = context.getContentResolver();
        // Matches rows of the calling process whose status is not 3, oldest creation first, so
        // callers get tasks in the order they were added.
        String[] args = { getProcessName(context) };
	    Cursor cursor = resolver.query(DownloadProvider.downloadUri,
				null,
				"status!=3 AND processname=?",
				args,
				"createtime ASC");
	    return readTasks(cursor);
	}

	public static List<DownloadTask> queryFinishedTasks(final Context context)
	{
	    ContentResolver resolver = context.getContentResolver();
        String[] args = { getProcessName(context) };
        // Matches status 3 only, for this process, with the newest modification first.
        Cursor cursor = resolver.query(DownloadProvider.downloadUri,
				null,
				"status=3 AND processname=?",
				args,
				"lastmodifytime DESC");
        return readTasks(cursor);
	}

    public static DownloadTask queryByUrl(final Context context, final String url) {
        ContentResolver resolver = context.getContentResolver();
        String[] args = { url };
        // Matches rows from any process; when several rows share the URL, the most recently
        // modified one is returned, and null when none match.
        Cursor cursor = resolver.query(DownloadProvider.downloadUri,
                null,
                "url=?",
                args,
                "lastmodifytime DESC");
        List<DownloadTask> tasks = readTasks(cursor);
        if(tasks != null && tasks.size() > 0) {
            return tasks.get(0);
        } else {
            return null;
        }
    }

	/**
	 * @return taskId,new task id
	 */
	public static int insertTask(final Context context, final DownloadTask task)
	{
		if (task == null)
		{
			return -1;
		}
		int taskId = -1;
		// The task object itself is stamped, so afterwards its getProcessName reports the caller's
		// process.
		task.setProcessName(getProcessName(context));
		final ContentValues cv = new ContentValues();
		cv.put("url", task.getUrl());
		cv.put("title", task.getTitle());
		cv.put("filename", task.getFileName());
		cv.put("filefolderpath", task.getFileFolder());
		cv.put("totalsize", task.getTotalSize());
		cv.put("downloadedsize", task.getDownloadedSize());
		cv.put("status", task.getStatus());
		cv.put("tasktype", task.getTaskType());
		cv.put("ispatch", (task.isPatch() ? 1 : 0));
		cv.put("md5", task.getMd5());
		cv.put("extrastr", task.getExtraStr());
		cv.put("processname", task.getProcessName());
		cv.put("apktype", task.getApkType());
        cv.put("pkgname", task.getPkgName());
        cv.put("appwatchface_name", task.getAppWatchFaceName());
		// One timestamp fills both columns and the task's createTime, so a new row's createtime
		// and lastmodifytime are equal.
		long time = System.currentTimeMillis();
		cv.put("createtime", time);
		task.setCreateTime(time);
		cv.put("lastmodifytime", time);// 为时间排序而存入数据库的

        Uri uri = context.getContentResolver().insert(DownloadProvider.downloadUri,
                cv);
		if (uri != null)
		{
			// The new row id is the second path segment of the returned URI, so a path of /x/17
			// gives 17. The id is only returned and not stored on the task, so call setId before
			// updateTask or updateProgress.
			String strId = uri.getPathSegments().get(1);
			taskId = Integer.parseInt(strId);
		}
		return taskId;
	}

	public static int updateTask(final Context context, final DownloadTask task)
	{
		int row = -1;
		// A null task, or an id of 0 or less, returns -1; otherwise the result is the provider's
		// count of changed rows.
		if (task != null && task.getId() > 0)
		{
		    // createtime is left out of the values, so the row keeps its creation time while
		    // processname moves to the current process.
		    task.setProcessName(getProcessName(context));
			final ContentValues cv = new ContentValues();
			cv.put("url", task.getUrl());
			cv.put("title", task.getTitle());
			cv.put("filename", task.getFileName());
			cv.put("filefolderpath", task.getFileFolder());
			cv.put("totalsize", task.getTotalSize());
			cv.put("downloadedsize", task.getDownloadedSize());
			cv.put("status", task.getStatus());
			cv.put("tasktype", task.getTaskType());
			cv.put("ispatch", (task.isPatch() ? 1 : 0));
			cv.put("md5", task.getMd5());
			cv.put("extrastr", task.getExtraStr());
			cv.put("processname", task.getProcessName());
            cv.put("apktype", task.getApkType());
            cv.put("pkgname", task.getPkgName());
            cv.put("appwatchface_name", task.getAppWatchFaceName());
			cv.put("lastmodifytime", System.currentTimeMillis());// 为时间排序而存入数据库的

			final String sqlStr = "id=" + task.getId();

			row = context.getContentResolver().update(DownloadProvider.downloadUri,
			        cv, sqlStr,
					null);
		}
		return row;
	}

	public static int updateProgress(final Context context, final DownloadTask task)
	{
		int row = -1;
		if (task != null && task.getId() > 0)
		{
			// Writes only the two sizes, status and lastmodifytime; every other column, including
			// processname, keeps its stored value.
			final ContentValues cv = new ContentValues();
			cv.put("totalsize", task.getTotalSize());
			cv.put("downloadedsize", task.getDownloadedSize());
			cv.put("status", task.getStatus());
			cv.put("lastmodifytime", System.currentTimeMillis());// 为时间排序而存入数据库的

			final String sqlStr = "id=" + task.getId();

			row = context.getContentResolver().update(DownloadProvider.downloadUri,
			        cv, sqlStr,
					null);
		}
		return row;
	}

	public static int deleteTask(final Context context, final int id)
	{
		// Deletes only when the row belongs to the calling process and returns the number removed,
		// so 0 means there was no such row for this process.
		final String sqlStr = "id=" + id + " AND processname=?";
        String[] args = { getProcessName(context) };
        return context.getContentResolver().delete(DownloadProvider.downloadUri,
				sqlStr, args);
	}

    public static int deleteNonSpecialTasks(Context context) {
        String[] args = { getProcessName(context) };
        // Keeps tasks of type 5, which DownloadTask.isTimedTask reports as timed, and removes
        // every other task of this process.
        return context.getContentResolver().delete(DownloadProvider.downloadUri,
                "tasktype!=5 AND processname=?",
                args);
    }

	private static List<DownloadTask> readTasks(final Cursor cursor)
	{
		final List<DownloadTask> data = new LinkedList<DownloadTask>();
		try
		{
			// A null or empty cursor gives an empty list, never null.
			if (cursor != null && cursor.moveToFirst())
			{
				// A missing column throws IllegalArgumentException, which is caught below, so the
				// list then comes back empty.
				final int idCol = cursor.getColumnIndexOrThrow("id");
				final int urlCol = cursor
						.getColumnIndexOrThrow("url");
				final int titleCol = cursor
						.getColumnIndexOrThrow("title");
				final int fileNameCol = cursor
						.getColumnIndexOrThrow("filename");
				final int fileFolderCol = cursor
						.getColumnIndexOrThrow("filefolderpath");
				final int downloadedSizeCol = cursor
						.getColumnIndexOrThrow("downloadedsize");
				final int totalSizeCol = cursor
						.getColumnIndexOrThrow("totalsize");
				final int dateCol = cursor
                        .getColumnIndexOrThrow("lastmodifytime");
				final int createCol = cursor
                              .getColumnIndexOrThrow("createtime");
				final int statusCol = cursor
						.getColumnIndexOrThrow("status");
				final int typeCol = cursor
						.getColumnIndexOrThrow("tasktype");
				final int patchCol = cursor
						.getColumnIndexOrThrow("ispatch");
				final int md5Col = cursor
						.getColumnIndexOrThrow("md5");
				final int extrastrCol = cursor
						.getColumnIndexOrThrow("extrastr");
				final int processnameCol = cursor.getColumnIndexOrThrow("processname");
				final int apkTypeCol = cursor.getColumnIndexOrThrow("apktype");
                final int pkgnameCol = cursor.getColumnIndexOrThrow("pkgname");
                final int appwatchfacenameCol = cursor.getColumnIndexOrThrow("appwatchface_name");
				do
				{
					DownloadTask task = new DownloadTask();
					task.setId(cursor.getInt(idCol));
					// setUrl, setFileName and setFileFolder trim the stored strings and ignore
					// null values.
					task.setUrl(cursor.getString(urlCol));
					task.setTitle(cursor.getString(titleCol));
					task.setFileName(cursor.getString(fileNameCol));
					task.setFileFolder(cursor.getString(fileFolderCol));
					task.setDownloadedSize(cursor.getLong(downloadedSizeCol));
					task.setTotalSize(cursor.getLong(totalSizeCol));
					// last-modified time is read but not kept on the task
					cursor.getLong(dateCol);
					task.setCreateTime(cursor.getLong(createCol));
					task.setStatus(cursor.getInt(statusCol));
					task.setTaskType(cursor.getInt(typeCol));
					// Stored as an int column; any non-zero value reads as true.
					task.setPatch(cursor.getInt(patchCol) == 0 ? false : true);
					task.setMd5(cursor.getString(md5Col));
					task.setExtraStr(cursor.getString(extrastrCol));
					task.setProcessName(cursor.getString(processnameCol));
					task.setApkType(cursor.getInt(apkTypeCol));
                    task.setPkgName(cursor.getString(pkgnameCol));
                    task.setAppWatchFaceName(cursor.getString(appwatchfacenameCol));
					data.add(task);
				} while (cursor.moveToNext());
			}
		} catch (Exception e)
		{
			// An error in the middle of the loop is only printed; tasks read before it stay in the
			// returned list.
			e.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return data;
	}

	private static String getProcessName(Context context) {
		if(cachedProcessName == null || cachedProcessName.equalsIgnoreCase("unknown")) {
			// Finds this process by matching its pid against the running app processes; a match
			// that has a null name falls through to "unknown".
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			for (RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
				if (appProcess.pid == pid) {
					cachedProcessName = appProcess.processName;
					if(cachedProcessName != null) {
						return cachedProcessName;
					} else {
						break;
					}
				}
			}
			// The fallback is also written to the cache, but the equalsIgnoreCase check above
			// makes each later call look the name up again.
			return (cachedProcessName = "unknown");
		} else {
			return cachedProcessName;
		}
	}
}
