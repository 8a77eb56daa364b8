/*
 * Keeps message records in one SQLite table of an autoincrement id, a non-null numeric sms_id and
 * text sms_data, and offers insert-or-update, lookup, delete and trim operations over it. Every
 * public operation takes the static mDatabaseSync lock before opening the database, so calls from
 * different threads, or through different instances, run one at a time. addSms relies on the
 * package-private hasSms(db, id), which works on a database that is already open inside that lock.
 * Raising DATABASE_VERSION drops and recreates the table, so stored messages are lost on upgrade.
 */
package com.tencent.tws.phoneside.notifications.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.tws.proto.SmsReceivedInfo;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 消息数据库接口
 */

public class SmsDB extends SQLiteOpenHelper {

    private static SmsDB mDatabase;

    /**
     * 为了保证线程安全.
     */
    private static final Object mDatabaseSync = new Object();

    /**
     * Creates the helper on the first call and hands back that same object afterwards; the
     * constructor stays public, but locking still spans instances because the lock object is
     * static.
     */
    public static SmsDB getInstance(Context context) {
        if (mDatabase == null) {
            mDatabase = new SmsDB(context);
        }
        return mDatabase;
    }

    public SmsDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String chartPrimary = _ID + " INTEGER PRIMARY KEY AUTOINCREMENT";
        String smsIdPrimary = Sms_ID + " INTEGER NOT NULL";
        String contentPrimary = Sms_DATA + " TEXT";
        String sql = "CREATE TABLE " + TABLE_NAME + " (" + chartPrimary + ", " + smsIdPrimary + ", " + contentPrimary
                + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Kill the table and re-create
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create a new one.
        onCreate(db);
    }

    /**
     * 添加消息记录
     *
     * @param SmsId 消息序列号.
     * @param chartData 消息内容.
     */
    public void addSms(int SmsId, String chartData) {
        ContentValues values = new ContentValues();
        values.put(Sms_ID, SmsId);
        values.put(Sms_DATA, chartData);

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            // The check and the write happen under one hold of the lock, so no other caller using
            // this lock can insert the same sms_id between hasSms and insertOrThrow; rows written
            // here stay at one per sms_id.
            SQLiteDatabase db = getWritableDatabase();
            // 检查是否有该消息记录
            if (hasSms(db, SmsId)) {
                String where = Sms_ID + "=" + SmsId;
                db.update(TABLE_NAME, values, where, null);
            } else {
                db.insertOrThrow(TABLE_NAME, null, values);
            }
            db.close();
        }
    }

    /**
     * 检查是否包含该数据.
     */
    boolean hasSms(SQLiteDatabase db,long SmsId) {
        String selection = Sms_ID + "=" + SmsId;
        Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null,
                ORDER_BY);

        boolean hasCht = false;
        if (cursor != null) {
            hasCht = cursor.getCount() > 0;
            cursor.close();
        }

        return hasCht;
    }

    public boolean hasSms(long SmsId) {
        boolean hasCht = false;
        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            String selection = Sms_ID + "=" + SmsId;

            Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null,
                    null, ORDER_BY);
            if (cursor != null) {
                hasCht = cursor.getCount() > 0;
                cursor.close();
            }
        }
        return hasCht;
    }

    /**
     * 查找消息记录.
     *
     * @param SmsId 消息序号.
     * @return 返回查找到的消息.
     */
    public String getSms(long SmsId) {
        String chartData = null;
        String selection = Sms_ID + "=" + SmsId;

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null,
                    null, ORDER_BY);

            // Rows come back ordered by sms_id descending, so the last row is the lowest one;
            // index 1 is sms_data because FROM lists id, sms_data, sms_id. With no match the
            // method returns null.
            if (cursor.moveToLast()) {
                chartData = cursor.getString(1);
            }

            cursor.close();

            db.close();
        }
        return chartData;
    }

    /**
     * 删除某一个消息记录.
     *
     * @param SmsId 消息序号.
     */
    public void delSms(long SmsId) {
        String where = Sms_ID + "=" + SmsId;

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, where, null);

            db.close();
        }
    }

    /**
     * 删除所有消息记录.
     */
    public void delAllSms() {
        // A null where clause makes delete remove every row of the table.
        final String where = null;

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, where, null);
            db.close();
        }
    }

    /**
     * 删除多余的50条数据之外的数据
     */
    public void delAndOnlyStoreThe50Latest() {
        // The subquery keeps the 50 highest sms_id values and deletes the rest; with sms_id 1 to
        // 60 stored, rows 1 to 10 go and num is 10, while with 50 rows or fewer nothing is
        // removed.
        final String where = "sms_id NOT IN (SELECT sms_id FROM "+TABLE_NAME+" ORDER BY sms_id DESC"
                +" LIMIT 50)";

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            int num = db.delete(TABLE_NAME, where, null);
            QRomLog.v("test","delMoreThan50Data : "+num);
            db.close();
        }
    }

    public List<SmsReceivedInfo> getSmss(){
        List<SmsReceivedInfo> list = new ArrayList<SmsReceivedInfo>();

        // 多线程方式操作.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null,
                    null, ORDER_BY);

            while(cursor.moveToNext()){

            }

            cursor.close();

            db.close();
        }
        return list;
    }

    // 主键字段.
    private static final String _ID = "id";
    // 消息序号字段.
    private static final String Sms_ID = "sms_id";
    // 消息内容字段.
    private static final String Sms_DATA = "sms_data";
    // 表名.
    private static final String TABLE_NAME = "sms";
    // 查询字段.
    private static final String[] FROM = {_ID, Sms_DATA, Sms_ID};
    // 排序.
    private static final String ORDER_BY = Sms_ID + " DESC";

    // 数据库名.
    private static final String DATABASE_NAME = "sms.db";
    // 数据库的版本.
    private static final int DATABASE_VERSION = 2;
}
