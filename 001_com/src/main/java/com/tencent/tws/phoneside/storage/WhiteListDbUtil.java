/*
 * Adds package names to the whitelist table and tests them for membership through
 * NotificationProvider.WHITE_LIST_URI. insert puts only pkg, the one column the provider requires,
 * and ignores the returned URI.
 */
package com.tencent.tws.phoneside.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

public class WhiteListDbUtil {
    public static void insert(String pkg, ContentResolver resolver){
        ContentValues cv = new ContentValues();
        cv.put(NotificationTable.PKG, pkg);
        resolver.insert(NotificationProvider.WHITE_LIST_URI, cv);
    }

    /**
     * Returns true when at least one row has this pkg. Returns false when the resolver gives no
     * cursor or the cursor is empty.
     */
    public static boolean isExist(String pkg, ContentResolver resolver){
        String where = NotificationTable.PKG + "=?";
        String[] selectionArgs = {pkg};
        Cursor cursor = null;
        cursor = resolver.query(NotificationProvider.WHITE_LIST_URI, null, where, selectionArgs, null);

        boolean isExist = false;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    isExist = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // a failing cursor is treated as an existing entry
                isExist = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return isExist;
    }
}
