/*
 * Serves the download table through a content provider that matches a single path, the table name,
 * under a fixed authority. Query, insert, update and delete all open the database through the one
 * DownloadDBHelper built in onCreate, and each write notifies observers of CONTENT_URI. On
 * creation it rewrites rows whose status is 0, 1 or 2 to 5 before any other call is served.
 */
package qrom.component.download.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public abstract class DownloadProvider extends ContentProvider {

	public static final String TAG = "DownloadProvider";
	/**
	 * Built from getPackageName() during class initialization. CONTENT_URI and the matcher entry
	 * read it only then, so assigning this field later changes getAuthority() but not them.
	 */
	public static String AUTHORITY = getPackageName()+".db.DownloadProvider";
	private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, DownloadDBHelper.TABLE_DOWNLOAD);
	/** DownloadDao's name for CONTENT_URI. */
	public static final Uri downloadUri = CONTENT_URI;
	private static final int DOWNLOAD_URI = 1;
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// full database
		URI_MATCHER.addURI(AUTHORITY, DownloadDBHelper.TABLE_DOWNLOAD, DOWNLOAD_URI);
	}

	private DownloadDBHelper mDBHelper = null;

	@Override
	public boolean onCreate() {
		mDBHelper = new DownloadDBHelper(getContext());

		// Goes through update(), so the database is opened, created or upgraded here, and
		// observers of CONTENT_URI are notified even when no row matches.
		resetDownloadItemSAbnormalStatus();

		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int match = URI_MATCHER.match(uri);
		Cursor cs = null;
		SQLiteDatabase db = mDBHelper.getWritableDatabase();

		switch (match) {
			case DOWNLOAD_URI:
				cs = db.query(DownloadDBHelper.TABLE_DOWNLOAD, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			default:
				throw new UnsupportedOperationException("Unknown URI " + uri.toString());
		}

		return cs;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int match = URI_MATCHER.match(uri);
		SQLiteDatabase db = mDBHelper.getWritableDatabase();

		switch (match) {
			case DOWNLOAD_URI: {
				// db.insert returns -1 when the row cannot be inserted, so the returned URI then
				// ends in /-1 instead of a row id.
				long id = db.insert(DownloadDBHelper.TABLE_DOWNLOAD, null, values);

				getContext().getContentResolver().notifyChange(CONTENT_URI, null);
				return ContentUris.withAppendedId(uri, id);
			}
			default:
				throw new UnsupportedOperationException("Unknown URI " + uri.toString());
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int match = URI_MATCHER.match(uri);
		int affectRowCnt = 0;
		SQLiteDatabase db = mDBHelper.getWritableDatabase();

		switch (match) {
			case DOWNLOAD_URI: {
				affectRowCnt = db.delete(DownloadDBHelper.TABLE_DOWNLOAD, selection,
						selectionArgs);
				getContext().getContentResolver().notifyChange(CONTENT_URI, null);
				break;
			}
			default:
				throw new UnsupportedOperationException("Unknown URI " + uri.toString());
		}

		return affectRowCnt;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int match = URI_MATCHER.match(uri);

		int affectRowCnt = 0;

		SQLiteDatabase db = mDBHelper.getWritableDatabase();

		switch (match) {
			case DOWNLOAD_URI: {
				affectRowCnt = db.update(DownloadDBHelper.TABLE_DOWNLOAD,
						values, selection, selectionArgs);
				getContext().getContentResolver().notifyChange(CONTENT_URI, null);
				break;
			}
			default:
				throw new UnsupportedOperationException("Unknown URI " + uri.toString());
		}

		return affectRowCnt;
	}

	// Marks tasks left in status 0, 1 or 2 as status 5
	public void resetDownloadItemSAbnormalStatus() {
		ContentValues cv = new ContentValues();
		cv.put(DownloadDBHelper.DownloadColumns.STATUS,
				(byte) 5);
		String where = DownloadDBHelper.DownloadColumns.STATUS + "=0"
				+ " OR " + DownloadDBHelper.DownloadColumns.STATUS + "=1"
				+ " OR " + DownloadDBHelper.DownloadColumns.STATUS + "=2";
		// Passes null arguments because the where clause holds only literal numbers; for example,
		// rows with status 1 or 2 become 5, while a row with status 3 is left alone.
		update(DownloadProvider.CONTENT_URI, cv,  where, null);
	}

	public static String getPackageName(){
		return "com.tencent.tws.devicemanager";
	}

	public static String getAuthority() {
		return AUTHORITY;
	}
}
