/*
 * Exposes the msg_list table of MsgListDbHelper as a content provider. onCreate builds the helper,
 * which creates and seeds the table if needed, and keeps one readable and one writable handle that
 * every query, insert, update and delete then uses. The request URI never picks a table; callers
 * choose rows only through selection and values.
 */
package com.tencent.tws.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 消息的存取
 *
 */
public class MsgDBProvider extends ContentProvider {

    public static final String PROVIDER_URI = "content://com.tencent.tws.storage.MsgContentProvider";
    
    public final String TAG = getClass().getSimpleName();
    
    public static final Uri URI = Uri.parse(PROVIDER_URI);
    
    private SQLiteDatabase readDatabase;
    private SQLiteDatabase writeDatabase;
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
    	// A null selection removes every row in msg_list.
    	return writeDatabase.delete(MsgListDbHelper.TABLE_MSG_LIST, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return uri.toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
    	// The new row id from insert is dropped; callers get back the same URI they passed in.
    	writeDatabase.insert(MsgListDbHelper.TABLE_MSG_LIST, null, values);
    	return uri;
    }

    @Override
    public boolean onCreate() {
        MsgListDbHelper helper = new MsgListDbHelper(getContext());
        readDatabase = helper.getReadableDatabase();
        writeDatabase = helper.getWritableDatabase();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Passing null as the column list returns all columns of msg_list, whatever projection is
        // given.
        return readDatabase.query(MsgListDbHelper.TABLE_MSG_LIST, null, selection, selectionArgs, null, null, sortOrder);
    }
   
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    	return writeDatabase.update(MsgListDbHelper.TABLE_MSG_LIST, values, selection, selectionArgs);
    }

}
