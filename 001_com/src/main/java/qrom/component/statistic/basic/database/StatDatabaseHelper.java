/*
 * Creates and migrates the SQLite schema for stored statistics and crash data at schema version 5.
 * onCreate builds five tables in one pass. onUpgrade runs only the steps gated above the old
 * version, so an older database ends with the same tables and columns as a fresh one. onDowngrade
 * drops every table and recreates it, discarding all stored rows. statis_common, statis_special
 * and other_device_statis_common share the same event columns, and the last one adds device_id and
 * device_type.
 */
package qrom.component.statistic.basic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class StatDatabaseHelper extends SQLiteOpenHelper {

    
    /**
     * name is the database file name, and the null factory gives default cursors. Raising the
     * version 5 requires a new gated step in onUpgrade, plus matching DDL in onCreate and
     * onDowngrade.
     */
    public StatDatabaseHelper(Context context, String name) {
        super(context, name, null, 5);
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // update_time and statis_time default to -1 when an insert leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_common"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT" 
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ");");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_crash_rqd"
                + " (_id INTEGER PRIMARY KEY,app_package TEXT,app_version TEXT,crash_data BLOB,update_time LONG DEFAULT -1);");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_special"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT"
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ");");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS tms_version" +
                " (_id INTEGER PRIMARY KEY,app_package TEXT,tms_version TEXT,extra_data TEXT);");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS other_device_statis_common"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT"
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ", device_id TEXT"
                + ", device_type INTEGER"
                + ");");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database has neither statis_special nor base_type on statis_common. The new
        // table is created with report_base_type already present, which step 4 depends on.
        if (oldVersion < 2) {
            db.execSQL("CREATE TABLE IF NOT EXISTS statis_special"
                    + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                    + ",statis_time LONG DEFAULT -1"
                    + ",app_package TEXT"
                    + ",app_version  TEXT"
                    + ",base_type INTEGER"
                    + ", report_base_type INTEGER"
                    + ");");
            
            // ALTER TABLE adds the column to existing rows as NULL.
            db.execSQL("ALTER TABLE statis_common ADD base_type INTEGER;");
        }
        
        // From version 2 only tms_version is missing at this stage.
        if (oldVersion < 3) {
            db.execSQL("CREATE TABLE IF NOT EXISTS tms_version" +
                    " (_id INTEGER PRIMARY KEY,app_package TEXT,tms_version TEXT,extra_data TEXT);");
        }
        
        
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE statis_common ADD report_base_type INTEGER;");
            // Starting from 1, statis_special was just created above with report_base_type, so
            // altering it would fail on a duplicate column. Starting from 2 or 3, the table exists
            // without that column and needs it added.
            if (oldVersion >= 2) {
                db.execSQL("ALTER TABLE statis_special ADD report_base_type INTEGER;");
            }
        }
        
        // Every older version gains the other-device table here, matching onCreate.
        if (oldVersion < 5) {
            db.execSQL("CREATE TABLE IF NOT EXISTS other_device_statis_common"
                    + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                    + ",statis_time LONG DEFAULT -1"
                    + ",app_package TEXT"
                    + ",app_version  TEXT"
                    + ",base_type INTEGER"
                    + ", report_base_type INTEGER"
                    + ", device_id TEXT"
                    + ", device_type INTEGER"
                    + ");");
        }
    }
    
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the file's version is above 5. Dropping every table,
        // including statis_crash_rqd and tms_version, loses all stored data rather than failing to
        // open.
        db.execSQL("DROP TABLE IF EXISTS statis_special");
        db.execSQL("DROP TABLE IF EXISTS statis_common");
        db.execSQL("DROP TABLE IF EXISTS statis_crash_rqd");
        db.execSQL("DROP TABLE IF EXISTS tms_version");
        db.execSQL("DROP TABLE IF EXISTS other_device_statis_common");
        
        // recreate all tables
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_common"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT" 
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ");");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_crash_rqd"
                + " (_id INTEGER PRIMARY KEY,app_package TEXT,app_version TEXT,crash_data BLOB,update_time LONG DEFAULT -1);");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS statis_special"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT"
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ");");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS tms_version" +
                " (_id INTEGER PRIMARY KEY,app_package TEXT,tms_version TEXT,extra_data TEXT);");
        
        db.execSQL("CREATE TABLE IF NOT EXISTS other_device_statis_common"
                + " (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,report_type INTEGER,update_time LONG DEFAULT -1"
                + ",statis_time LONG DEFAULT -1"
                + ",app_package TEXT"
                + ",app_version  TEXT"
                + ",base_type INTEGER"
                + ", report_base_type INTEGER"
                + ", device_id TEXT"
                + ", device_type INTEGER"
                + ");");
    }
    
}
