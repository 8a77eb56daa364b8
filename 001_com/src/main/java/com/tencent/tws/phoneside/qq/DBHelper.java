/*
 * Opens the QQ agent's SQLite database through one shared helper, creates or upgrades the message,
 * contact and block-list tables, and passes queries and writes straight to the writable database.
 */
package com.tencent.tws.phoneside.qq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * One helper per process; its synchronized methods serialize all database access.
 */
public final class DBHelper extends SQLiteOpenHelper {
	/**
	 * File name in the app's database directory; renaming it starts a new, empty database.
	 */
	private final static String DATABASE_NAME = "twsqqagent.db";
	/**
	 * Raising this needs a new "oldVersion < n" step in onUpgrade and the same column in onCreate.
	 */
	private static int DB_VERSION = 4;

	/**
	 * Uses the runtime class's simple name as the log tag.
	 */
	private final String tag = this.getClass().getSimpleName();

	/**
	 * Guarded by the class lock that getInstance takes.
	 */
	private static DBHelper instance;

	/**
	 * Built from the first caller's Context; contexts passed later are ignored.
	 */
	public synchronized static DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context);
		}
		return instance;
	}

	private DBHelper(Context context) {
		// The database is not opened here; onCreate or onUpgrade runs at the first
		// getWritableDatabase call.
		super(context, DATABASE_NAME, null, DB_VERSION);
		Log.d(tag, "super(context, DATABASE_NAME, null, DB_VERSION)");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(tag, "onCreate");
		String sql = null;
		// Fresh installs get the full version-4 schema here, so onUpgrade runs only for older
		// databases.
		sql = "CREATE TABLE IF NOT EXISTS QQ_MSG (_id INTEGER PRIMARY KEY , uin TEXT , uin_type INTEGER , msg_type INTEGER , msg_id TEXT , is_send_from_local INTEGER , msg_content TEXT ,media_path TEXT ,media_status INTEGER );";
		// IF NOT EXISTS leaves an existing table of that name untouched.
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS QQ_Contact (id INTEGER PRIMARY KEY , uin TEXT , uin_type INTEGER , nickname TEXT , face_path TEXT ,last_get_nickname_time INTEGER , last_get_face_time INTEGER ,owner_uin TEXT ,face_md5 TEXT );";
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS QQ_BLOCK_LIST (_id INTEGER PRIMARY KEY , uin TEXT ,owner_uin TEXT );";
		db.execSQL(sql);
	}

	/**
	 * Runs only when the stored version is lower; a higher stored version reaches
	 * SQLiteOpenHelper's default onDowngrade, which throws.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Steps are cumulative: from version 1 all three run in order, adding the columns from
		// last_get_nickname_time to face_md5.
		if (oldVersion < 2) {
			String sql = " ALTER TABLE QQ_Contact ADD COLUMN last_get_nickname_time INTEGER ";
			db.execSQL(sql);
			sql = " ALTER TABLE QQ_Contact ADD COLUMN last_get_face_time INTEGER ";
			db.execSQL(sql);
		}
		
		// A database at version 2 starts here and then adds face_md5 below, skipping the first
		// step.
		if (oldVersion < 3) {
			
			String sql = " ALTER TABLE QQ_Contact ADD COLUMN owner_uin TEXT ";
			db.execSQL(sql);
		}
		
		if (oldVersion < 4) {
			
			String sql = " ALTER TABLE QQ_Contact ADD COLUMN face_md5 TEXT ";
			db.execSQL(sql);
		}
	}

	// selectionArgs是通配符的对应值
	public synchronized Cursor query(String tableName, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {

		// The lock is released on return, but the cursor is read later; the caller must close it.
		SQLiteDatabase db = getWritableDatabase();
		// Only table, selection and selectionArgs reach the database. Columns, grouping and
		// ordering are dropped, so callers get all columns in no set order.
		return db.query(tableName, null, selection, selectionArgs, null, null,
				null);

	}

	public synchronized long insert(String tableName, String nullColumnHack,
			ContentValues values) {
		SQLiteDatabase db = getWritableDatabase();
		// Returns -1 when the row cannot be inserted; nullColumnHack is not passed on.
		return db.insert(tableName, null, values);
	}

	public synchronized int update(String tableName, ContentValues values, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		// Returns the number of rows changed; a null whereClause updates every row.
		return db.update(tableName, values, whereClause, whereArgs);
	}

	public synchronized int delete(String tableName, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		// Returns the number of rows removed; a null whereClause deletes every row.
		return db.delete(tableName, whereClause, whereArgs);
	}
}
