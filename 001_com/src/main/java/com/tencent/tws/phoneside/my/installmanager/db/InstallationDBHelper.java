/*
 * Creates and migrates a SQLite database file with a single installation table, whose columns hold
 * a URL, title, file name and folder, package name, version code, sizes, times, MD5, flags, a
 * state and a device id. The static block builds the CREATE statement once from the names in
 * InstallationColumns. onCreate runs that statement on a new file, and onUpgrade adds the columns
 * introduced in versions 2 to 4 to an older file. updateStatus opens its own writable handle,
 * resets the state column to 0 for one device id, and closes the handle afterwards.
 */
package com.tencent.tws.phoneside.my.installmanager.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import qrom.component.log.QRomLog;

public class InstallationDBHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "installation";
    private static final String DATABASE_FILE = "installation_database.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, so each column added
     * to the CREATE statement also needs a matching ALTER step guarded by the new version.
     */
    private static final int VERSION = 4;
    private static final String TAG = "InstallationDBHelper";
    /**
     * 建表语句
     */
    private final static String SQL_CREATE_INSTALL_TABLE;
    static {

        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS keeps the statement harmless when the table is already there. SQLite gives
        // the LONG columns numeric affinity, so long values are still stored as integers.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME)
                .append(" (")
                .append(InstallationColumns.ID + " INTEGER PRIMARY KEY autoincrement")
                .append(", ").append(InstallationColumns.URL + " TEXT")
                .append(", ").append(InstallationColumns.TITLE + " TEXT")
                .append(", ").append(InstallationColumns.FILENAME + " TEXT")
                .append(", ").append(InstallationColumns.FILEFOLDER + " TEXT")
                .append(", ").append(InstallationColumns.PACKAGENAME + " TEXT")
                .append(", ").append(InstallationColumns.VERSIONCODE + " INTEGER")
                .append(", ").append(InstallationColumns.TOTALSIZE + " LONG")
                .append(", ").append(InstallationColumns.CREATETIME + " LONG")
                .append(", ").append(InstallationColumns.LASTINSTALLTIME + " INTEGER")
                .append(", ").append(InstallationColumns.MD5 + " TEXT")
                .append(", ").append(InstallationColumns.EXTRASTR + " TEXT")
                .append(", ").append(InstallationColumns.APKTYPE + " INTEGER")
                .append(", ").append(InstallationColumns.ISUPDATE + " INTEGER")
                .append(", ").append(InstallationColumns.ISSHOWREDDOT + " INTEGER")
                .append(", ").append(InstallationColumns.STATE + " INTEGER")
                .append(", ").append(InstallationColumns.DEVICEID + " TEXT")
                .append(", ").append(InstallationColumns.ERROR_TYPE + " INTEGER")
                .append(", ").append(InstallationColumns.APPWATCHFACE_NAME + " TEXT")
                .append(", ").append(InstallationColumns.MIN_DM_VER + " REAL")
                .append(", ").append(InstallationColumns.MIN_ROM_VER + " REAL")
                .append(");");

        SQL_CREATE_INSTALL_TABLE = sb.toString();
    }
    public InstallationDBHelper(Context context) {
        // The cursor factory is null. The file is only opened on the first getReadableDatabase or
        // getWritableDatabase call, and onCreate or onUpgrade runs there.
        super(context, DATABASE_FILE, null, VERSION);
    }

    /**
     * These names are shared by the CREATE, ALTER and UPDATE statements and by callers of the
     * provider. Renaming one here changes it only for new files, because existing tables keep the
     * old column name.
     */
    public static final class InstallationColumns {
        public static final String ID = "id";
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String FILENAME = "filename";
        public static final String FILEFOLDER = "filefolderpath";
        public static final String PACKAGENAME = "packagename";
        public static final String VERSIONCODE = "versioncode";
        public static final String TOTALSIZE = "totalsize";
        public static final String CREATETIME = "createtime";
        public static final String LASTINSTALLTIME = "lastinstalltime";
        public static final String MD5 = "md5";
        public static final String EXTRASTR= "extrastr";
        public static final String APKTYPE = "apktype";
        public static final String ISUPDATE = "isupdate";
        public static final String ISSHOWREDDOT = "isShowRedDot";
        public static final String STATE = "state";
        public static final String DEVICEID = "deviceid";
        public static final String ERROR_TYPE = "errorType";
        public static final String APPWATCHFACE_NAME = "appwatchface_name";
        public static final String MIN_DM_VER = "min_dm_ver";
        public static final String MIN_ROM_VER = "min_rom_Ver";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        QRomLog.d(TAG, SQL_CREATE_INSTALL_TABLE);
        // This runs only for a brand-new file, and the table it creates already has every column
        // up to version 4, so onUpgrade is not called for it.
        db.execSQL(SQL_CREATE_INSTALL_TABLE);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        QRomLog.i(TAG, "onUpgrade oldVersion = " + oldVersion + ", newVersion = " + newVersion);
        // The steps are cumulative and run in order. For example, oldVersion 1 gets all four
        // columns, while oldVersion 2 skips errorType and adds appwatchface_name, min_dm_ver and
        // min_rom_Ver.
        try {
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE " + InstallationDBHelper.TABLE_NAME + " ADD COLUMN " + InstallationDBHelper.InstallationColumns.ERROR_TYPE + " INTEGER");
            }
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE " + InstallationDBHelper.TABLE_NAME + " ADD COLUMN " + InstallationDBHelper.InstallationColumns.APPWATCHFACE_NAME + " TEXT");
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE " + InstallationDBHelper.TABLE_NAME + " ADD COLUMN " + InstallationDBHelper.InstallationColumns.MIN_DM_VER + " REAL");
                db.execSQL("ALTER TABLE " + InstallationDBHelper.TABLE_NAME + " ADD COLUMN " + InstallationDBHelper.InstallationColumns.MIN_ROM_VER + " REAL");
            }
        } catch (SQLException e) {
            // A failing ALTER, such as one for a column that already exists, is only logged. The
            // steps after it are skipped, and because no exception escapes, the new version is
            // still recorded.
            QRomLog.w(TAG, e.getMessage());
        }
    }

    /**
     * 更新属性值
     * @param deviceId
     */
    public void updateStatus(String deviceId) {
        // The state value 0 is written into the SQL text and only the device id is bound. A null
        // deviceId matches no rows, because "= NULL" is never true in SQL.
        String sql = "UPDATE " + InstallationDBHelper.TABLE_NAME + " SET " + InstallationDBHelper.InstallationColumns.STATE + "=" + 0 + " "
                + "WHERE " + InstallationDBHelper.InstallationColumns.DEVICEID + "=?";

        QRomLog.i(TAG, " updateStatus sql = " + sql);

        // This call may itself create or upgrade the file before the UPDATE runs.
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL(sql, new Object[] { deviceId });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // Closing in finally releases the handle whether the update succeeds or throws.
                db.close();
            }
        }
    }
}
