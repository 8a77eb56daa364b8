/*
 * Exposes the installation table through one content URI, supporting query, insert, update and
 * delete. Each call matches the URI against the single registered path, takes a writable database
 * from the helper built in onCreate, and forwards its arguments to the matching SQLiteDatabase
 * method. After any write it notifies observers of CONTENT_URI. Any other URI throws
 * UnsupportedOperationException.
 */
package com.tencent.tws.phoneside.my.installmanager.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class InstallationProvider extends ContentProvider {

    private static final int INSTALL_URI = 1;
    public static final String TAG = "InstallationProvider";

    /**
     * This is not final, but AUTHORITY_URI, CONTENT_URI and the matcher read it only once, during
     * static initialisation.
     */
    public static String AUTHORITY = "com.tencent.tws.phoneside.my.installmanager.db.InstallationProvider";

    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, InstallationDBHelper.TABLE_NAME);

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private InstallationDBHelper mDBHelper = null;

    static {
        // Only this exact path matches. A URI with an appended row id, like the one insert
        // returns, gives NO_MATCH and makes every method throw.
        URI_MATCHER.addURI(AUTHORITY, InstallationDBHelper.TABLE_NAME, INSTALL_URI);
    }

    public InstallationProvider() {
    }

    @Override
    public boolean onCreate() {
        // Constructing the helper does not open the file; the first query or write does.
        mDBHelper = new InstallationDBHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        int match = URI_MATCHER.match(uri);
        // The database is opened before the URI is checked, so an unknown URI still opens, and
        // possibly creates, the file before throwing.
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        switch (match) {
            case INSTALL_URI:
                return database.query(InstallationDBHelper.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new UnsupportedOperationException("Unknown URI " + uri.toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int match = URI_MATCHER.match(uri);
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        switch (match) {
            case INSTALL_URI:
                long id = database.insertWithOnConflict(InstallationDBHelper.TABLE_NAME,
                        null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Observers of CONTENT_URI are notified rather than observers of the request URI.
                getContext().getContentResolver().notifyChange(CONTENT_URI, null);
                return ContentUris.withAppendedId(uri, id);
            default:
                throw new UnsupportedOperationException("Unknown URI " + uri.toString());
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int match = URI_MATCHER.match(uri);
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        switch (match) {
            case INSTALL_URI:
                // A null selection deletes every row. Observers are notified even when the count
                // is 0.
                int count = database.delete(InstallationDBHelper.TABLE_NAME,
                        selection, selectionArgs);
                getContext().getContentResolver().notifyChange(CONTENT_URI, null);
                return count;
            default:
                throw new UnsupportedOperationException("Unknown URI " + uri.toString());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int match = URI_MATCHER.match(uri);
        SQLiteDatabase database = mDBHelper.getWritableDatabase();

        switch (match) {
            case INSTALL_URI:
                int count = database.update(InstallationDBHelper.TABLE_NAME,
                        values, selection, selectionArgs);
                // The notification is sent even when no row matched the selection.
                getContext().getContentResolver().notifyChange(CONTENT_URI, null);
                return count;
            default:
                throw new UnsupportedOperationException("Unknown URI " + uri.toString());
        }
    }
}
