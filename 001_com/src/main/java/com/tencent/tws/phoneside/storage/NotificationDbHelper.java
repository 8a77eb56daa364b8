/*
 * Creates the schema for the notification settings database: a notification table with one row per
 * app record and a whitelist table of package names. The database name and version come from the
 * caller, and any upgrade rebuilds both tables from scratch.
 */
package com.tencent.tws.phoneside.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库相关信息
 */
public class NotificationDbHelper extends SQLiteOpenHelper {

    /**
     * only_flag is unique, so inserting a second row with the same value fails; install_type falls
     * back to 12 when an insert omits it.
     */
    private final static String CREATE_NOTIFY_TABLE = "create table if not exists notification"
    		+ "("
    		+ "_id INTEGER primary key autoincrement,"
            + "label TEXT not null,"
            + "pkg TEXT not null,"
            + "status INTEGER not null,"
            + "watch_app TEXT, "
            + "sig TEXT not null, "				// 签名
            + "watch_partner INTEGER not null, " // 是否为watch应用
            + "show_ui INTEGER not null,"
            + "post_watch INTEGER not null, "
            + "category INTEGER not null,"
            + "white_list INTEGER not null,"	//是否在白名单中
            + "only_flag TEXT not null unique,"	//唯一标识符
            + "install_type INTEGER not null default 12," // 安装类型
            + "uin TEXT not null"
            + ")";

    /**
     * pkg is unique, so each package can appear at most once in the whitelist.
     */
    private final static String CREATE_NOTIFY_WHITELIST_TABLE = "create table if not exists notify_white_list"
            + "("
            + "_id INTEGER primary key autoincrement,"
            + "pkg TEXT not null unique"
            + ")";

    public NotificationDbHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_NOTIFY_TABLE);
        db.execSQL(CREATE_NOTIFY_WHITELIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every row in both tables is lost on upgrade; each table is dropped and then recreated.
        db.execSQL("drop table notification");
        db.execSQL(CREATE_NOTIFY_TABLE);

        db.execSQL("drop table notify_white_list");
        db.execSQL(CREATE_NOTIFY_WHITELIST_TABLE);
    }
}
