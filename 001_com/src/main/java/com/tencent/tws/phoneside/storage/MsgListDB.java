/*
 * Stores short text message items in a local SQLite table, one row per item keyed by a numeric msg
 * id, with the item serialized to JSON by Gson. Each public query or write method holds the shared
 * static lock while it uses the database, so calls from different threads run one at a time; most
 * also close the database before releasing the lock. Reading the full list seeds three default
 * items when the table is empty and sorts the result by each item's order. The next-order helper
 * scans the same JSON to pick a value above all existing ones.
 */
package com.tencent.tws.phoneside.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.tws.phoneside.data.MsgItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import qrom.component.log.QRomLog;

public class MsgListDB extends SQLiteOpenHelper {
    private static MsgListDB mDatabase;
    private static final String TAG = "MsgListDB";

    public static MsgListDB getInstance(Context context) {
        if (mDatabase == null) {
            mDatabase = new MsgListDB(context);
        }
        return mDatabase;
    }

    private static final String DATABASE_NAME = "msg_list.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "msg_list";

    private static final String _ID = "id";
    private static final String MSG_ID = "msg_id";
    private static final String MSG_DATA = "msg_data";
    /**
     * Newest rows come first, since ids autoincrement; getMsg and the list sort depend on this
     * order.
     */
    private static final String ORDER_BY = _ID + " DESC";
    private static final Object mDatabaseSync = new Object();

    /**
     * Column order matters: index 2 is MSG_DATA, which every getString(2) call reads.
     */
    private static final String[] FROM = {
            _ID,
            MSG_ID,
            MSG_DATA
    };

    public MsgListDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msg_id is not unique in the schema, so addMsg keeps one row per id by updating when a
        // match exists.
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + MSG_ID + " INTEGER NOT NULL, " + MSG_DATA + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, losing all stored messages.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addMsg(long msgId, MsgItem data) {
        ContentValues values = new ContentValues();
        values.put(MSG_ID, msgId);
        values.put(MSG_DATA, fromBean2Json(data));

        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            // This result is only logged; the decision below re-checks with the already open
            // database, and because Java locks are reentrant this nested locking call does not
            // block.
            boolean isExist = hasMsg(msgId);
            QRomLog.v(TAG, "msgId = " + msgId + " , isExist = " + isExist);
            if (hasMsg(db, msgId)) {
                // The id is concatenated as a number, so the clause matches msg_id exactly; an
                // update rewrites every row with that id.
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
     * Takes no lock and leaves the database open; addMsg calls it while already holding
     * mDatabaseSync.
     */
    boolean hasMsg(SQLiteDatabase db, long msgId) {
        boolean hasMsg = true;
        String selection = MSG_ID + "=" + msgId;
        Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null, ORDER_BY);
        if (cursor != null) {
            int count = cursor.getCount();
            if (count <= 0) {
                hasMsg = false;
            }
            cursor.close();
        } else {
            hasMsg = false;
        }

        return hasMsg;
    }

    /**
     * Unlike most methods here, it does not close the database after the query.
     */
    public boolean hasMsg(long msgId) {
        boolean hasMsg = true;

        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();

            String selection = MSG_ID + "=" + msgId;
            Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null, ORDER_BY);
            if (cursor != null) {
                int count = cursor.getCount();
                if (count <= 0) {
                    hasMsg = false;
                }
                cursor.close();
            } else {
                hasMsg = false;
            }
        }

        return hasMsg;
    }

    /**
     * Scans every row and returns one more than the highest order found. An empty
     * table yields 1.
     */
    public int getNextMsgOrder() {
        // For example, items with orders 0, 2 and 5 give 6.
        int order = 0;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null, null, ORDER_BY);
            while (cursor.moveToNext()) {
                String json = cursor.getString(2);
                MsgItem m = fromJson2Bean(json);
                order = Math.max(order, m.mOrder);
            }
            cursor.close();
            db.close();
        }
        return order + 1;
    }

    public MsgItem getMsg(long msgId) {
        String strJson = null;
        String selection = MSG_ID + "=" + msgId;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, selection, null, null, null, ORDER_BY);
            // With the descending order, moveToLast picks the lowest id for this msg id: rows with
            // ids 3 and 7 arrive as 7 then 3, and row 3 is read.
            if (cursor.moveToLast()) {
                strJson = cursor.getString(2);
            }
            cursor.close();
            db.close();
        }
        // A missing row or empty JSON yields null rather than an empty item.
        if (!TextUtils.isEmpty(strJson)) {
            return fromJson2Bean(strJson);
        } else {
            return null;
        }
    }

    public void delMsg(long msgId) {
        String whereClause = MSG_ID + "=" + msgId;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, whereClause, null);
            db.close();
        }
    }

    public void delAllMsgs() {
        // A null where clause makes delete remove every row.
        String whereClause = null;
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(TABLE_NAME, whereClause, null);
            db.close();
        }
    }

    public List<MsgItem> getMsgItems() {
        List<MsgItem> allList = new ArrayList<MsgItem>();
        synchronized (mDatabaseSync) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(TABLE_NAME, FROM, null, null, null, null, ORDER_BY);
            while (cursor.moveToNext()) {
                String json = cursor.getString(2);
                MsgItem m = fromJson2Bean(json);
                allList.add(m);
            }
            cursor.close();
            db.close();
        }
        //DB为空时默认存三条
        if (allList.size() == 0) {
            MsgItem msg0 = new MsgItem((long)0, "稍后联系你", 0);
            allList.add(msg0);
            addMsg(msg0.mMsgId, msg0);
            MsgItem msg1 = new MsgItem((long)1, "待会儿见", 1);
            allList.add(msg1);
            addMsg(msg1.mMsgId, msg1);
            MsgItem msg2 = new MsgItem((long)2, "好的", 2);
            allList.add(msg2);
            addMsg(msg2.mMsgId, msg2);
        }
        // Sorts ascending by mOrder; the sort is stable, so items with equal order keep the
        // newest-first order of the query.
        Collections.sort(allList, new Comparator<MsgItem>() {
            @Override
            public int compare(MsgItem lhs, MsgItem rhs) {
                int result = lhs.mOrder.compareTo(rhs.mOrder);
                return result;
            }
        });

        return allList;
    }

    public MsgItem fromJson2Bean(String json) {
        // A new Gson is created for every conversion; no instance is shared.
        Gson g = new Gson();
        return g.fromJson(json, MsgItem.class);
    }

    public String fromBean2Json(MsgItem data) {
        Gson g = new Gson();
        return g.toJson(data);
    }
}
