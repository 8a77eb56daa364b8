/*
 * Keeps per-device records of apps and watch faces in one shared table,
 * my_app_and_watchface_table, where data_type 0 marks an app row and 1 a watch-face row, and
 * device_id plus pkg_name pick out the item. Every method reaches the database through
 * AppWatchfaceDbHelper.getInstance(context). The two save methods upsert: they look for a matching
 * row, then update it or insert a new one. The readers rebuild AppEntry or WatchfaceEntity objects
 * column by column. Most failures are printed and swallowed, so callers get null, an empty string
 * or an empty list rather than an exception.
 */
package com.tencent.tws.phoneside.business.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.tencent.tws.phoneside.my.app.AppEntry;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;

public final class AppWatchfaceDao {
    /**
     * Flag value that makes saveApp write icon_path; saveWatchface checks the other constant
     * instead.
     */
    private final static int APP_ICON_PATH_CHANGED = 1;
    /**
     * Flag value that makes saveWatchface write icon_path. Its value differs from the app flag, so
     * passing 1 refreshes an app's icon but not a watch face's.
     */
    private final static int WATCHFACE_ICON_PATH_CHANGED = 0;

    public AppWatchfaceDao() {
        getClass().getSimpleName();
    }

    /**
     * 保存应用信息
     *
     * @param context         application context
     * @param app             app entry
     * @param deviceId        device id
     * @param iconChangedFlag 为APP_ICON_PATH_CHANGED时同时更新图标路径，否则只更新其余信息
     */
    public static void saveApp(Context context, AppEntry app, String deviceId, int iconChangedFlag) {
        // Declared outside the try so the finally block can close it even when the query or the
        // write throws.
        Cursor c = null;
        try {
            AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
            ContentValues values = new ContentValues();
            String pkgName = app.pkgName;
            // 0 tags the row as an app. The same literal is used in the lookup and in the update
            // filter, so all three must stay in step.
            values.put("data_type", 0);
            values.put("device_id", deviceId);
            values.put("pkg_name", pkgName);
            values.put("version_code", app.versionCode);
            // When the flag differs, icon_path is left out of values. An update then keeps the
            // stored path, and an insert leaves the column unset.
            if (iconChangedFlag == APP_ICON_PATH_CHANGED) {
                values.put("icon_path", app.iconPath);
            }
            values.put("app_name", app.getAppName());
            values.put("app_type", app.getAppType());

            // An existence check decides between update and insert. If several rows already match,
            // the update rewrites all of them.
            c = helper.query("my_app_and_watchface_table",
                    null, "device_id=? and pkg_name=? and data_type=?",
                    new String[]{deviceId, pkgName, String.valueOf(0)}, null, null, null);
            if (c.getCount() > 0) {
                helper.update("my_app_and_watchface_table", values,
                        "device_id=? and pkg_name=? and data_type=?",
                        new String[]{deviceId, pkgName, String.valueOf(0)});
            } else {
                helper.insert("my_app_and_watchface_table", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 保存表盘信息
     *
     * @param context         application context
     * @param watchface       watchface entity
     * @param deviceId        device id
     * @param iconChangedFlag 为WATCHFACE_ICON_PATH_CHANGED时同时更新图标路径，否则只更新其余信息
     */
    public static void saveWatchface(Context context, WatchfaceEntity watchface, String deviceId, int iconChangedFlag) {
        Cursor c = null;
        try {
            AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
            ContentValues values = new ContentValues();
            String pkgName = watchface.pkgName;
            // 1 tags the row as a watch face and is repeated in the lookup and update arguments
            // below.
            values.put("data_type", 1);
            values.put("device_id", deviceId);
            values.put("pkg_name", pkgName);
            values.put("version_code", watchface.versionCode);
            // Example: with flag 0 the icon path is written; with flag 1 an existing row keeps its
            // old icon_path.
            if (iconChangedFlag == WATCHFACE_ICON_PATH_CHANGED) {
                values.put("icon_path", watchface.iconPath);
            }
            values.put("watchface_name", watchface.getName());
            values.put("watchface_in_use", watchface.isUsing() ? 1 : 0);
            // The updatable state is stored in the column named watchface_default, and
            // getWatchface and getWatchfaces read it back from that same column.
            values.put("watchface_default", watchface.isUpdatable() ? 1 : 0);

            c = helper.query("my_app_and_watchface_table",
                    null, "device_id=? and pkg_name=? and data_type=?",
                    new String[]{deviceId, pkgName, String.valueOf(1)}, null, null, null);
            if (c.getCount() > 0) {
                helper.update("my_app_and_watchface_table", values,
                        "device_id=? and pkg_name=? and data_type=?",
                        new String[]{deviceId, pkgName, String.valueOf(1)});
            } else {
                helper.insert("my_app_and_watchface_table", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 获取正在使用表盘包名
     *
     * @param context  application context
     * @param deviceId device id
     * @return 表盘包名
     */
    public static String getInUseWatchfacePkg(Context context, String deviceId) {
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        // These values are built but never passed to the query below.
        ContentValues values = new ContentValues();
        values.put("data_type", 1);
        values.put("device_id", deviceId);
        Cursor cursor = null;
        String pkgName = "";
        try {
            // The filter has no data_type condition, so any row for the device with
            // watchface_in_use equal to 1 can match.
            cursor = helper.query("my_app_and_watchface_table", null,
                    "device_id=? and watchface_in_use=?",
                    new String[]{deviceId, String.valueOf(1)}, null, null, null);
            // Only the first matching row is read. If several rows are marked in use, the cursor's
            // order decides which package is returned.
            if (cursor != null && cursor.moveToNext()) {
                pkgName = cursor.getString(cursor.getColumnIndex("pkg_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns "" when nothing matches or the query fails, never null.
        return pkgName;
    }

    /**
     * 获取表盘信息
     *
     * @param context  app context
     * @param deviceId device id
     * @param pkgName  watchface package name
     * @return watchface entity
     */
    public static WatchfaceEntity getWatchface(Context context, String deviceId, String pkgName) {
        WatchfaceEntity watchface = null;
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        Cursor cursor = null;
        try {
            cursor = helper.query("my_app_and_watchface_table", null,
                    "device_id=? and data_type=? and pkg_name=?",
                    new String[]{deviceId, String.valueOf(1), pkgName},
                    null, null, null);
            // Returns null when no watch-face row exists for this device and package; at most one
            // row is read.
            if (cursor != null && cursor.moveToNext()) {
                watchface = new WatchfaceEntity();
                watchface.pkgName = cursor.getString(cursor.getColumnIndex("pkg_name"));
                watchface.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
                watchface.iconPath = cursor.getString(cursor.getColumnIndex("icon_path"));
                watchface.setWatchfaceName(cursor.getString(cursor.getColumnIndex("watchface_name")));
                // Stored integers map to booleans by comparison with 1, so any other stored value
                // reads as false.
                watchface.setUpdatable(cursor.getInt(cursor.getColumnIndex("watchface_default")) == 1);
                watchface.setUsing(cursor.getInt(cursor.getColumnIndex("watchface_in_use")) == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return watchface;
    }

    /**
     * 获取应用信息
     *
     * @param context  app context
     * @param pkgName  package name
     * @param deviceId device id
     * @return app entry
     */
    public static AppEntry getApp(Context context, String pkgName, String deviceId) {
        AppEntry app = null;
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        // Unlike the other readers, this query runs outside any try block, so an exception from
        // the helper reaches the caller.
        Cursor cursor = helper.query("my_app_and_watchface_table", null,
                "device_id=? and data_type=? and pkg_name=?",
                new String[]{deviceId, String.valueOf(0), pkgName}, null, null, null);
        if (cursor != null) {
            try {
                // The break after the first row makes this loop read at most one row, the same as
                // an if.
                while (cursor.moveToNext()) {
                    app = new AppEntry();
                    app.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
                    app.pkgName = cursor.getString(cursor.getColumnIndex("pkg_name"));
                    app.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
                    app.iconPath = cursor.getString(cursor.getColumnIndex("icon_path"));
                    app.setAppType(cursor.getInt(cursor.getColumnIndex("app_type")));
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // null means no app row was found for this package on this device.
        return app;
    }

    /**
     * 删除应用
     *
     * @param context  app context
     * @param pkgName  package name
     * @param deviceId device id
     */
    public static void deleteApp(Context context, String pkgName, String deviceId) {
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        // There is no data_type filter, so this removes both the app row and the watch-face row
        // that share the package name for this device. Exceptions are not caught here.
        helper.delete("my_app_and_watchface_table",
                "device_id=? and pkg_name=?",
                new String[]{deviceId, pkgName});
    }

    /**
     * 获取应用信息列表
     *
     * @param context  app context
     * @param deviceId device id
     * @return ArrayList<AppEntry> 设备对应的应用信息列表
     */
    public static ArrayList<AppEntry> getApps(Context context, String deviceId) {
        // Created before the query so the caller always receives a list, empty when there are no
        // rows or the query fails.
        ArrayList<AppEntry> appList = new ArrayList<AppEntry>();
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        Cursor c = null;
        try {
            c = helper.query("my_app_and_watchface_table", null,
                    "device_id=? and data_type=?",
                    new String[]{deviceId, String.valueOf(0)}, null, null, null);
            // The getCount check only skips the loop early; moveToNext alone would also stop on an
            // empty cursor.
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    AppEntry app = new AppEntry();
                    app.setAppName(c.getString(c.getColumnIndex("app_name")));
                    app.pkgName = c.getString(c.getColumnIndex("pkg_name"));
                    app.versionCode = c.getInt(c.getColumnIndex("version_code"));
                    app.iconPath = c.getString(c.getColumnIndex("icon_path"));
                    app.setAppType(c.getInt(c.getColumnIndex("app_type")));
                    appList.add(app);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return appList;
    }

    /**
     * 获取表盘信息列表 正在使用的表盘在第一个
     *
     * @param context  app context
     * @param deviceId device id
     * @return ArrayList<WatchfaceEntity> 设备对应的表盘信息列表
     */
    public static ArrayList<WatchfaceEntity> getWatchfaces(Context context, String deviceId) {
        ArrayList<WatchfaceEntity> watchfaceList = new ArrayList<WatchfaceEntity>();
        AppWatchfaceDbHelper helper = AppWatchfaceDbHelper.getInstance(context);
        Cursor c = null;
        try {
            // The cursor is sorted by row_id in descending order before the in-use entry is moved
            // to the front.
            c = helper.query("my_app_and_watchface_table", null,
                    "device_id=? and data_type=?",
                    new String[]{deviceId, String.valueOf(1)}, null, null, "row_id desc");
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    WatchfaceEntity watchface = new WatchfaceEntity();
                    watchface.pkgName = c.getString(c.getColumnIndex("pkg_name"));
                    watchface.versionCode = c.getInt(c.getColumnIndex("version_code"));
                    watchface.iconPath = c.getString(c.getColumnIndex("icon_path"));
                    watchface.setWatchfaceName(c.getString(c.getColumnIndex("watchface_name")));
                    watchface.setUpdatable(c.getInt(c.getColumnIndex("watchface_default")) == 1);
                    boolean isUsing = c.getInt(c.getColumnIndex("watchface_in_use")) == 1;
                    watchface.setUsing(isUsing);
                    // An in-use face is put at index 0, and the rest keep cursor order. Example:
                    // rows with row_id 5 (idle), 3 (in use) and 2 (idle) give the list 3, 5, 2.
                    // With two in-use rows, the one read later ends up first.
                    if (isUsing) {
                        watchfaceList.add(0, watchface);
                    } else {
                        watchfaceList.add(watchface);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Partly filled results are possible: if a later row throws, the faces added so far are
        // still returned.
        return watchfaceList;
    }
}
