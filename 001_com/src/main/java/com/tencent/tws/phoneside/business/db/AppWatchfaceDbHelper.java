/*
 * Owns one SQLite file holding a single table of apps and watchfaces per device. The table is
 * created at version 1, and there are no upgrade steps. A single shared instance comes from a
 * synchronized getInstance, so the context of the first caller is the one kept. All data access
 * goes through synchronized query2, insert2, update2 and delete2, which open a readable or
 * writable database on each call and run one operation on it. Synchronizing on the instance
 * serializes every caller. The unsuffixed query, insert, update and delete only forward to those
 * methods.
 */
package com.tencent.tws.phoneside.business.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import qrom.component.log.QRomLog;

public final class AppWatchfaceDbHelper extends SQLiteOpenHelper implements MyAppAndWatchfaceDBHelper {

    private final String tag = this.getClass().getSimpleName();
    /**
     * Raising this number without adding steps to onUpgrade leaves existing tables unchanged.
     */
    private static int DB_VERSION = 1;
    private static AppWatchfaceDbHelper instance;
    
    private AppWatchfaceDbHelper(Context context) {
        super(context, "myappandwatchface.db", null, DB_VERSION);
    }
    
    /**
     * Because the method is synchronized, two threads cannot create two instances, and contexts
     * passed after the first call are ignored.
     */
    public synchronized static AppWatchfaceDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppWatchfaceDbHelper(context);
        }
        return instance;
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db) {
        QRomLog.d(tag, "onCreate()");
        new AppWatchfaceDao();
        // "if not exists" makes a repeated create harmless, and row_id INTEGER PRIMARY KEY aliases
        // SQLite's rowid, so insert returns that value.
        db.execSQL("create table if not exists my_app_and_watchface_table (row_id INTEGER PRIMARY KEY,device_id TEXT,data_type INTEGER,pkg_name TEXT,version_code INTEGER,icon_path TEXT,app_name TEXT,app_type INTEGER,watchface_default INTEGER,watchface_name TEXT,watchface_in_use INTEGER);");
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final synchronized Cursor query2(String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy) {
        SQLiteDatabase database = getReadableDatabase();
        // The columns, groupBy and having arguments are not passed on, so every column is returned
        // and no grouping is applied.
        return database.query(table, null, selection, selectionArgs, null, null, orderBy);
    }

    public final synchronized long insert2(String table, String nullColumnHack,
            ContentValues values) {
        SQLiteDatabase database = getWritableDatabase();
        // nullColumnHack is also dropped; SQLiteDatabase.insert returns the new row id, or -1 if
        // the insert fails.
        return database.insert(table, null, values);
    }

    public final synchronized int update2(String table, ContentValues values, String whereClause,
            String[] whereArgs) {

        SQLiteDatabase database = getWritableDatabase();
        // Returns the number of rows changed; a null whereClause updates every row.
        return database.update(table, values, whereClause, whereArgs);
    }

    public final synchronized int delete2(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        // A null whereClause deletes every row, and the return value is the number of rows
        // removed.
        return database.delete(table, whereClause, whereArgs);
    }

    // The names under which AppWatchfaceDao and MyAppAndWatchfaceDao call the members above.
    public final Cursor query(String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy) {
        return query2(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public final long insert(String table, String nullColumnHack, ContentValues values) {
        return insert2(table, nullColumnHack, values);
    }

    public final int update(String table, ContentValues values, String whereClause,
            String[] whereArgs) {
        return update2(table, values, whereClause, whereArgs);
    }

    public final int delete(String table, String whereClause, String[] whereArgs) {
        return delete2(table, whereClause, whereArgs);
    }

}
