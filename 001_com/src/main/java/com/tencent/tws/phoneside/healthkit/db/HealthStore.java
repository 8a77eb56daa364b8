/*
 * Keeps health readings in a local SQLite table keyed by timestamp, where each row holds a device
 * id, type, value, accuracy and delivery status. Batches arrive as HealthDataArray, either through
 * an AsyncTask that reports back via Callback or on the caller's thread, and both paths use INSERT
 * OR REPLACE, so a reading with an existing timestamp overwrites the old row. A trigger prunes old
 * rows after every insert. New rows start at delivery status -1, getAllNotSendHealthData picks
 * rows at -1 or 0, and the two update methods move rows to other states. The read methods rebuild
 * HealthData objects through getDataFromCursor.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.tencent.tws.proto.HealthData;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/************************************************************************/
/* 健康数据表，DB Store                                                    */
/************************************************************************/
public class HealthStore extends SQLiteOpenHelper {
    private static final String TAG = "HealthStore";
    private static final String DATABASE_FILE = "Health.db";
    private static final int VERSION = 2;
    private static final String TABLE_NAME = "health";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_DEVICE_ID = "deviceid";
    private static final String KEY_HEALTH_TYPE = "healthtype";
    private static final String KEY_VALUE = "value";
    private static final String KEY_ACCURACY = "accuracy";
    private static final String KEY_DELIVERY_STATUS = "deliverystatus";
    /**
     * Timestamp is the primary key, so the table holds at most one row per timestamp; INSERT OR
     * REPLACE in the save methods depends on this to overwrite rather than duplicate.
     */
    private static final String CREATE_HEALTH_TABLE = String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY,%s STRING,%s INTEGER,%s INTEGER,%s INTEGER,%s INTEGER);",
            TABLE_NAME, KEY_TIMESTAMP, KEY_DEVICE_ID, KEY_HEALTH_TYPE, KEY_VALUE, KEY_ACCURACY, KEY_DELIVERY_STATUS);
    private static final String DROP_HEALTH_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    private static final String TRIGGER_NAME = "table_trigger_" + TABLE_NAME;
    /**
     * Status written for freshly saved rows and used as the column default when a version 1 table
     * is upgraded; getAllNotSendHealthData treats it, along with 0, as unsent.
     */
    private static final int INIT_DELIVERY_STATUS = -1;
    /**
     * After each insert, deletes every row whose timestamp is not later than now minus 30 days.
     * Timestamps are milliseconds, so strftime's seconds are multiplied by 1000. The '%s' is
     * concatenated text that never passes through String.format, so it reaches SQLite as
     * strftime's seconds-since-epoch format. A row stamped 31 days ago goes at the next insert;
     * one from 29 days ago stays.
     */
    private static final String CREATE_HEALTH_TRIGGER = "CREATE TRIGGER "
            + TRIGGER_NAME
            + " AFTER INSERT ON "
            + TABLE_NAME
            + " BEGIN DELETE FROM "
            + TABLE_NAME
            + " "
            + "WHERE "
            + KEY_TIMESTAMP
            + " NOT IN (SELECT "
            + KEY_TIMESTAMP
            + " FROM "
            + TABLE_NAME
            + " WHERE "
            + KEY_TIMESTAMP
            + " > strftime('%s','now','-"
            + String.valueOf(30) + " days') * 1000); END;";
    
    private boolean isDebug = true;

    /**
     * Value of the last record in the latest non-empty batch given to synchronousSaveHealth. It is
     * held only in memory, starts at -1 and is never set by saveHealth.
     */
    private int mCurrentStep=-1;

    /**
     * Called on the main thread after a saveHealth batch ends, also when its transaction was
     * rolled back after an SQLException.
     */
    public interface Callback {
        public void inserted();
    }

    /**
     * SQLiteOpenHelper opens Health.db lazily, and onCreate or onUpgrade runs on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public HealthStore(Context context) {
        super(context, DATABASE_FILE, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_HEALTH_TABLE);
        db.execSQL(CREATE_HEALTH_TRIGGER);
        QRomLog.d(TAG, CREATE_HEALTH_TRIGGER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        QRomLog.d(TAG, "HealthStore onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
        // A version 1 table lacks the delivery status column. Adding it with default -1 marks
        // every existing row as unsent. Any other old version is left unchanged.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + KEY_DELIVERY_STATUS + " integer default " + INIT_DELIVERY_STATUS);
        }
    }

    public void saveHealth(Callback callback, HealthDataArray array) {
        new SaveHealthTask(callback).execute(array);
    }

    private final class SaveHealthTask extends AsyncTask<HealthDataArray, Void, Void> {
        private Callback mCallback;
        SQLiteDatabase db = null;

        public SaveHealthTask(Callback callback) {
            mCallback = callback;
            // Opens the database on the thread that builds the task, so any first-time create or
            // upgrade happens there, not in doInBackground.
            db = getWritableDatabase();
        }

        @Override
        protected Void doInBackground(HealthDataArray... datas) {
            try {
                // Values bind by position in table order: timestamp, deviceid, healthtype, value,
                // accuracy, deliverystatus. Unlike synchronousSaveHealth, each record keeps its
                // own delivery status.
                String sql = "INSERT OR REPLACE INTO " + TABLE_NAME + " VALUES(?,?,?,?,?,?) ";
                // One transaction covers every record of every array, so an SQLException on any
                // row rolls back the whole batch.
                db.beginTransaction();
                for (int i = 0; i < datas.length; i++) {
                    HealthDataArray array = datas[i];
                    ArrayList<HealthData> d = array.getHealthDatas();
                    for (HealthData h : d) {
                        db.execSQL(sql, new Object[] {
                                h.getTimestamp(), h.getDeviceid(), h.getHealthtype(), h.getValue(),
                                h.getAccuracy(), h.getDeliverystatus()
                        });
                    }
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (SQLException e) {
                e.printStackTrace();
                db.endTransaction();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (mCallback != null) {
                mCallback.inserted();
            }
        }
    }

    /***
     * 保存最新的数据到本地DB库
     *
     * @param datas
     */
    public void synchronousSaveHealth(HealthDataArray datas) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ArrayList<HealthData> arr = datas.getHealthDatas();
            // A null or empty list returns before any transaction starts and leaves mCurrentStep
            // unchanged.
            if(arr==null||arr.size()==0)
                return;

            String sql = "INSERT OR REPLACE INTO " + TABLE_NAME + " VALUES(?,?,?,?,?,?) ";
            db.beginTransaction();

            // 保存最新的步数
            mCurrentStep=arr.get(arr.size()-1).getValue();

            for (HealthData h : arr) {
                // Delivery status is forced to -1 whatever the record holds, so a row that
                // replaces an already sent one becomes unsent again.
                db.execSQL(sql, new Object[] {
                        h.getTimestamp(), h.getDeviceid(), h.getHealthtype(),
                        h.getValue(), h.getAccuracy(), INIT_DELIVERY_STATUS
                });
            }
            if (isDebug) {
                QRomLog.d(TAG, "healthsend2weixin synchronousSaveHealth size:"
                        + arr.size());
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLException e) {
            e.printStackTrace();
            db.endTransaction();
        }
    }
    
    /**
     * 更新指定发送状态的步数数据状态到指定发送状态
     * 
     * @param fromTag 从指定发送状态，发送状态见 {@link #INIT_DELIVERY_STATUS}
     * @param toTag 更新为指定发送状态，发送状态见 {@link #INIT_DELIVERY_STATUS}
     */
    public void updateHealthDataDeliveryStatus(int fromTag, int toTag) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = null;
        String where = null;
        String sql = String.format("select * from " + TABLE_NAME + " where "
                + KEY_DELIVERY_STATUS + " =" + String.valueOf(fromTag) + ";");
        c = db.rawQuery(sql, null);
        // No rows with status fromTag (for example fromTag -1 when nothing is pending): close the
        // cursor and return before opening a transaction.
        if (c == null || c.getCount() == 0) {
            if (c != null) {
                c.close();
            }
            return;
        }
        try {
            db.beginTransaction();
            while (c.moveToNext()) {
                long timestamp = c.getLong(c.getColumnIndex(KEY_TIMESTAMP));
                String deviceid = c.getString(c.getColumnIndex(KEY_DEVICE_ID));
                int healthtype = c.getInt(c.getColumnIndex(KEY_HEALTH_TYPE));
                int value = c.getInt(c.getColumnIndex(KEY_VALUE));
                int accuray = c.getInt(c.getColumnIndex(KEY_ACCURACY));
                ContentValues values = new ContentValues();
                values.put(KEY_TIMESTAMP, timestamp);
                values.put(KEY_DEVICE_ID, deviceid);
                values.put(KEY_HEALTH_TYPE, healthtype);
                values.put(KEY_VALUE, value);
                values.put(KEY_ACCURACY, accuray);
                values.put(KEY_DELIVERY_STATUS, toTag);
                where = KEY_TIMESTAMP + " = " + timestamp;
                db.update(TABLE_NAME, values, where, null);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLException e) {
            e.printStackTrace();
            db.endTransaction();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Moves only the given records from fromTag to toTag. A row matches by timestamp and value, so
     * a row that a newer save replaced keeps its status.
     */
    public void updateHealthDataDeliveryStatus(HealthDataArray datas, int fromTag, int toTag) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DELIVERY_STATUS, toTag);
        // One update per record with no surrounding transaction, so a failure partway keeps the
        // earlier moves. A record at timestamp T with value 120, whose row now holds 150, matches
        // nothing and stays at fromTag.
        for (HealthData h : datas.getHealthDatas()) {
            db.update(TABLE_NAME, values, KEY_TIMESTAMP + " = ? and " + KEY_VALUE + " = ? and " + KEY_DELIVERY_STATUS + " = ?",
                    new String[] { String.valueOf(h.getTimestamp()), String.valueOf(h.getValue()), String.valueOf(fromTag) });
        }
    }

    public void clearTableData() {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    /**
     * 获取所有没有发送的步数数据
     * 
     * @return
     */
    public HealthDataArray getAllNotSendHealthData() {
        HealthDataArray datas = null;
        Cursor c = null;
        SQLiteDatabase db = getReadableDatabase();
        // Rows at status -1 or 0 count as unsent; any other status is left out.
        String sql = String.format("select * from " + TABLE_NAME + " where " + KEY_DELIVERY_STATUS
                + " = " + INIT_DELIVERY_STATUS + " or " + KEY_DELIVERY_STATUS + " = 0;");
        c = db.rawQuery(sql, null);
        // Only a null cursor yields null. No matching rows give an array holding an empty list.
        if (c == null) {
            return datas;
        }
        datas = new HealthDataArray();
        ArrayList<HealthData> array = new ArrayList<HealthData>();
        try {
            while (c.moveToNext()) {
                HealthData h = getDataFromCursor(c);
                array.add(h);
            }
            // If reading a row throws, this line is skipped and the returned array gets no rows
            // from this query.
            datas.setHealthDatas(array);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return datas;
    }

    /**
     * 获取今日最新步数
     * @return
     */
    public int getTodayStep(){
            SQLiteDatabase db = getReadableDatabase();
            // Selects rows between the two DateUtil.getCurrentTimestamp bounds, newest first, so
            // the result is the latest reading in that range, not a total. No rows give 0.
            String sql = String.format("select * from " + TABLE_NAME + " where " + KEY_TIMESTAMP
                    + " >= %s and " + KEY_TIMESTAMP + " <= %s order by " + KEY_TIMESTAMP
                    + " desc", DateUtil.getCurrentTimestamp(true),
                    DateUtil.getCurrentTimestamp(false));
            Cursor c=db.rawQuery(sql,null);
            int step=0;
            if(c!=null){
                try {
                    c.moveToFirst();

                    if(c.getCount()==0){
                        step=0;
                    }else{
                        step=c.getInt(c.getColumnIndex("value"));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if(c!=null)
                        c.close();
                }
            }

            return step;
    }

    /**
     * 获取全部步数数据
     *
     * @return
     */
    public HealthDataArray getHealthData(int maxPre) {
        HealthDataArray array = new HealthDataArray();
        ArrayList<HealthData> data = new ArrayList<HealthData>();
        Cursor c = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Reads every row with no filter, limit or ordering.
            c = db.query(TABLE_NAME, null, null, null, null, null, null);
            while (c.moveToNext()) {
                HealthData h = getDataFromCursor(c);
                data.add(h);
            }
            array.setHealthDatas(data);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return array;
    }

    public HealthData getHealthDataSomeDay(long timestamp) {
        HealthData healthData = null;
        Cursor c = null;
        // Sums value over the rows whose millisecond timestamp falls on the same local calendar
        // day as the given one. For example, rows of 300 and 500 give 800. The other columns are
        // bare in the aggregate, so SQLite takes them from one of that day's rows. Aliasing the
        // sum as value lets getDataFromCursor read it. A day with no rows leaves the result null.
        String sql = "SELECT " + KEY_TIMESTAMP + "," + KEY_DEVICE_ID + "," + KEY_HEALTH_TYPE + ",SUM("
                + KEY_VALUE + ") as value," + KEY_ACCURACY + "," + KEY_DELIVERY_STATUS + " FROM " + TABLE_NAME + " WHERE "
                + "date(" + KEY_TIMESTAMP + " / 1000, 'unixepoch','localtime')=date(" + timestamp + " / 1000, 'unixepoch','localtime')"
                + " GROUP BY date(" + KEY_TIMESTAMP + " / 1000, 'unixepoch','localtime')";
        try {
            SQLiteDatabase db = getReadableDatabase();
            c = db.rawQuery(sql, null);
            if (c.moveToNext()) {
                healthData = getDataFromCursor(c);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return healthData;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. Callers
     * catch Exception, so such a failure ends their read.
     */
    private HealthData getDataFromCursor(Cursor c) throws Exception {
        long timestamp = c.getLong(c.getColumnIndexOrThrow(KEY_TIMESTAMP));
        String deviceid = c.getString(c.getColumnIndexOrThrow(KEY_DEVICE_ID));
        int healthtype = c.getInt(c.getColumnIndexOrThrow(KEY_HEALTH_TYPE));
        int value = c.getInt(c.getColumnIndexOrThrow(KEY_VALUE));
        int accuracy = c.getInt(c.getColumnIndexOrThrow(KEY_ACCURACY));
        int deliverystatus = c.getInt(c.getColumnIndexOrThrow(KEY_DELIVERY_STATUS));
        HealthData h = new HealthData();
        h.setTimestamp(timestamp);
        h.setDeviceid(deviceid);
        h.setHealthtype(healthtype);
        h.setValue(value);
        h.setAccuracy(accuracy);
        h.setDeliverystatus(deliverystatus);
        return h;
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }


}
