// Stand-in for the SMS-scene SDK's database access. The SDK's database is not part of this app:
// queries give no cursor, writes change nothing.
package cn.com.xy.sms.sdk.db;

import android.content.ContentValues;

public class DBManager {

	public static XyCursor query(String table, String[] columns, String selection, String[] args) {
		// Always null in this stub, so no rows come back; the SDK's class queries its database.
		return null;
	}

	public static XyCursor query(String table, String[] columns, String selection, String[] args,
			String groupBy, String having, String orderBy, String limit) {
		return null;
	}

	public static long insert(String table, ContentValues values) {
		return -1;
	}

	public static int update(String table, ContentValues values, String where, String[] args) {
		return 0;
	}

	public static int delete(String table, String where, String[] args) {
		return 0;
	}
}
