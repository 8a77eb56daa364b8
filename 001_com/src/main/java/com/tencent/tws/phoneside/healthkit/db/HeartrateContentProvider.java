/*
 * Exposes the heartrate table, opened through HeartrateDataBaseHelper, as a ContentProvider under
 * the heartrate_list authority. A URI names the whole list, one row by numeric _id, or the rows
 * whose type equals a value in a /filter/ segment. The matcher code set up in the static block
 * picks the table, the projection map and any extra WHERE clause for each call. Inserts accept
 * only the list URI, updates the list or one row, and queries all three forms. Insert and update
 * notify observers of the URI they were given, and query cursors watch the authority root so they
 * see those changes.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeartrateContentProvider extends ContentProvider {

    private static final String TAG = "HeartrateContentProvider";
    public static final String AUTHORITY = "heartrate_list";
    private static final String PATH_HEARTRATE = "heartratelists";
    private static final String HEARTRATE_TABLE_NAME = "heartrate";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_HEARTRATE);
    public static final Uri CONTENT_FILTER_URI = Uri.withAppendedPath(CONTENT_URI, "filter");

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + AUTHORITY;
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + AUTHORITY;

    private static final int HEARTRATE_LISTS = 1;
    private static final int HEARTRATE_LIST_ID = 2;
    private static final int HEARTRATE_LIST_FILTER = 3;
    private static final UriMatcher sUriMatcher;
    private static final HashMap<String, String> heartRateProjectionMap;

    private HeartrateDataBaseHelper mDBHelper = null;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(AUTHORITY, PATH_HEARTRATE, HEARTRATE_LISTS);
        // The # wildcard matches only a segment of digits, so a non-numeric id segment becomes
        // NO_MATCH and the calling method throws Unknown URI.
        sUriMatcher.addURI(AUTHORITY, PATH_HEARTRATE + "/#", HEARTRATE_LIST_ID);
        sUriMatcher.addURI(AUTHORITY, PATH_HEARTRATE + "/filter/*", HEARTRATE_LIST_FILTER);

        heartRateProjectionMap = new HashMap<String, String>();
        // Identity map of the column names that query projections resolve through.
        heartRateProjectionMap.put("_id", "_id");
        heartRateProjectionMap.put("timestamp", "timestamp");
        heartRateProjectionMap.put("accuracy", "accuracy");
        heartRateProjectionMap.put("value", "value");
        heartRateProjectionMap.put("type", "type");
        heartRateProjectionMap.put("motionType", "motionType");
        heartRateProjectionMap.put("deliverystatus", "deliverystatus");
        heartRateProjectionMap.put("deviceid", "deviceid");
        heartRateProjectionMap.put("location", "location");
        heartRateProjectionMap.put("valuetype", "valuetype");
    }

    @Override
    public boolean onCreate() {
        mDBHelper = HeartrateDataBaseHelper.getInstance(getContext());
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String getType(Uri uri) {
        // A row URI reports the item MIME type, while the list and filter URIs report the
        // directory type. Any other URI throws.
        switch (sUriMatcher.match(uri)) {
            case HEARTRATE_LIST_ID: {
                return CONTENT_ITEM_TYPE;
            }
            case HEARTRATE_LIST_FILTER: {
                return CONTENT_TYPE;
            }
            case HEARTRATE_LISTS: {
                return CONTENT_TYPE;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        ContentProviderResult[] results;

        // One transaction wraps the whole batch. The inherited applyBatch runs each operation
        // through this provider's insert, update or query, which open the database through the
        // same mDBHelper, so they commit together. If any operation throws, endTransaction runs
        // without setTransactionSuccessful and the batch rolls back.
        db.beginTransaction();
        try {
            results = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return results;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri result = null;
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (null == db) {
            return null;
        }

        int match = sUriMatcher.match(uri);
        switch (match) {
            case HEARTRATE_LISTS: {
                if (initialValues != null && initialValues.size() > 0) {
                    long rowId = db.insert(HEARTRATE_TABLE_NAME, null, initialValues);
                    getContext().getContentResolver().notifyChange(uri, null);
                    if (rowId > 0) {
                        result = ContentUris.withAppendedId(uri, rowId);
                    }
                }
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public Cursor query(Uri uri, String[] projectionIn, String selection,
            String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setStrict(true); // a little protection from injections via unions
        String groupBy = null;
        // Starts from the caller's selection; the id case adds an _id clause to it before build.
        SelectionBuilder selectBuilder = new SelectionBuilder(selection);

        int match = sUriMatcher.match(uri);
        switch (match) {
            case HEARTRATE_LISTS:
                qb.setTables(HEARTRATE_TABLE_NAME);
                qb.setProjectionMap(heartRateProjectionMap);
                break;
            case  HEARTRATE_LIST_ID:
                qb.setTables(HEARTRATE_TABLE_NAME);
                qb.setProjectionMap(heartRateProjectionMap);

                List<String> paths = uri.getPathSegments();
                if (paths.size() < 2) {
                    throw new IllegalArgumentException("URI: " + uri + " missing a id");
                }
                // parseCallIdFromUri turns the second path segment into a number, so
                // /heartratelists/42 selects _id 42.
                selectBuilder
                        .addClause(DbQueryUtils.getEqualityClause("_id",
                        parseCallIdFromUri(uri)));
                break;
            case HEARTRATE_LIST_FILTER:
                qb.setTables(HEARTRATE_TABLE_NAME);
                qb.setProjectionMap(heartRateProjectionMap);

                List<String> pathsFilters = uri.getPathSegments();
                if (pathsFilters.size() < 3) {
                    throw new IllegalArgumentException("URI: " + uri + " missing a filter");
                }
                String filterType = pathsFilters.get(2);

                // the filter value comes from the URI, so it is quoted and escaped
                qb.appendWhere("type = ");
                qb.appendWhereEscapeString(filterType);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        if (db == null) {
            return null;
        }

        Cursor c = qb.query(db, projectionIn, selectBuilder.build(), selectionArgs, groupBy, null,
                sortOrder, null);
        if (c != null) {
            // Registered on the authority root, not the request URI, so notifications sent for the
            // list or row URIs also reach this cursor.
            c.setNotificationUri(getContext().getContentResolver(), AUTHORITY_URI);
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int result = -1;

        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        if (db == null) {
            return -1;
        }

        SelectionBuilder selectionBuilder = new SelectionBuilder(selection);
        int match = sUriMatcher.match(uri);
        switch (match) {
            case HEARTRATE_LISTS: {
                // List URI: the caller's selection and args apply as given, so a null selection
                // updates every row.
                result = db.update(HEARTRATE_TABLE_NAME, values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            case HEARTRATE_LIST_ID: {
                List<String> paths = uri.getPathSegments();
                if (paths.size() < 2) {
                    throw new IllegalArgumentException("URI: " + uri + " missing a id");
                }
                // Row URI: the _id clause joins the caller's selection, so only that row changes,
                // and only if it also meets the selection.
                selectionBuilder.addClause(DbQueryUtils.getEqualityClause("_id", parseCallIdFromUri(uri)));
                result = db.update(HEARTRATE_TABLE_NAME, values, selectionBuilder.build(), selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            default:
                throw new IllegalAccessError("Unknown URI: " + uri);
        }
        return result;
    }

    private String parseCallIdFromUri(Uri uri) {
        try {
            List<String> paths = uri.getPathSegments();
            // Long.valueOf normalises the segment, so 007 becomes 7. A value outside the long
            // range, such as 20 digits, raises NumberFormatException, which is rethrown as
            // IllegalArgumentException.
            Long id = Long.valueOf(paths.get(1));
            return id.toString();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid call id in uri: "
                    + uri, e);
        }
    }

}
