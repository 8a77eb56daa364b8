/*
 * Keeps a per-device record of apps and watchfaces in one SQLite table, with the data_type column
 * telling the two kinds of row apart and the columns of the other kind left empty. The two insert
 * methods act as upserts: each first queries by device, package and kind, then updates the
 * matching rows or inserts a new one. Reader methods map cursor rows back into AppEntity or
 * WatchfaceEntity objects. Clearing the in-use flag with setAllWatchfaceToNotInUse before
 * upserting the newly chosen watchface keeps a single flagged row per device, which
 * getInUsePkgName and getMyWatchfaceInfos rely on.
 */
package com.tencent.tws.phoneside.business.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

public class MyAppAndWatchfaceDao {

    /**
     * One table holds both app rows and watchface rows, so nearly every query here also filters on
     * DEVICE_ID and DATA_TYPE.
     */
    public static final String TABLE_NAME = "my_app_and_watchface_table";
    
    public static final String ROW_ID = "row_id";
    public static final String DEVICE_ID = "device_id";
    /**
     * Holds DATA_TYPE_APP or DATA_TYPE_WATCHFACE for each row written by this class.
     */
    public static final String DATA_TYPE = "data_type";
    public static final String PKG_NAME = "pkg_name";
    public static final String VERSION_CODE = "version_code";
    public static final String ICON_PATH = "icon_path";
    // watchface only
    public static final String WATCHFACE_DEFAULT = "watchface_default";
    public static final String WATCHFACE_NAME = "watchface_name";
    public static final String WATCHFACE_IN_USE = "watchface_in_use";
    // app only
    public static final String APP_NAME = "app_name";
    public static final String APP_TYPE = "app_type";
    
    public static final int DATA_TYPE_APP = 0;
    public static final int DATA_TYPE_WATCHFACE = 1;
    
    /**
     * Used only by getMyWatchfaceInfos; since row_id is the SQLite rowid and inserts never set it,
     * higher ids normally belong to rows inserted later, so this lists newer rows first.
     */
    public static final String DEFAULT_SORT_ORDER = "row_id desc";

    private final String TAG = getClass().getSimpleName();
    
    public String getMyAppAndWatchfaceTable() {
        // Uses "if not exists", so running this statement again against an existing database is
        // harmless; the schema has no unique constraint, so duplicates are prevented only by the
        // query-then-update logic in the insert methods.
        String sql = "create table if not exists " + TABLE_NAME + " ("
                + ROW_ID + " INTEGER PRIMARY KEY,"
                + DEVICE_ID + " TEXT,"
                + DATA_TYPE + " INTEGER,"
                + PKG_NAME + " TEXT,"
                + VERSION_CODE + " INTEGER,"
                + ICON_PATH + " TEXT,"
                + APP_NAME + " TEXT,"
                + APP_TYPE + " INTEGER,"
                + WATCHFACE_DEFAULT + " INTEGER,"
                + WATCHFACE_NAME + " TEXT,"
                + WATCHFACE_IN_USE + " INTEGER"
                + ");";
        return sql;
    }
    
