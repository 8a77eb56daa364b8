// Stand-in for the SMS-scene SDK's cursor: a thin wrapper of an Android Cursor.
package cn.com.xy.sms.sdk.db;

import android.database.Cursor;

public class XyCursor {
	private final Cursor cursor;

	public XyCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	public int getCount() {
		return cursor.getCount();
	}

	public int getColumnIndex(String name) {
		return cursor.getColumnIndex(name);
	}

	public boolean moveToNext() {
		return cursor.moveToNext();
	}

	public int getInt(int column) {
		return cursor.getInt(column);
	}

	public long getLong(int column) {
		return cursor.getLong(column);
	}

	public String getString(int column) {
		return cursor.getString(column);
	}

	/** Closes the cursor when there is one; a failure to close is ignored. */
	public static void closeCursor(XyCursor c, boolean close) {
		if (c != null && close) {
			try {
				c.cursor.close();
			} catch (Exception e) {
				// already closed
			}
		}
	}
}
