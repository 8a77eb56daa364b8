/*
 * Declares the four database calls the DAO needs, plus a static getInstance that returns
 * AppWatchfaceDbHelper's instance, so callers depend only on this interface.
 */
package com.tencent.tws.phoneside.business.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The helper of the my_app_and_watchface_table database as MyAppAndWatchfaceDao calls it;
 * AppWatchfaceDbHelper is the one that holds the database.
 */
public interface MyAppAndWatchfaceDBHelper {

    static MyAppAndWatchfaceDBHelper getInstance(Context context) {
        return AppWatchfaceDbHelper.getInstance(context);
    }

    /**
     * The parameters follow the order of SQLiteDatabase.query: table, columns, selection,
     * arguments, groupBy, having, orderBy.
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy);

    long insert(String table, String nullColumnHack, ContentValues values);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    int delete(String table, String whereClause, String[] whereArgs);
}
