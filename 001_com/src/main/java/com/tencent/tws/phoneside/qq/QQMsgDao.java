/*
 * Stores QQ messages in the SQLite table QQ_MSG, reached through the DBHelper singleton. insertMsg
 * writes one MessageItem row. getByMsgId rebuilds a QQMessageItem from the first row with a given
 * msg_id, and updateMediaPath rewrites that column. hasDuplicateMsgId and getMsgIds report which
 * ids are already stored. The query methods catch exceptions, log them and return false, an empty
 * list or null, and close their cursor in finally.
 */
package com.tencent.tws.phoneside.qq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.tencent.mobileqq.openapi.sdk.MessageItem;
import com.tencent.tws.proto.QQMessageItem;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class QQMsgDao {
    private static final String TAG = "QQ.PHONE_DM.QQMsgDao";
    private Context mContext;
    private DBHelper mDbHelper;
    private static QQMsgDao sInstance;

    private QQMsgDao(Context context){
        mContext = context;
        mDbHelper = DBHelper.getInstance(mContext);
    }

    /**
     * Synchronized lazy singleton; the context of the first call is kept for the life of the
     * instance.
     */
    public synchronized static QQMsgDao getInstance(Context context){
        if(sInstance == null){
            sInstance = new QQMsgDao(context);
        }
        return sInstance;
    }
    /**
     * Returns the row id from DBHelper.insert. The table has no unique constraint on msg_id, so
     * nothing here stops a duplicate; hasDuplicateMsgId is the query for that.
     */
    public long insertMsg(MessageItem msgItem){
        ContentValues cv = new ContentValues();
        cv.put(MsgMetaData.COLUMNS_STR_UIN, msgItem.uin);
        cv.put(MsgMetaData.COLUMNS_INT_UIN_TYPE, msgItem.uinType);
        cv.put(MsgMetaData.COLUMNS_INT_MSG_TYPE, msgItem.msgType);
        cv.put(MsgMetaData.COLUMNS_STR_MSG_ID, msgItem.msgId);
        cv.put(MsgMetaData.COLUMNS_INT_IS_SEND_FROM_LOCAL, msgItem.isSendFromLocal);
        cv.put(MsgMetaData.COLUMNS_STR_MSG_CONTENT,msgItem.msgContent);
        cv.put(MsgMetaData.COLUMNS_STR_MEDIA_PATH,msgItem.mediaPath);
        cv.put(MsgMetaData.COLUMNS_INT_MEDIA_STATUS,msgItem.mediaStatus);

        return mDbHelper.insert(MsgMetaData.TABLE_NAME,null,cv);
    }

    /**
     * True only when a row with this msg_id exists and the first such row has an _id above zero;
     * errors give false.
     */
    public boolean hasDuplicateMsgId(String msgId){
        boolean result = false;
        String where = MsgMetaData.COLUMNS_STR_MSG_ID + " = ?";
        String [] whereArgs = new String[1];
        whereArgs[0] = msgId;
        Cursor cursor = null;

        try {
            cursor = mDbHelper.query(MsgMetaData.TABLE_NAME, null, where, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                int localId = cursor.getInt(cursor.getColumnIndex(MsgMetaData.COLUMNS_INT_ID));
                if(localId >0 ){
                    result = true;
                }
            }
        } catch (Exception e) {
            QRomLog.e(TAG+".hasDuplicateMsgId()", e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns msg_id of every row in cursor order, nulls and repeats included; an empty table or a
     * failed query gives an empty list.
     */
    public ArrayList<String> getMsgIds(){
        ArrayList<String> result = new ArrayList<String>();

        Cursor cursor = null;
        try {
            cursor = mDbHelper.query(MsgMetaData.TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String msgid = cursor.getString(cursor.getColumnIndex(MsgMetaData.COLUMNS_STR_MSG_ID));
                    result.add(msgid);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            QRomLog.e(TAG+".getMsgIds()", e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads only the first matching row and returns null when there is none or the query fails.
     * sampleRate has no column, so it is never set here; sendMediaMsgFile sets it after decoding.
     */
    public QQMessageItem getByMsgId(String msgId){
        QQMessageItem result = null;
        DBHelper dbHelper = DBHelper.getInstance(mContext);
        String where = MsgMetaData.COLUMNS_STR_MSG_ID + " = ?";
        String [] whereArgs = new String[1];
        whereArgs[0] = msgId;

        Cursor cursor = null;
        try {
            cursor = dbHelper.query(MsgMetaData.TABLE_NAME, null, where, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String uin = cursor.getString(cursor.getColumnIndex(MsgMetaData.COLUMNS_STR_UIN));
                int uinType = cursor.getInt(cursor.getColumnIndex(MsgMetaData.COLUMNS_INT_UIN_TYPE));
                int msgType = cursor.getInt(cursor.getColumnIndex(MsgMetaData.COLUMNS_INT_MSG_TYPE));
                int isSendFromLocal = cursor.getInt(cursor.getColumnIndex(MsgMetaData.COLUMNS_INT_IS_SEND_FROM_LOCAL));
                String msgContent = cursor.getString(cursor.getColumnIndex(MsgMetaData.COLUMNS_STR_MSG_CONTENT));
                String mediaPath = cursor.getString(cursor.getColumnIndex(MsgMetaData.COLUMNS_STR_MEDIA_PATH));
                int mediaState = cursor.getInt(cursor.getColumnIndex(MsgMetaData.COLUMNS_INT_MEDIA_STATUS));

                result = new QQMessageItem();
                result.uin = uin;
                result.uinType = uinType;
                result.msgType = msgType;
                // Taken from the argument instead of the cursor; the where clause makes them
                // equal.
                result.msgId = msgId;
                result.isSendFromLocal = isSendFromLocal;
                result.msgContent = msgContent;
                result.mediaPath = mediaPath;
                result.mediaStatus = mediaState;
            }
        } catch (Exception e) {
            QRomLog.e(TAG+".queryContacts()", e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Rewrites media_path on every row with this msg_id; the affected count is only logged, and
     * unlike the queries any exception is not caught here.
     */
    public void updateMediaPath(String msgId , String mediaPath){
        QRomLog.d(TAG+".updateMediaPath", "msgId:"+msgId+"|mediaPath:"+mediaPath);
        DBHelper dbHelper = DBHelper.getInstance(mContext);
        String where = MsgMetaData.COLUMNS_STR_MSG_ID + " = ?";
        String [] whereArgs = new String[1];
        whereArgs[0] = msgId;

        ContentValues cv = new ContentValues();
        cv.put(MsgMetaData.COLUMNS_STR_MEDIA_PATH, mediaPath);
        int count = dbHelper.update(MsgMetaData.TABLE_NAME, cv, where, whereArgs);

        QRomLog.d(TAG+".updateMediaPath", "count:"+count);
    }


    /**
     * Table and column names shared by every query above; they must match CREATE_TABLE_SQL.
     */
    public class MsgMetaData{
        public static final String TABLE_NAME = "QQ_MSG";

        public static final String COLUMNS_INT_ID = "_id";

        public static final String COLUMNS_STR_UIN = "uin";
        public static final String COLUMNS_INT_UIN_TYPE = "uin_type";
        public static final String COLUMNS_INT_MSG_TYPE = "msg_type";
        public static final String COLUMNS_STR_MSG_ID = "msg_id";
        public static final String COLUMNS_INT_IS_SEND_FROM_LOCAL = "is_send_from_local";
        public static final String COLUMNS_STR_MSG_CONTENT = "msg_content";
        public static final String COLUMNS_STR_MEDIA_PATH = "media_path";
        public static final String COLUMNS_INT_MEDIA_STATUS = "media_status";


        /**
         * "_id INTEGER PRIMARY KEY" makes _id SQLite's rowid alias, so the id returned by
         * insertMsg equals the row's _id and is positive for an inserted row.
         */
        public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS QQ_MSG (" +
                "_id INTEGER PRIMARY KEY " +
                ", uin TEXT " +
                ", uin_type INTEGER " +
                ", msg_type INTEGER " +
                ", msg_id TEXT " +
                ", is_send_from_local INTEGER " +
                ", msg_content TEXT "+
                ",media_path TEXT "+
                ",media_status INTEGER "+
                ");";

    }
}
