/*
 * Defines the SQLite schema for one download table and lets SQLiteOpenHelper create or migrate it.
 * The names in DownloadColumns are used both in the CREATE TABLE string and in the migration step.
 * A new file gets every column from onCreate. A version-1 file goes through onUpgrade, which adds
 * only the column introduced in version 2.
 */
package qrom.component.download.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opened by name at the fixed version 2. SQLiteOpenHelper calls onCreate when no file exists and
 * onUpgrade when the stored version is lower, before the first getWritableDatabase or
 * getReadableDatabase call returns.
 */
public class DownloadDBHelper extends SQLiteOpenHelper {
	// 定义数据库名称
	public static final String DATABASE_NAME = "download_database.db";
	// 定义数据库版本号
	private static final int DATABASE_VERSION = 2;

	//define table name
	public static final String TABLE_DOWNLOAD = "download";

	// 设置数据简单一对一的映射字段
	public static final class DownloadColumns {
		public static final String ID = "id";
		public static final String URL = "url";
		public static final String FILENAME = "filename";
		public static final String FILEFOLDER = "filefolderpath";
		public static final String TITLE = "title";
		/**
		 * Declared as LONG, which SQLite gives numeric affinity because the word contains no INT,
		 * so whole byte counts are still kept as integers.
		 */
		public static final String TOTALSIZE = "totalsize";
		public static final String DOWNLOADEDSIZE = "downloadedsize";
		public static final String CREATETIME = "createtime";
		public static final String LASTMODIFYTIME = "lastmodifytime";
		public static final String STATUS = "status";
		public static final String TASKTYPE = "tasktype";
		public static final String ISPATCH = "ispatch";
		public static final String MD5 = "md5";
		public static final String EXTRASTR = "extrastr";
		public static final String PROCESSNAME = "processname";
		//append new columns to here
		public static final String APKTYPE = "apktype";
		public static final String PKGNAME = "pkgname";
		/**
		 * The only column onUpgrade adds: a version-1 file gets it from the ALTER TABLE there, and
		 * a new file gets it from the create string.
		 */
		public static final String APPWATCHFACE_NAME = "appwatchface_name";
	}

	//sql string of create table
	//append new columns to here
	private static final String SQL_CREATE_DOWNLOAD_TABLE = "CREATE TABLE IF NOT EXISTS "
													+ TABLE_DOWNLOAD
													+ " ("
													+ DownloadColumns.ID + " INTEGER PRIMARY KEY autoincrement"
													+ ", " + DownloadColumns.URL + " TEXT"
													+ ", " + DownloadColumns.TITLE + " TEXT"
													+ ", " + DownloadColumns.FILENAME + " TEXT"
													+ ", " + DownloadColumns.FILEFOLDER + " TEXT"
													+ ", " + DownloadColumns.TOTALSIZE + " LONG"
													+ ", " + DownloadColumns.DOWNLOADEDSIZE + " LONG"
													+ ", " + DownloadColumns.CREATETIME + " INTEGER"
													+ ", " + DownloadColumns.LASTMODIFYTIME + " INTEGER"
													+ ", " + DownloadColumns.STATUS + " INTEGER"
													+ ", " + DownloadColumns.TASKTYPE + " INTEGER"
													+ ", " + DownloadColumns.ISPATCH + " INTEGER DEFAULT 0"
													+ ", " + DownloadColumns.MD5 + " TEXT"
													+ ", " + DownloadColumns.EXTRASTR + " TEXT"
													+ ", " + DownloadColumns.PROCESSNAME + " TEXT"
													+ ", " + DownloadColumns.APKTYPE + " INTEGER"
													+ ", " + DownloadColumns.PKGNAME + " TEXT"
													+ ", " + DownloadColumns.APPWATCHFACE_NAME + " TEXT"
													+ ");";

	public DownloadDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The statement uses CREATE TABLE IF NOT EXISTS, so running it on a file that already
		// holds the table leaves that table and its rows as they are.
		db.execSQL(SQL_CREATE_DOWNLOAD_TABLE);
	}

	//append new columns to oldVersion here
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a file stored at version 1 and opened at version 2 gives oldVersion 1, so the
		// column is added once; newVersion is not read.
		if(oldVersion < 2){
			db.execSQL("ALTER TABLE "+ TABLE_DOWNLOAD +" ADD COLUMN "+ DownloadColumns.APPWATCHFACE_NAME +" TEXT");
		}
	}

	/**
	 * Left empty, so opening a file whose stored version is higher keeps its data instead of
	 * reaching SQLiteOpenHelper's default, which throws on downgrade.
	 */
	@Override
	@SuppressLint("Override")
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// nothing to do
	}
}
