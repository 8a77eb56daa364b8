/*
 * Keeps a queue of XML resource downloads in the SQLite table tb_xml_res_download, using static
 * DBManager calls with one row per url. insertIfAbsent adds a url as pending (status 0).
 * findStaleTask and findPendingByUrl hand out a pending row and stamp its last_load_time, and
 * markCompleted later sets it to status 1, which hasCompletedUrl checks. The stamp works as a
 * lease: findStaleTask skips a pending row for six hours after it was last handed out. Every
 * method catches Throwable, so a database failure shows only as a printed stack trace or a null or
 * false result.
 */
package cn.com.xy.sms.sdk.db.entity;

import android.content.ContentValues;

import cn.com.xy.sms.sdk.db.DBManager;
import cn.com.xy.sms.sdk.db.XyCursor;
import cn.com.xy.sms.sdk.util.StringUtils;

public final class XmlResDownloadDao {
	private static int loadCount;

	private static String idColumn = "id";
	private static String sceneIdColumn = "scene_id";
	private static String urlColumn = "url";
	private static String statusColumn = "status";
	private static String posColumn = "pos";
	private static String insertTimeColumn = "insert_time";
	private static String lastLoadTimeColumn = "last_load_time";

	private static String tableName = "tb_xml_res_download";

	private static String sceneTypeColumn = "sceneType";

	private static String dropTableSql = " DROP TABLE IF EXISTS "
			+ XmlResDownloadDao.tableName;
	/**
	 * last_load_time, sceneType and insert_time default to 0. A newly inserted row therefore has
	 * last_load_time 0, which is older than any six-hour cutoff, so findStaleTask can pick it up
	 * at once.
	 */
	private static String createTableSql = "create table  if not exists "
			+ tableName
			+ " ("
			+ idColumn
			+ " INTEGER PRIMARY KEY,"
			+ sceneIdColumn
			+ " TEXT,"
			+ urlColumn + " TEXT," + statusColumn + " INTEGER," + posColumn
			+ " INTEGER," + XmlResDownloadDao.lastLoadTimeColumn
			+ " INTEGER DEFAULT '0' ," + XmlResDownloadDao.sceneTypeColumn
			+ " INTEGER DEFAULT '0'," + XmlResDownloadDao.insertTimeColumn
			+ " INTEGER DEFAULT '0' )";