    /**
     * Upserts one app row keyed by device, package name and DATA_TYPE_APP; errors are printed and
     * swallowed, so the caller gets no signal of failure.
     */
    public void insertMyAppInfo(Context context, AppEntity appEntity, String deviceId, int withIcon) {
        Cursor cursor = null;
        try {
            MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
            ContentValues cv = new ContentValues();
            String pkgName = appEntity.getPkgName();
            cv.put(DATA_TYPE, DATA_TYPE_APP);
            cv.put(DEVICE_ID, deviceId);
            cv.put(PKG_NAME, pkgName);
            cv.put(VERSION_CODE, appEntity.getVersionCode());
            // Only a withIcon of exactly 1 writes the icon path; otherwise ICON_PATH is absent
            // from cv, so an update keeps the stored path and a fresh insert leaves it null.
            if (1 == withIcon) {
                cv.put(ICON_PATH, appEntity.getIconPath());
            }
            cv.put(APP_NAME, appEntity.getAppName());
            cv.put(APP_TYPE, appEntity.getAppType());
            
            // The key includes the data type, so one package name can exist once as an app row and
            // once as a watchface row for the same device.
            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + PKG_NAME + "=? and " + DATA_TYPE + "=?", 
                    new String[] {deviceId, pkgName, String.valueOf(DATA_TYPE_APP)}, null, null, null);
            // Without this lookup every call would insert a new row; when duplicates already
            // exist, the update rewrites all of them.
            if (cursor.getCount() > 0) {
                // update
                dbHelper.update(TABLE_NAME, cv, DEVICE_ID + "=? and " + PKG_NAME + "=? and " + DATA_TYPE + "=?", 
                        new String[] {deviceId, pkgName, String.valueOf(DATA_TYPE_APP)});
            }else {
                // insert
                dbHelper.insert(TABLE_NAME, null, cv);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null != cursor) {
                cursor.close();
            }
        }
    }
    
    
    /**
     * Same upsert scheme as insertMyAppInfo but for watchface rows; here a reqType of 0, not 1, is
     * what causes the icon path to be written.
     */
    public void insertMyWatchfaceInfo(Context context, WatchfaceEntity watchfaceEntity, String deviceId, int reqType) {
        Cursor cursor = null;
        try {
            MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
            ContentValues cv = new ContentValues();
            String pkgName = watchfaceEntity.getPkgName();
            cv.put(DATA_TYPE, DATA_TYPE_WATCHFACE);
            cv.put(DEVICE_ID, deviceId);
            cv.put(PKG_NAME, pkgName);
            cv.put(VERSION_CODE, watchfaceEntity.getVersionCode());
            if (0 == reqType) {
                cv.put(ICON_PATH, watchfaceEntity.getIconPath());
            }
            cv.put(WATCHFACE_NAME, watchfaceEntity.getWatchfaceName());
            // Booleans are stored as 1 or 0, and the readers treat only 1 as true.
            int inUse = (watchfaceEntity.isUse() ? 1 : 0);
            cv.put(WATCHFACE_IN_USE, inUse);
            int isDefault = (watchfaceEntity.isAssetDefault() ? 1 : 0);
            cv.put(WATCHFACE_DEFAULT, isDefault);
            
            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + PKG_NAME + "=? and " + DATA_TYPE + "=?", 
                    new String[] {deviceId, pkgName, String.valueOf(DATA_TYPE_WATCHFACE)}, null, null, null);
            if (cursor.getCount() > 0) {
                // update
                dbHelper.update(TABLE_NAME, cv, DEVICE_ID + "=? and " + PKG_NAME + "=? and " + DATA_TYPE + "=?", 
                        new String[] {deviceId, pkgName, String.valueOf(DATA_TYPE_WATCHFACE)});
            }else {
                // insert
                dbHelper.insert(TABLE_NAME, null, cv);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null != cursor) {
                cursor.close();
            }
        }
    }
    
    /**
     * Clears the in-use flag on every watchface row of the device; calling it before saving a
     * newly selected watchface with isUse true avoids two rows flagged at once.
     */
    public void setAllWatchfaceToNotInUse(Context context, String deviceId) {
        Cursor cursor = null;
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        try {
            ContentValues cv = new ContentValues();
            // DATA_TYPE and DEVICE_ID are rewritten with the same values the where clause already
            // matches, so only WATCHFACE_IN_USE actually changes.
            cv.put(DATA_TYPE, DATA_TYPE_WATCHFACE);
            cv.put(DEVICE_ID, deviceId);
            cv.put(WATCHFACE_IN_USE, 0);

            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + DATA_TYPE + "=?", new String[] {deviceId, String.valueOf(DATA_TYPE_WATCHFACE)}, null, null, null);
            if (cursor.getCount() > 0) {
                // update
                dbHelper.update(TABLE_NAME, cv, DEVICE_ID + "=? and " + DATA_TYPE + "=?", new String[] {deviceId, String.valueOf(DATA_TYPE_WATCHFACE)});
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null != cursor) {
                cursor.close();
            }
        }
    }
    
    /**
     * Returns the package name of the first row flagged in use for the device, or "" when there is
     * none or the query fails.
     */
    public String getInUsePkgName(Context context, String deviceId) {
        String pkgName = "";
        Cursor cursor = null;
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        try {
            ContentValues cv = new ContentValues();
            cv.put(DATA_TYPE, DATA_TYPE_WATCHFACE);
            cv.put(DEVICE_ID, deviceId);
            
            // The where clause does not filter on DATA_TYPE; app rows written by insertMyAppInfo
            // never set WATCHFACE_IN_USE, so they do not match the value 1.
            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + WATCHFACE_IN_USE + "=?", new String[] {deviceId, String.valueOf(1)}, null, null, null);
            if (null != cursor && cursor.moveToNext()) {
                pkgName = cursor.getString(cursor.getColumnIndex(PKG_NAME));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null != cursor) {
                cursor.close();
            }
        }
        return pkgName;
    }
    
    /**
     * Deletes every row in the table, app rows and the rows of all devices included, because no
     * where clause is given.
     */
    public void clearAllMyWatchfaceData(Context context) {
        MyAppAndWatchfaceDBHelper dbhelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        dbhelper.delete(TABLE_NAME, null, null);
    }
    
    /**
     * Returns null when the device has no watchface row for this package or the query throws.
     */
    public WatchfaceEntity getWatchfaceEntity(Context context, String deviceId, String pkgName) {
        WatchfaceEntity watchfaceEntity = null;
        Cursor cursor = null;
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        try {
            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + DATA_TYPE + "=? and " + PKG_NAME + "=?", 
                    new String[] {deviceId, String.valueOf(DATA_TYPE_WATCHFACE), pkgName}, null, null, null);
            if (null != cursor && cursor.moveToNext()) {
                watchfaceEntity = new WatchfaceEntity();
                watchfaceEntity.setPkgName(cursor.getString(cursor.getColumnIndex(PKG_NAME)));
                watchfaceEntity.setVersionCode(cursor.getInt(cursor.getColumnIndex(VERSION_CODE)));
                watchfaceEntity.setIconPath(cursor.getString(cursor.getColumnIndex(ICON_PATH)));
                watchfaceEntity.setWatchfaceName(cursor.getString(cursor.getColumnIndex(WATCHFACE_NAME)));
                // Any stored value other than 1 yields false.
                watchfaceEntity.setAssetDefault((cursor.getInt(cursor.getColumnIndex(WATCHFACE_DEFAULT)) == 1));
                watchfaceEntity.setUse((cursor.getInt(cursor.getColumnIndex(WATCHFACE_IN_USE)) == 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return watchfaceEntity;
    }
    
    /**
     * Note the parameter order (pkgName, deviceId), which is the reverse of getWatchfaceEntity;
     * returns null when no app row matches.
     */
    public AppEntity getAppEntity(Context context, String pkgName, String deviceId) {
        AppEntity appEntity = null;
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        Cursor cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + DATA_TYPE + "=? and " + PKG_NAME+"=?",
                new String[] {deviceId, String.valueOf(DATA_TYPE_APP), pkgName}, null, null, null);
        try {
            if (null != cursor) {
                // The break after filling the entity means only the first matching row is read,
                // even if duplicates exist.
                while (cursor.moveToNext()) {
                    appEntity = new AppEntity();
                    appEntity.setAppName(cursor.getString(cursor.getColumnIndex(APP_NAME)));
                    appEntity.setPkgName(cursor.getString(cursor.getColumnIndex(PKG_NAME)));
                    appEntity.setVersionCode(cursor.getInt(cursor.getColumnIndex(VERSION_CODE)));
                    appEntity.setIconPath(cursor.getString(cursor.getColumnIndex(ICON_PATH)));
                    appEntity.setAppType(cursor.getInt(cursor.getColumnIndex(APP_TYPE)));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return appEntity;
    }
    
    /**
     * Has no DATA_TYPE filter, so it removes both the app row and the watchface row of this
     * package for the device.
     */
    public void deleteMyAppOrWatchface(Context context, String pkgName, String deviceId) {    
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        dbHelper.delete(TABLE_NAME, DEVICE_ID + "=? and " + PKG_NAME + "=?" , new String[] {deviceId, pkgName});
    }
    
    public void deleteAllMyApp(Context context, String deviceId) {
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        // Limited to app rows, so the device's watchface rows stay in place.
        dbHelper.delete(TABLE_NAME, DEVICE_ID + "=? and " + DATA_TYPE + "=?" , new String[] {deviceId, String.valueOf(DATA_TYPE_APP)});
    }
    
    /**
     * Returns an empty list, never null, when there are no rows or the query fails; no sort order
     * is passed, so the list follows SQLite's returned order.
     */
    public ArrayList<AppEntity> getMyAppInfos(Context context, String deviceId) {
        ArrayList<AppEntity> list = new ArrayList<AppEntity>();
        MyAppAndWatchfaceDBHelper dbHelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + DATA_TYPE + "=?", new String[] {deviceId, String.valueOf(DATA_TYPE_APP)}, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AppEntity app = new AppEntity();
                    app.setAppName(cursor.getString(cursor.getColumnIndex(APP_NAME)));
                    app.setPkgName(cursor.getString(cursor.getColumnIndex(PKG_NAME)));
                    app.setVersionCode(cursor.getInt(cursor.getColumnIndex(VERSION_CODE)));
                    app.setIconPath(cursor.getString(cursor.getColumnIndex(ICON_PATH)));
                    app.setAppType(cursor.getInt(cursor.getColumnIndex(APP_TYPE)));
                    list.add(app);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        
        return list;
    }
    
    /**
     * Rows arrive newest first and the in-use watchface is then moved to the front. Example: row
     * ids 3, 2 (in use), 1 arrive in that order; the list grows as [3], then [2, 3], then [2, 3,
     * 1].
     */
    public ArrayList<WatchfaceEntity> getMyWatchfaceInfos(Context context, String deviceId) {
        ArrayList<WatchfaceEntity> list = new ArrayList<WatchfaceEntity>();
        MyAppAndWatchfaceDBHelper dbhelper = MyAppAndWatchfaceDBHelper.getInstance(context);
        Cursor cursor = null;
        try {
            cursor = dbhelper.query(TABLE_NAME, null, DEVICE_ID + "=? and " + DATA_TYPE + "=?", new String[] {deviceId, String.valueOf(DATA_TYPE_WATCHFACE)}, null, null, DEFAULT_SORT_ORDER);
            if (null != cursor && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    WatchfaceEntity watchface = new WatchfaceEntity();
                    watchface.setPkgName(cursor.getString(cursor.getColumnIndex(PKG_NAME)));
                    watchface.setVersionCode(cursor.getInt(cursor.getColumnIndex(VERSION_CODE)));
                    watchface.setIconPath(cursor.getString(cursor.getColumnIndex(ICON_PATH)));
                    watchface.setWatchfaceName(cursor.getString(cursor.getColumnIndex(WATCHFACE_NAME)));
                    watchface.setAssetDefault((cursor.getInt(cursor.getColumnIndex(WATCHFACE_DEFAULT)) == 1));
                    boolean isInuse = (cursor.getInt(cursor.getColumnIndex(WATCHFACE_IN_USE)) == 1);
                    watchface.setUse(isInuse);
                    // the watchface in use goes first
                    if (isInuse) {
                        // If more than one row is flagged in use, the last one read ends up at
                        // index 0.
                        list.add(0, watchface);
                    }else {
                        list.add(watchface);
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(null != cursor) {
                cursor.close();
            }
        }
        return list;
    }
}
