/*
 * Keeps a list of short messages in a SQLite table, one row per message id, with each MsgItem
 * saved as Gson JSON in the msg_data column. The public query and update methods hold the static
 * mDatabaseSync monitor while they touch the database. The constructor seeds three default entries
 * when the table is empty. Readers rebuild MsgItem objects from the JSON, and getMsgItems returns
 * them sorted by mOrder. addMsg updates an existing id's row instead of inserting a second one,
 * and addMsgItems replaces the whole table with a given list.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * <b>数据库管理已发信息映射类</b> <br/>
 */

public class MsgListDB extends SQLiteOpenHelper {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static MsgListDB mDatabase;

    public static final String DATABASE_NAME = "msg_list.db";
    /**
     * v1 初始化创建
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Static monitor shared by all instances. Java monitors are reentrant, so addMsg can call
     * hasMsg(long), and addMsgItems can call addMsg, while already holding it.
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

    /**
     * The first caller's context builds the instance, and the context passed on later calls is not
     * used.
     */
    public static MsgListDB getInstance(Context context) {
        if (mDatabase == null) {
            mDatabase = new MsgListDB(context);
        }
        return mDatabase;
    }

    /**
     * Construction also runs initDataBase, which opens the database and may write the default
     * messages.
     */
    public MsgListDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        initDataBase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msg_id is not declared unique. addMsg's update-or-insert check is what keeps one row per
        // id.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + MSG_ID + " INTEGER NOT NULL, " + MSG_DATA + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table along with every stored message. The next construction finds
        // it empty and writes the defaults again.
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
    public void addMsg(long msgId, MsgItem data) {
        // The item is turned into JSON before the lock is taken. msgId is stored in its own column
        // so that rows can be matched without parsing the JSON.
        ContentValues values = new ContentValues();
        values.put(MSG_ID, msgId);
        values.put(MSG_DATA, fromBean2Json(data));
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            // This result only feeds the log line. The branch below repeats the check on the
            // already open database.
            boolean isExist = hasMsg(msgId);
            QRomLog.v(TAG, "msgId = " + msgId + "-" + data.mContent + " , isExist = " + isExist);
            if (hasMsg(db, msgId)) {
                // msgId is a long, so concatenating it yields a plain numeric clause such as
                // msg_id=5.
                String whereClause = MSG_ID + "=" + msgId;
                int result = db.update(TABLE_NAME, values, whereClause, null);
                QRomLog.v(TAG, "update effected rows number = " + result);
            } else {
                long RowId = db.insertOrThrow(TABLE_NAME, null, values);
                QRomLog.v(TAG, "add effected  Row Id = " + RowId);
            }
            // Closing here means each addMsg call opens and closes the database on its own.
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
     * 判断某MsgId消息是否存在
     *
     * @param msgId
     */
    public boolean hasMsg(long msgId) {
        // Same check as the overload above, except that it takes the lock and opens the database
        // itself.
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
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
            // Reads the largest mOrder over all rows and adds one; an empty table gives 1, and a
            // largest order of 4 gives 5.
            while (cursor.moveToNext()) {
                // Each row's JSON is parsed only to read mOrder, so the cost grows with the number
                // of rows.
                next = Math.max(next, fromJson2Bean(cursor.getString(2)).mOrder);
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
            // Rows arrive in descending id order, so moveToLast picks the matching row with the
            // smallest id. For example, with ids 7 and 3 the cursor order is 7, 3 and the row with
            // id 3 is chosen.
            if (cursor.moveToLast()) {
                msg_data = cursor.getString(2);
            }
            cursor.close();
            db.close();
        }

        // If no row matched, or msg_data was empty, the method returns null instead of a parsed
        // item.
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
        // A null where clause makes delete remove every row.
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
        // initDataBase checks this count for 0 to decide whether to write the defaults.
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
    public List<MsgItem> getMsgItems() {
        List<MsgItem> allList = new ArrayList<>();
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null,
                    null, ORDER_BY);
            // Rows are read in descending id order, but the sort below replaces that order.
            while (cursor.moveToNext()) {
                allList.add(fromJson2Bean(cursor.getString(2)));
            }
            cursor.close();
            db.close();
        }
        // Sorts by mOrder in ascending order; for example, orders 2, 0, 1 become 0, 1, 2.
        Collections.sort(allList, new Comparator<MsgItem>() {

            @Override
            public int compare(MsgItem lhs, MsgItem rhs) {
                return lhs.mOrder.compareTo(rhs.mOrder);
            }
        });
        return allList;
    }

    /**
     * 添加所有WatchMsgItems List
     *
     * @param items
     */
    public void addMsgItems(List<MsgItem> items) {
        // A null list leaves the table unchanged. Otherwise every existing row is deleted first,
        // so the given list replaces the stored contents.
        if (items != null) {
            synchronized (mDatabaseSync) {
                SQLiteDatabase db = getWritableDatabase();
                int count = db.delete(TABLE_NAME, null, null);
                QRomLog.v(TAG, "delete all MsgItems items  :::::::::: " + count);
                try {
                    QRomLog.v(TAG, "add Msg Items items size is :::::::::: " + items.size());
                    for (int i = 0; i < items.size(); i++) {
                        MsgItem item = items.get(i);
                        // Each addMsg re-enters the held lock and opens and closes the database
                        // itself. An exception stops the loop, and the items added before it stay
                        // in the table.
                        addMsg(item.mMsgId, item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 类型转换 Json -> Java bean
     *
     * @param str
     * @return
     */
    public static MsgItem fromJson2Bean(String str) {
        // A new Gson instance is created on each call, and the string is parsed as MsgItem fields.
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

    /**
     * 数据库为空时写入默认消息
     */
    private void initDataBase() {
        // Runs from the constructor, and only an empty table receives the three defaults. They use
        // ids 0, 1, 2 and orders 0, 1, 2, so getNextMsgOrder then returns 3.
        if (getMsgCount() == 0) {
            MsgItem item_1 = new MsgItem(0, "稍后联系你", 0);
            addMsg(item_1.mMsgId, item_1);

            MsgItem item_2 = new MsgItem(1, "待会儿见", 1);
            addMsg(item_2.mMsgId, item_2);

            MsgItem item_3 = new MsgItem(2, "好的", 2);
            addMsg(item_3.mMsgId, item_3);
        }
    }

}