	public static void clearAll() {
		try {
			DBManager.delete(tableName, null, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets status to 1 for the row with this id. After that, neither finder returns the row, and
	 * hasCompletedUrl reports true for its url.
	 */
	public static void markCompleted(long id, int sceneType) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(statusColumn, 1);
			String where = idColumn + " = ? ";
			DBManager.update(tableName, cv, where,
					new String[] { String.valueOf(id) });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static void touchLastLoadTime(
			XmlResDownloadInfo xmlResDownloadInfo) {
		try {
			ContentValues cv = new ContentValues();
			// Stamps the current time so findStaleTask will not hand this row out again for six
			// hours, even though its status stays 0.
			cv.put(lastLoadTimeColumn, String.valueOf(System.currentTimeMillis()));
			String where = idColumn + " = ? ";
			DBManager.update(tableName, cv, where,
					new String[] { String.valueOf(xmlResDownloadInfo.id) });

		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Lets callers set the stamp directly. A value more than six hours in the past makes a pending
	 * row eligible for findStaleTask again straight away.
	 */
	public static void updateLastLoadTime(XmlResDownloadInfo xmlResDownloadInfo,long lastLoadTime) {
		try {
			ContentValues cv = new ContentValues();
			cv.put(lastLoadTimeColumn, String.valueOf(lastLoadTime));
			String where = idColumn + " = ? ";
			DBManager.update(tableName, cv, where,
					new String[] { String.valueOf(xmlResDownloadInfo.id) });

		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	// Inserts a new pending record for the url unless one already exists
	public static void insertIfAbsent(String sceneId, String url, int status,
			int pos, int sceneType) {
		XyCursor cursor = null;
		try {
			String selection = urlColumn + " = ? ";
			int where = 0;
			String[] conditionvalues = new String[1];
			conditionvalues[where++] = url;
			cursor = DBManager.query(tableName, new String[] { idColumn,
					sceneIdColumn, urlColumn, statusColumn, posColumn },
					selection, conditionvalues);
			// Any existing row with this url, whether pending or completed, stops the insert, so
			// this method does not add a url twice.
			if (null != cursor && cursor.getCount() > 0) {
				return;
			}
			ContentValues cv = new ContentValues();
			cv.put(sceneIdColumn, sceneId);
			cv.put(urlColumn, url);
			cv.put(statusColumn, 0);
			cv.put(posColumn, 0);
			cv.put(sceneTypeColumn, sceneType);
			cv.put(insertTimeColumn, System.currentTimeMillis());

			DBManager.insert(tableName, cv);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Closing in finally covers the early return above as well as the exception path.
			XyCursor.closeCursor(cursor, true);
		}
	}

	/**
	 * Returns false for a url that StringUtils.isNull rejects, when no row matches, and on any
	 * database error.
	 */
	public static boolean hasCompletedUrl(String url){
		if (StringUtils.isNull(url)) {
			return false;
		}
		XyCursor cursor = null;
		try {
			// Matches only rows already marked completed, so a pending row with the same url gives
			// false.
			String selection = urlColumn + " = ? and " + "status = ?";
			cursor = DBManager.query(tableName, new String[] { idColumn, urlColumn,
					statusColumn }, selection, new String[] { url + "", "1" });
			if (cursor == null)
				return false;
			if (cursor.getCount() <= 0)
				return false;
			return true;
		} catch (Throwable t) {
			t.printStackTrace();
			return false;
		} finally {
			XyCursor.closeCursor(cursor, true);
		}
	}

	/**
	 * Builds a full set of column values with the given status and pos and with insert_time set to
	 * now. last_load_time is left to its column default of 0.
	 */
	private static ContentValues buildValues(String sceneId, String url,
			int status, int pos, int sceneType) {
		ContentValues cv = new ContentValues();
		cv.put(sceneIdColumn, sceneId);
		cv.put(urlColumn, url);
		cv.put(statusColumn, status);
		cv.put(posColumn, pos);
		cv.put(XmlResDownloadDao.sceneTypeColumn, sceneType);
		cv.put(XmlResDownloadDao.insertTimeColumn, System.currentTimeMillis());
		return cv;
	}

	private static int version = 1;

	public static XmlResDownloadInfo findStaleTask() {
		XyCursor cursor = null;
		XmlResDownloadInfo xmlResDownloadInfo = null;
		try {
			// tasks not loaded within the last 6 hours
			long staleLoadTime = System.currentTimeMillis()
					- 21600000L;
			String selection = statusColumn + "= ? and " + lastLoadTimeColumn
					+ " < ?";
			// Example: at now = 30,000,000 ms the cutoff is 8,400,000, so a pending row stamped 0
			// or 8,000,000 qualifies, while one stamped 10,000,000 has to wait.
			String[] selectionArgs = { "0", staleLoadTime + "" };
			// Ordering by id ascending with limit 1 returns the lowest-id qualifying row. Because
			// each returned row is stamped, repeated calls move on to the next pending row.
			cursor = DBManager.query(XmlResDownloadDao.tableName, new String[] {
					idColumn, sceneIdColumn, urlColumn, statusColumn,
					posColumn, sceneTypeColumn }, selection, selectionArgs,
					null, null, idColumn + " asc", 1 + "");
			if (cursor == null)
				return null;
			if (cursor.getCount() <= 0)
				return null;
			int idIndex = cursor.getColumnIndex(idColumn);
			int sceneIdIndex = cursor.getColumnIndex(sceneIdColumn);

			int statusIndex = cursor.getColumnIndex(statusColumn);
			int posIndex = cursor.getColumnIndex(posColumn);
			int urlIndex = cursor.getColumnIndex(urlColumn);
			int sceneTypeIndex = cursor.getColumnIndex(sceneTypeColumn);
			if (!cursor.moveToNext()) {
				return null;
			}

			long id = cursor.getLong(idIndex);
			cursor.getString(sceneIdIndex);
			cursor.getInt(statusIndex);
			cursor.getInt(posIndex);
			int sceneType = cursor.getInt(sceneTypeIndex);
			String url = cursor.getString(urlIndex);
			xmlResDownloadInfo = new XmlResDownloadInfo();
			xmlResDownloadInfo.id = id;
			xmlResDownloadInfo.url = url;
			xmlResDownloadInfo.sceneType = sceneType;
			// Stamping before returning is what stops the next call from picking the same row. If
			// the update fails, the error is caught inside touchLastLoadTime, the info is still
			// returned, and the row can be handed out again.
			touchLastLoadTime(xmlResDownloadInfo);
		} catch (Throwable e) {
			// Unlike findPendingByUrl, an error here returns null without printing a stack trace.
			return null;
		} finally {
			XyCursor.closeCursor(cursor, true);
		}
		return xmlResDownloadInfo;
	}

	/**
	 * Looks up the lowest-id pending row for an exact url, whatever its last_load_time, and
	 * returns an info with only id, url and sceneType filled in.
	 */
	public static XmlResDownloadInfo findPendingByUrl(String fullUrl) {
		XyCursor cursor = null;
		XmlResDownloadInfo xmlResDownloadInfo = null;
		try {
			String selection = statusColumn + "= ? and "
					+ XmlResDownloadDao.urlColumn + " =? ";
			String[] selectionArgs = { "0", fullUrl };
			cursor = DBManager.query(XmlResDownloadDao.tableName, new String[] {
					idColumn, sceneIdColumn, urlColumn, statusColumn,
					posColumn, sceneTypeColumn }, selection, selectionArgs,
					null, null, idColumn + " asc", 1 + "");
			if (cursor == null)
				return null;
			if (cursor.getCount() <= 0)
				return null;
			int idIndex = cursor.getColumnIndex(idColumn);
			int sceneIdIndex = cursor.getColumnIndex(sceneIdColumn);

			int statusIndex = cursor.getColumnIndex(statusColumn);
			int posIndex = cursor.getColumnIndex(posColumn);
			int urlIndex = cursor.getColumnIndex(urlColumn);
			int sceneTypeIndex = cursor.getColumnIndex(sceneTypeColumn);
			if (!cursor.moveToNext()) {
				return null;
			}

			long id = cursor.getLong(idIndex);
			cursor.getString(sceneIdIndex);
			cursor.getInt(statusIndex);
			cursor.getInt(posIndex);
			int sceneType = cursor.getInt(sceneTypeIndex);
			String url = cursor.getString(urlIndex);
			xmlResDownloadInfo = new XmlResDownloadInfo();
			xmlResDownloadInfo.id = id;
			xmlResDownloadInfo.url = url;
			xmlResDownloadInfo.sceneType = sceneType;
			// This stamp also hides the row from findStaleTask for the next six hours.
			touchLastLoadTime(xmlResDownloadInfo);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		} finally {
			XyCursor.closeCursor(cursor, true);
		}
		return xmlResDownloadInfo;
	}

}
