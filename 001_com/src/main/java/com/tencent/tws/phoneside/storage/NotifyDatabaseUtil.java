/*
 * Wraps ContentResolver calls on Notification.URI that store and read one settings record per app
 * and account. Each record is keyed by onlyFlag, the account uin followed by the package name, and
 * insertDb, updateDb, deleteRecord and getNotifyApp all build and match that same key. The list
 * readers take the current uin from PhoneNotificationMgr, filter on it and sort by label. Every
 * cursor is closed after it is read, and empty pkg or uin input returns early without a query.
 */
package com.tencent.tws.phoneside.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.api.Notification;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;

import java.util.ArrayList;

public class NotifyDatabaseUtil {
    private static final String TAG = "NotifyDatabaseUtil";
    /**
     * Readers sort by label ascending, so the lists and the first-row lookups follow label order.
     */
    private static final String ORDER = NotificationTable.LABEL + " ASC";

    public static void insertDb(ContentResolver resolver, NotifyApp data) {
        // Nothing is written when data is null or its pkg or uin is empty. The caller's object is
        // modified: onlyFlag is set to uin then pkg, the key that updates, deletes and lookups
        // match on.
        if (data == null || TextUtils.isEmpty(data.pkg) || TextUtils.isEmpty(data.uin)) return;
        data.onlyFlag = data.uin + data.pkg;
        ContentValues cv = NotifyApp.getContentValue(data);
        // The resolver result, a row URI or null, is only logged and never returned.
        Uri res = resolver.insert(Notification.URI, cv);
        PhoneNotificationMgr.printLog(TAG, "insert " + data.toString() + ", res = " + res);
    }

    public static void updateDb(ContentResolver resolver, NotifyApp data) {
        if (data == null || TextUtils.isEmpty(data.pkg) || TextUtils.isEmpty(data.uin)) {
            PhoneNotificationMgr.printLog(TAG, "return error,updateDb for " + data);
            return;
        }
        // Recomputes onlyFlag the same way insertDb does, so the where clause finds the row
        // inserted for this uin and pkg; every row carrying that flag receives the new values.
        data.onlyFlag = data.uin + data.pkg;
        String where = NotificationTable.ONLY_FLAG + "=?";
        String[] selectionArgs = {data.onlyFlag};
        try {
            ContentValues cv = NotifyApp.getContentValue(data);
            // Exceptions from the resolver are caught and logged; a result of 0 rows is only
            // logged.
            int res = resolver.update(Notification.URI, cv, where, selectionArgs);
            PhoneNotificationMgr.printLog(TAG, "update " + data.toString() + ", res = " + res);
        } catch (Exception e) {
            e.printStackTrace();
            PhoneNotificationMgr.printLog(TAG, "handle db error");
        }
    }

    public static void deleteRecord(ContentResolver resolver, String pkg, String uin) {
        // Builds the same uin-then-pkg key as insertDb; the concatenation order must match, or no
        // row is found.
        if (TextUtils.isEmpty(uin) || TextUtils.isEmpty(pkg)) return;
        String where = NotificationTable.ONLY_FLAG + "= ?";
        String[] selectionArgs = {uin + pkg};
        int rest = resolver.delete(Notification.URI, where, selectionArgs);
        PhoneNotificationMgr.printLog(TAG, "deleteRecord " + pkg + " rest = " + rest);
    }

