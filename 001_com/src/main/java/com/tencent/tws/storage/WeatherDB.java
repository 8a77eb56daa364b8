/*
 * Stores raw string payloads in a SQLite table keyed by a numeric message id, using the same
 * database file name, table and columns as MsgListDB. addMsg saves the string as given and updates
 * the row for an existing id instead of adding another. getMsg and getNextMsgOrder parse msg_data
 * as MsgItem JSON. The public query and update methods hold this class's own static mDatabaseSync,
 * which is separate from the monitor in MsgListDB. The constructor writes no default rows, and
 * getMsgItems returns the raw strings without sorting them.
 */
package com.tencent.tws.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * <b>数据库管理已发信息映射类</b> <br/>
 */

public class WeatherDB extends SQLiteOpenHelper {

    /**
     * Single shared instance, created on the first getInstance call; the context passed on later
     * calls is not used.
     */
    private static WeatherDB mDatabase;

    /**
     * Same file name as MsgListDB, so both helpers open the same database file.
     */
    public static final String DATABASE_NAME = "msg_list.db";
    /**
     * v1 初始化创建
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Static monitor held by the query and update methods of this class; being reentrant, it lets
     * the locked methods here call one another.
     */
    public static final Object mDatabaseSync = new Object();

    public static final String TABLE_NAME = "msg_list";
    // 数据库基础列名
    public static final String _ID = "id";
    public static final String MSG_ID = "msg_id"; // 消息ID
    public static final String MSG_DATA = "msg_data"; // 数据

    private static final String ORDER_BY = _ID + " DESC";
    private static final String[] FROM = new String[]{ _ID, MSG_ID,
            MSG_DATA };

    public static final String TAG = "MsgListDB";

    public static WeatherDB getInstance(Context context) {
        if (mDatabase == null) {
            mDatabase = new WeatherDB(context);
        }
        return mDatabase;
    }

    /**
     * Nothing is seeded here, so a new table stays empty until addMsg is called.
     */
    public WeatherDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + MSG_ID + " INTEGER NOT NULL, " + MSG_DATA + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);

        // Create tables again
        onCreate(db);
    }

    /**
     * 增加记录
     *
     * @param data
     */
    public void addMsg(long msgId, String data) {
        ContentValues values = new ContentValues();
        values.put(MSG_ID, msgId);
        // The string is stored exactly as given, while getMsg and getNextMsgOrder later parse this
        // column as MsgItem JSON.
        values.put(MSG_DATA, data);
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            // Both existence checks run on the database opened just above, and this first one only
            // feeds the log line.
            boolean isExist = hasMsg(db, msgId);
            QRomLog.v(TAG, "msgId = " + msgId + "-" + data + " , isExist = " + isExist);
            if (hasMsg(db, msgId)) {
                String whereClause = MSG_ID + "=" + msgId;
                int result = db.update(TABLE_NAME, values, whereClause, null);
                QRomLog.v(TAG, "update effected rows number = " + result);
            } else {
                long RowId = db.insertOrThrow(TABLE_NAME, null, values);
                QRomLog.v(TAG, "add effected  Row Id = " + RowId);
            }
            db.close();
        }
    }

    /**
     * 判断某MsgId消息是否存在
     *
     * @param msgId
     */
    boolean hasMsg(SQLiteDatabase db, long msgId) {
        // Runs on the caller's connection without taking the lock; addMsg calls it while holding
        // mDatabaseSync. A null cursor counts as not found.
        String selection = MSG_ID + "=" + msgId;
        Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null,
                ORDER_BY);
        if (cursor != null) {
            boolean hasCht = cursor.getCount() > 0;
            cursor.close();
            return hasCht;
        }
        return false;
    }


    /**
     * 获取下一条消息的排序位置
     */
    public int getNextMsgOrder() {
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null, null,
                    ORDER_BY);
            int next = 0;
            // Only the first row is read, which is the one with the highest id because of the
            // descending order. If the rows with ids 1 and 2 hold orders 5 and 3, the result is 4.
            // An empty table gives 1.
            if (cursor.moveToFirst()) {
                next = fromJson2Bean(cursor.getString(2)).mOrder;
            }
            cursor.close();
            db.close();
            return next + 1;
        }
    }

    /**
     * @param msgId 输入消息 MsgId
     * @return 获取该MsgId对应的MsgItem消息
     */
    public MsgItem getMsg(long msgId) {
        MsgItem item = null;
        String selection = MSG_ID + "=" + msgId;
        String msg_data = null;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null,
                    ORDER_BY);
            // Under the descending id order, moveToLast selects the matching row with the smallest
            // id.
            if (cursor.moveToLast()) {
                msg_data = cursor.getString(2);
            }
            cursor.close();
            db.close();
        }

        // If no row matched, or the stored string was empty, the method returns null.
        if (!TextUtils.isEmpty(msg_data)) {
            item = fromJson2Bean(msg_data);
        }
        return item;
    }

    /**
     * 删除所指定MsgId MsgItem
     *
     * @param msgId
     */
    public void delMsg(long msgId) {
        String whereClause = MSG_ID + "=" + msgId;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, whereClause, null);
            db.close();
        }
    }

    /**
     * 删除全部MsgItem数据
     */
    public void delAllMsgs() {
        // A null where clause removes every row.
        String whereClause = null;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, whereClause, null);
            db.close();
        }
    }

    /**
     * @return 获取数据库所有数据条目
     */
    public int getMsgCount() {
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null,
                    null, ORDER_BY);
            int count = 0;
            if (cursor != null) {
                count = cursor.getCount();
            }
            cursor.close();
            db.close();
            return count;
        }
    }

    /**
     * 获取所有WatchMsgItems List
     *
     * @return
     */
    public List<String> getMsgItems() {
        List<String> allList = new ArrayList<>();
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null,
                    null, ORDER_BY);
            // The strings come back in descending id order, so the most recently inserted row
            // comes first; nothing sorts them afterwards.
            while (cursor.moveToNext()) {
                allList.add(cursor.getString(2));
            }
            cursor.close();
            db.close();
            return allList;
        }
    }


    /**
     * 类型转换 Json -> Java bean
     *
     * @param str
     * @return
     */
    public static MsgItem fromJson2Bean(String str) {
        // A new Gson instance is created per call, and the string is parsed as MsgItem fields.
        return new Gson().fromJson(str, MsgItem.class);
    }

    /**
     * 转换为Json字符串
     *
     * @return
     */
    public static String fromBean2Json(MsgItem data) {
        return new Gson().toJson(data);
    }

}
