/*
 * Stores message records as JSON text in the SQLite table msg_list, keyed by a caller-supplied
 * msg_id. Constructing the helper counts rows, which opens the database and so runs onCreate or
 * onUpgrade first. If the table is then empty, three default records are written through
 * saveMessage. saveMessage and its lookups share one static lock and choose between update and
 * insert by querying msg_id.
 */
package com.tencent.tws.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import qrom.component.log.QRomLog;

public final class MsgListDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_MSG_LIST = "msg_list";
    private static final String DB_NAME = "msg_list.db";
    private static final int DB_VERSION = 1;
    /**
     * Static, so saves and counts from every helper instance in the process run one at a time;
     * hasMessage taking it again inside saveMessage is allowed because Java monitors are
     * reentrant.
     */
    private static Object m_lock = new Object();
    /**
     * id is the autoincrement row key; msg_id is not unique in the schema, so one msg_id can match
     * several rows.
     */
    private final static String[] mColumns = new String[] { "id", "msg_id", "msg_data" };

    public MsgListDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        //如果默认列表中一条数据都没有才开始初始化默认数据
        if (countMessages() == 0) {
            // Seed records use msgId 0, 1 and 2, with order equal to msgId.
            MsgRecord callLaterMsg = new MsgRecord(0, "稍后联系你", 0);
            saveMessage(callLaterMsg.msgId, callLaterMsg);
            MsgRecord seeYouLaterMsg = new MsgRecord(1, "待会儿见", 1);
            saveMessage(seeYouLaterMsg.msgId, seeYouLaterMsg);
            MsgRecord okMsg = new MsgRecord(2, "好的", 2);
            saveMessage(okMsg.msgId, okMsg);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MSG_LIST + " (" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "msg_id"
                + " INTEGER NOT NULL, " + "msg_data" + " TEXT" + ");");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The constructor's count opens the database and triggers this, so after the drop it sees
        // zero rows and reseeds the defaults.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MSG_LIST);
        db.execSQL("CREATE TABLE " + TABLE_MSG_LIST + " (" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "msg_id"
                + " INTEGER NOT NULL, " + "msg_data" + " TEXT" + ");");
    }

    /**
     * 先获取到Gson对象
     * 转换成Json格式的字符串
     * 新增或更新数据
     */
    private void saveMessage(long msgId, MsgRecord data) {
        ContentValues values = new ContentValues();
        values.put("msg_id", Long.valueOf(msgId));
        // Gson serializes all fields of MsgRecord, the private order included, into the stored
        // JSON text.
        values.put("msg_data", new Gson().toJson(data));
        synchronized (m_lock) {
            // 获取数据库对象
            SQLiteDatabase database = getWritableDatabase();
            // Only logged; the update-or-insert choice below rests on the separate query.
            boolean isExist = hasMessage(msgId);//判断是否存在該id的消息
            QRomLog.v("MsgListDB", "msgId = " + msgId + "-" + data.content + " , isExist = " + isExist);
            String selection = "msg_id" + "=" + msgId;
            Cursor cursor = database.query(TABLE_MSG_LIST, mColumns, selection, null, null, null, "id" + " DESC");
            boolean isDataFind = false;
            if (cursor != null) {
                isDataFind = (cursor.getCount() > 0);
                cursor.close();
            }
            // When msg_id matches, every matching row gets the new JSON; otherwise insertOrThrow
            // adds one row and throws if the insert fails.
            if (isDataFind) {
                //如果数据存在,是执行更新操作
                int effectedRow = database.update(TABLE_MSG_LIST, values, "msg_id" + "="
                        + msgId, null);
                QRomLog.v("MsgListDB", "update effected rows number = " + effectedRow);
            } else {
                //如果数据不存在早执行添加操作
                long effectedRowId = database.insertOrThrow(TABLE_MSG_LIST, null, values);
                QRomLog.v("MsgListDB", "add effected  Row Id = " + effectedRowId);
            }
            // Closed after each save, so the next getWritableDatabase call reopens the database.
            database.close();
        }
    }

    private boolean hasMessage(long msgId) {
        boolean isDataFind = false;
        boolean result;
        synchronized (m_lock) {
            SQLiteDatabase database = getWritableDatabase();
            String selection = "msg_id" + "=" + msgId;
            Cursor cursor = database.query(TABLE_MSG_LIST, mColumns, selection, null, null, null, "id" + " DESC");
            if (cursor != null) {
                isDataFind = (cursor.getCount() > 0);
                cursor.close();
            }
            result = isDataFind;
        }
        return result;
    }

    /**
     * Counts by fetching all rows and reading the cursor size, then closes the database it opened.
     */
    private int countMessages() {
        int a_number = 0;
        synchronized (m_lock) {
            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.query(TABLE_MSG_LIST, mColumns, null, null, null, null, "id" + " DESC");
            if (cursor != null) {
                a_number = cursor.getCount();
            }
            cursor.close();
            database.close();
        }
        return a_number;
    }

}
