/*
 * Creates and versions the SQLite database that stores one download task per row; Android's
 * SQLiteOpenHelper calls onCreate for a new file and onUpgrade for an older one.
 */
package qrom.component.download.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadOpenHelper extends SQLiteOpenHelper {
    public DownloadOpenHelper(Context context) {
        // Version 2 matches the schema built in onCreate, so a new install never runs onUpgrade.
        super(context, "download_database.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS download (id INTEGER PRIMARY KEY autoincrement, url TEXT, title TEXT, filename TEXT, filefolderpath TEXT, totalsize LONG, downloadedsize LONG, createtime INTEGER, lastmodifytime INTEGER, status INTEGER, tasktype INTEGER, ispatch INTEGER DEFAULT 0, md5 TEXT, extrastr TEXT, processname TEXT, apktype INTEGER, pkgname TEXT, appwatchface_name TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database lacks appwatchface_name; upgrading from 1 to 2 adds only that
        // column.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE download ADD COLUMN appwatchface_name TEXT");
        }
    }

    /**
     * The empty body keeps a newer database unchanged instead of letting the base class throw on
     * downgrade.
     */
    @Override
    @SuppressLint({"Override"})
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
