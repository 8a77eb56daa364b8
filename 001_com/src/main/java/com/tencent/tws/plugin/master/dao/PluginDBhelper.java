/*
 * Shares one SQLiteOpenHelper for the plugin database. onCreate builds the table from
 * PluginDao.PluginMetaData's SQL. The synchronized insert, delete, update and query calls each
 * take the writable database and pass their arguments through.
 */
package com.tencent.tws.plugin.master.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import qrom.component.log.QRomLog;

/**
 * 插件数据库表结构
 */
public class PluginDBhelper extends SQLiteOpenHelper{

	private static final String TAG = "Plugin_Master.PluginDbhelper";
	private static PluginDBhelper mInstance;
	/**
	 * If this is raised, SQLiteOpenHelper calls onUpgrade, which leaves existing tables as they
	 * are.
	 */
	private static int DB_VERSION = 1;
	private static final String DATABASE_NAME = "dm_plugin.db";
	
	public PluginDBhelper(Context context) {
		super(context, DATABASE_NAME, null, DB_VERSION);
		QRomLog.d(TAG, "super(context, DATABASE_NAME, null, DB_VERSION)");
	}
	public static synchronized void destoryInstance() {
		if(null != mInstance) {
			// mInstance stays set, so later getInstance calls return this closed helper, and its
			// next getWritableDatabase reopens the file.
			mInstance.close();
		}
	}
	
	public static synchronized PluginDBhelper getInstance(Context context) {
		if(null == mInstance) {
			// Only the first caller's Context is kept; later Contexts are ignored.
			mInstance = new PluginDBhelper(context);
		}
		
		return mInstance;
	}
    
	public synchronized int delete(String table, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(table, whereClause, whereArgs);
	}

	public synchronized long insert(String table, String columnName, ContentValues values) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		return db.insert(table, columnName, values);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(PluginDao.PluginMetaData.CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public synchronized Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		// Reads also open the writable database, and the caller owns the returned Cursor and must
		// close it.
		SQLiteDatabase db = this.getWritableDatabase();
		return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public synchronized int update(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.update(table, values, whereClause, whereArgs);
	}
	
    
}
