/*
 * Serves a SQLite database of per-app notification settings and a package whitelist through
 * content URIs under the com.tencent.tws.db.notify authority. Every entry point first maps the URI
 * through sUriMatcher to a table. Paths under notify_params go to the notification table, and
 * paths under notify_white_list go to the table of the same name; a trailing number selects one
 * row by _id. Insert, update and delete return null or 0 unless the caller runs in this provider's
 * own process. Successful writes call notifyChange on the URI, which reaches the cursors that
 * query registered on it.
 */
package com.tencent.tws.phoneside.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public class NotificationProvider extends ContentProvider {
    public static final String TAG = "NotificationProvider";
    public static final String DB_NAME = "tws_notify";
    /**
     * Passed with DB_NAME to NotificationDbHelper when onCreate builds the helper.
     */
    public static final int DB_VERSION = 2;
    /**
     * Built once in onCreate; every operation fetches its database from this helper on each call.
     */
    private NotificationDbHelper mDbHelper;

    /**
     * MIME types that getType returns for the collection (dir) and single-row (item) URIs of each
     * table.
     */
    public static final String NOTIFY_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.notify";
    public static final String NOTIFY_CONTNET_ITEM_TYPE = "vnd.android.cursor.item/vnd.notify";
    public static final String WL_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.whitelist";
    public static final String WL_CONTNET_ITEM_TYPE = "vnd.android.cursor.item/vnd.whitelist";

    /**
     * Match codes returned by sUriMatcher; the ITEM codes mark URIs that end in a numeric row id.
     */
    private static final int NOTIFY_PARAMS = 1;
    private static final int NOTIFY_ITEM_PARAMS = 2;
    private static final int WL_PARAMS = 3;
    private static final int WL_ITEM_PARAMS = 4;
    /**
     * Serves both as the URI path and as the SQLite table name of the whitelist.
     */
    private static final String WL_PARAMS_STR = "notify_white_list";

    /**
     * Collection URI of the whitelist, used by WhiteListDbUtil for its insert and lookup.
     */
    public static final Uri WHITE_LIST_URI = Uri.parse("content://"
            + "com.tencent.tws.db.notify" + "/" + WL_PARAMS_STR);

    private static UriMatcher sUriMatcher;
    /**
     * Projection maps for query, in which each listed column maps to itself. SQLiteQueryBuilder
     * uses them to limit the columns a caller can request, and a null projection expands to every
     * mapped column. Whitelist queries therefore see only pkg and _id.
     */
    private static Map<String, String> sPorjectMaps;
    private static Map<String, String> sWLPorjectMaps;


    static {
        // In UriMatcher, "#" matches only digits, so item URIs always end in a numeric segment
        // that query and appendIdArg use as the id. For example, .../notify_params/12 gives
        // NOTIFY_ITEM_PARAMS, while .../notify_params/abc gives NO_MATCH.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI("com.tencent.tws.db.notify", "notify_params", NOTIFY_PARAMS);
        sUriMatcher.addURI("com.tencent.tws.db.notify", "notify_params" + "/#", NOTIFY_ITEM_PARAMS);

        sPorjectMaps = new HashMap<String, String>();
        sPorjectMaps.put(NotificationTable._ID, NotificationTable._ID);
        sPorjectMaps.put(NotificationTable.PKG, NotificationTable.PKG);
        sPorjectMaps.put(NotificationTable.STATUSE, NotificationTable.STATUSE);
        sPorjectMaps.put(NotificationTable.SIGNATURE, NotificationTable.SIGNATURE);
        sPorjectMaps.put(NotificationTable.WATCH_APP, NotificationTable.WATCH_APP);
        sPorjectMaps.put(NotificationTable.WATCH_PARTNER, NotificationTable.WATCH_PARTNER);
        sPorjectMaps.put(NotificationTable.POST_WATCH, NotificationTable.POST_WATCH);
        sPorjectMaps.put(NotificationTable.SHOW_UI, NotificationTable.SHOW_UI);
        sPorjectMaps.put(NotificationTable.UIN, NotificationTable.UIN);
        sPorjectMaps.put(NotificationTable.CATEGORY, NotificationTable.CATEGORY);
        sPorjectMaps.put(NotificationTable.ONLY_FLAG, NotificationTable.ONLY_FLAG);
        sPorjectMaps.put(NotificationTable.WHITE_LIST, NotificationTable.WHITE_LIST);
        sPorjectMaps.put(NotificationTable.INSTALL_TYPE, NotificationTable.INSTALL_TYPE);
        sPorjectMaps.put(NotificationTable.LABEL, NotificationTable.LABEL);

        sUriMatcher.addURI("com.tencent.tws.db.notify", WL_PARAMS_STR, WL_PARAMS);
        sUriMatcher.addURI("com.tencent.tws.db.notify", WL_PARAMS_STR + "/#", WL_ITEM_PARAMS);

        sWLPorjectMaps = new HashMap<String, String>();
        sWLPorjectMaps.put(NotificationTable.PKG, NotificationTable.PKG);
        sWLPorjectMaps.put(NotificationTable._ID, NotificationTable._ID);
    }

    @Override
    public boolean onCreate() {
        mDbHelper = new NotificationDbHelper(getContext(), DB_NAME, null,
                DB_VERSION);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String type = null;
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                type = NOTIFY_CONTENT_TYPE;
                break;
            case NOTIFY_ITEM_PARAMS:
                type = NOTIFY_CONTNET_ITEM_TYPE;
                break;

            case WL_PARAMS:
                type = WL_CONTENT_TYPE;
                break;
            case WL_ITEM_PARAMS:
                type = WL_CONTNET_ITEM_TYPE;
                break;
            default:
                throw new IllegalArgumentException("unknow uri:" + uri);
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri returnedUri = null;
        // Binder.getCallingPid equals this process's pid only when the call comes from inside the
        // same process, so calls arriving from other processes get null.
        int pid = Binder.getCallingPid();
        int myPid = android.os.Process.myPid();
        if (pid != myPid) {
            QRomLog.w(TAG, "insert调用者不是本应用,error");
            return null;
        }

        if (values == null) {
            return null;
        }
        String tableName;
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case NOTIFY_ITEM_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case WL_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            case WL_ITEM_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            default:
                return null;
        }
        QRomLog.d(TAG, "insert into " + tableName);
        // Both tables require pkg, and rows without it are refused before the database is opened;
        // only pkg is checked, not uin.
        if (!values.containsKey(NotificationTable.PKG)) {
            QRomLog.e(TAG, "insert leak of pkg or uin");
            return null;
        }
        SQLiteDatabase sqLiteDatabase = mDbHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as success
        // and triggers notifyChange.
        long rowId = sqLiteDatabase.insert(tableName, "", values);
        if (rowId > 0) {
            // The new id is appended to the URI that was passed in; for example, rowId 7 on
            // .../notify_white_list yields .../notify_white_list/7.
            returnedUri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(uri, null);
        } else {
            Log.e(TAG, "insert error:" + uri);
        }
        return returnedUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        // Same same-process rule as in insert; other callers get 0 and nothing is deleted.
        int pid = Binder.getCallingPid();
        int myPid = android.os.Process.myPid();
        if (pid != myPid) {
            QRomLog.w(TAG, "del调用者不是本应用,error");
            return 0;
        }


        String tableName;
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case NOTIFY_ITEM_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case WL_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            case WL_ITEM_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            default:
                return 0;
        }

        // For an item URI, the id condition is ANDed onto the caller's selection and the id is
        // appended last to the arguments. Both helpers must be called as a pair to keep
        // placeholders and values aligned. For example, .../notify_white_list/3 with "pkg=?" and
        // {"a"} becomes "(pkg=?) AND _id = ?" with {"a", "3"}.
        selection = appendIdSelection(uri, selection);
        selectionArgs = appendIdArg(uri, selectionArgs);
        QRomLog.d(TAG, "delete from " + tableName);
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = mDbHelper.getWritableDatabase();
            count = sqLiteDatabase.delete(tableName, selection,
                    selectionArgs); // 单项URI已按id限定selection
            if (count > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            } else {
                Log.e(TAG, "delete error:" + uri);
            }
        } catch (Exception e) {
            return 0;
        }
        return count;


    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Unmatched URIs return null instead of a cursor, which is why the callers in
        // NotifyDatabaseUtil test the cursor for null.
        Cursor cursor = null;
        String tableName;
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case NOTIFY_ITEM_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case WL_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            case WL_ITEM_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            default:
                return null;
        }

        QRomLog.d(TAG, "query from " + tableName);
        SQLiteQueryBuilder queryBuilder;
        queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        // Strict mode makes SQLiteQueryBuilder check the caller's selection on its own before
        // combining it with the where clause added below.
        queryBuilder.setStrict(true);

        // Matches the same URI a second time to pick the projection map and, for item URIs, the
        // row filter; the result always agrees with the first switch.
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                queryBuilder.setProjectionMap(sPorjectMaps);
                break;
            case NOTIFY_ITEM_PARAMS:
                // Path segment 1 is the id matched by "#", so .../notify_params/12 adds "_id =
                // 12", which the builder ANDs with the caller's selection.
                String rowId = uri.getPathSegments().get(1);
                queryBuilder.appendWhere(NotificationTable._ID + " = " + rowId);
                queryBuilder.setProjectionMap(sPorjectMaps);
                break;
            case WL_PARAMS:
                queryBuilder.setProjectionMap(sWLPorjectMaps);
                break;
            case WL_ITEM_PARAMS:
                String wlRowId = uri.getPathSegments().get(1);
                queryBuilder.appendWhere(NotificationTable._ID + " = " + wlRowId);
                queryBuilder.setProjectionMap(sWLPorjectMaps);
                break;
            default:
                break;
        }

        SQLiteDatabase sqLiteDatabase = mDbHelper.getReadableDatabase();
        cursor = queryBuilder.query(sqLiteDatabase, projection,
                selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for change notices on this URI, so the notifyChange calls made by
        // insert, update and delete reach its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count = 0;
        // Callers from another process, a null values set or an unknown URI all yield 0 without
        // touching the database.
        int pid = Binder.getCallingPid();
        int myPid = android.os.Process.myPid();
        if (pid != myPid) {
            QRomLog.w(TAG, "update调用者不是本应用,error");
            return 0;
        }

        if (values == null) {
            return 0;
        }
        String tableName;
        switch (sUriMatcher.match(uri)) {
            case NOTIFY_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case NOTIFY_ITEM_PARAMS:
                tableName = NotificationTable.TABLE_NAME;
                break;
            case WL_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            case WL_ITEM_PARAMS:
                tableName = WL_PARAMS_STR;
                break;
            default:
                return 0;
        }

        // Restricts item URIs to their id exactly as delete does.
        selection = appendIdSelection(uri, selection);
        selectionArgs = appendIdArg(uri, selectionArgs);
        QRomLog.d(TAG, "update  " + tableName);
        SQLiteDatabase sqLiteDatabase = mDbHelper.getWritableDatabase();
        // Unlike delete, exceptions from opening the database or updating propagate to the caller;
        // NotifyDatabaseUtil.updateDb wraps its resolver call in a try.
        count = sqLiteDatabase.update(tableName, values,
                selection, selectionArgs);
        // A count of 0 means no row matched; it is logged and returned without notifying
        // observers.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        } else {
            Log.e(TAG, "update error:" + uri);
            count = 0;
        }

        return count;
    }

    /**
     * True only for the two ITEM match codes, that is, for URIs ending in a numeric id.
     */
    private static boolean isItemUri(Uri uri) {
        int match = sUriMatcher.match(uri);
        return match == NOTIFY_ITEM_PARAMS || match == WL_ITEM_PARAMS;
    }

    /**
     * Collection URIs pass through unchanged. For an item URI, a null or empty selection becomes
     * just "_id = ?"; otherwise the caller's clause is wrapped in parentheses so that an OR inside
     * it cannot escape the id condition.
     */
    private static String appendIdSelection(Uri uri, String selection) {
        if (!isItemUri(uri)) {
            return selection;
        }
        String idWhere = NotificationTable._ID + " = ?";
        if (selection == null || selection.length() == 0) {
            return idWhere;
        }
        return "(" + selection + ") AND " + idWhere;
    }

    /**
     * ContentUris.parseId reads the last path segment as a long. The id always goes last, to match
     * the trailing placeholder from appendIdSelection, and a null array becomes a one-element
     * array. The caller's array is copied rather than changed.
     */
    private static String[] appendIdArg(Uri uri, String[] selectionArgs) {
        if (!isItemUri(uri)) {
            return selectionArgs;
        }
        String id = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs == null) {
            return new String[] { id };
        }
        String[] args = Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[selectionArgs.length] = id;
        return args;
    }

}