    /**
     * Returns package names for the current uin in label order. The result is an empty list, never
     * null, when no uin is set or the query gives no cursor.
     */
    public static ArrayList<String> getAllData() {
        ArrayList<String> existPKG = new ArrayList<String>();
        PhoneNotificationMgr mgr = PhoneNotificationMgr.getInstance(TheApplication.getInstance());
        String uin = mgr.getUIN();
        if (TextUtils.isEmpty(uin)) return existPKG;
        ContentResolver resolver = TheApplication.getInstance().getContentResolver();
        String selection = NotificationTable.UIN + "=?";
        String[] selectionArgs = {uin};
        Cursor cursor = null;
        cursor = resolver.query(Notification.URI, null, selection, selectionArgs, ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String pkg = cursor.getString(cursor.getColumnIndex(NotificationTable.PKG));
                existPKG.add(pkg);
                PhoneNotificationMgr.printLog(TAG, "本地数据库有 --> " + pkg);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return existPKG;
    }

    /**
     * Unlike getAllData, this returns null when no uin is set or the cursor is null, and an empty
     * list when no rows match, so callers must handle both cases.
     */
    public static ArrayList<NotifyApp> getAllNotifyData() {
        ArrayList<NotifyApp> data = null;
        PhoneNotificationMgr mgr = PhoneNotificationMgr.getInstance(TheApplication.getInstance());
        String uin = mgr.getUIN();
        if (TextUtils.isEmpty(uin)) return data;
        ContentResolver resolver = TheApplication.getInstance().getContentResolver();
        String selection = NotificationTable.UIN + "=?";
        String[] selectionArgs = {uin};
        Cursor cursor = null;
        cursor = resolver.query(Notification.URI, null, selection, selectionArgs, ORDER);
        if (cursor != null) {
            data = new ArrayList<NotifyApp>();
            while (cursor.moveToNext()) {
                NotifyApp packInfo = NotifyApp.getDataFromCursor(cursor);
                data.add(packInfo);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    public static ArrayList<NotifyApp> getAllShowData() {
        ArrayList<NotifyApp> data = null;
        PhoneNotificationMgr mgr = PhoneNotificationMgr.getInstance(TheApplication.getInstance());
        String uin = mgr.getUIN();
        if (TextUtils.isEmpty(uin)) return data;
        ContentResolver resolver = TheApplication.getInstance().getContentResolver();
        // Keeps only rows of the current uin whose show_ui equals "1"; the null and empty results
        // follow getAllNotifyData.
        String selection = NotificationTable.UIN + "=? and " + NotificationTable.SHOW_UI + "=?";
        String[] selectionArgs = {uin, "1"};
        Cursor cursor = null;
        cursor = resolver.query(Notification.URI, null, selection, selectionArgs, ORDER);
        if (cursor != null) {
            data = new ArrayList<NotifyApp>();
            while (cursor.moveToNext()) {
                NotifyApp packInfo = NotifyApp.getDataFromCursor(cursor);
                data.add(packInfo);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Matches on the uin+pkg key and returns only the first row, or null when none exists. Read
     * errors are printed and yield null, and the cursor is closed in every case. The uin is not
     * checked for emptiness here.
     */
    public static NotifyApp getNotifyApp(String pkg, String uin) {
        NotifyApp data = null;
        ContentResolver resolver = TheApplication.getInstance().getContentResolver();
        String selection = NotificationTable.ONLY_FLAG + "=?";
        String[] selectionArgs = {uin + pkg};
        Cursor cursor = null;
        cursor = resolver.query(Notification.URI, null, selection, selectionArgs, ORDER);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    data = NotifyApp.getDataFromCursor(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Finds the record of account uin whose watch_app equals watchPkg; when several match, ORDER
     * makes the one with the lowest label win.
     */
    public static NotifyApp getMapApp(String watchPkg, String uin) {
        NotifyApp data = null;
        ContentResolver resolver = TheApplication.getInstance().getContentResolver();
        String selection = NotificationTable.UIN + "=? AND " + NotificationTable.WATCH_APP + " = ? ";
        String[] selectionArgs = {uin, watchPkg};
        Cursor cursor = null;
        cursor = resolver.query(Notification.URI, null, selection, selectionArgs, ORDER);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    data = NotifyApp.getDataFromCursor(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Takes the current account's uin from PhoneNotificationMgr, and returns null without querying
     * when none is set.
     */
    public static NotifyApp getNotifyApp(String pkg) {
        PhoneNotificationMgr mgr = PhoneNotificationMgr.getInstance(TheApplication.getInstance());
        String uin = mgr.getUIN();
        return TextUtils.isEmpty(uin) ? null : getNotifyApp(pkg, uin);
    }

}
