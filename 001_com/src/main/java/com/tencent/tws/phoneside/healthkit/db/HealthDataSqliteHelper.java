/*
 * Stores health readings in one SQLite table in Health.db and tracks a delivery status for each.
 * saveAll writes a batch with status -1, getUndelivered reads back rows whose status is -1 or 0,
 * and updateDeliveryStatus moves every row from one status to another chosen by the caller. A
 * trigger deletes rows older than 30 days after each insert, and the timestamp is the primary key,
 * so there is at most one row per timestamp. The value of the last record in the latest saved
 * batch is also kept in memory.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.tws.proto.HealthData;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;

import qrom.component.log.QRomLog;

public final class HealthDataSqliteHelper extends SQLiteOpenHelper {
	/**
	 * Only gates the batch-size log line in saveAll.
	 */
	private boolean logEnabled = true;
	/**
	 * Stays -1 until saveAll gets a non-empty batch; it lives in memory only, so a new instance
	 * starts at -1 again.
	 */
	private int lastValue = -1;

	/**
	 * Column order matters: saveAll inserts with positional VALUES in the order timestamp,
	 * deviceid, healthtype, value, accuracy, deliverystatus.
	 */
	private static final String CREATE_TABLE_SQL = String.format(
			"CREATE TABLE %s (%s INTEGER PRIMARY KEY,%s STRING,%s INTEGER,%s INTEGER,%s INTEGER,%s INTEGER);",
			"health", "timestamp", "deviceid", "healthtype", "value",
			"accuracy", "deliverystatus");
	/**
	 * strftime('%s') gives seconds, so multiplying by 1000 compares against millisecond
	 * timestamps; after every insert, any row not newer than now minus 30 days is deleted, e.g. a
	 * row stamped 31 days ago goes on the next insert.
	 */
	private static final String CREATE_TRIGGER_SQL = "CREATE TRIGGER table_trigger_health AFTER INSERT ON health BEGIN DELETE FROM health WHERE timestamp NOT IN (SELECT timestamp FROM health WHERE timestamp > strftime('%s','now','-"
			+ String.valueOf(30) + " days') * 1000); END;";

	public HealthDataSqliteHelper(Context context) {
		// Schema version 2; databases made at version 1 pass through onUpgrade.
		super(context, "Health.db", null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
		db.execSQL(CREATE_TRIGGER_SQL);
		QRomLog.d("HealthStore", CREATE_TRIGGER_SQL);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		QRomLog.d("HealthStore", "HealthStore onUpgrade oldVersion:"
				+ oldVersion + " newVersion:" + newVersion);
		switch (oldVersion) {
		// Case 1 falls through to case 2, so a version-1 database gains deliverystatus with
		// default -1 and its old rows count as undelivered in getUndelivered.
		case 1:
			db.execSQL("ALTER TABLE health ADD COLUMN deliverystatus integer default -1");
		case 2:
			break;
		}
	}

	public final void saveAll(HealthDataArray healthdataarray) {
		SQLiteDatabase sqlitedatabase = getWritableDatabase();
		try {
			ArrayList list = healthdataarray.getHealthDatas();
			// A null or empty batch does nothing and opens no transaction.
			if (list != null && list.size() != 0) {
				sqlitedatabase.beginTransaction();
				// Read before any insert, so lastValue changes even if an insert later fails.
				lastValue = ((HealthData) list.get(list.size() - 1))
						.getValue();
				HealthData healthdata;
				// The body assigns healthdata and the update clause then inserts it, so each
				// record is written once, in list order; INSERT OR REPLACE lets a record with an
				// existing timestamp overwrite that row and reset its status to -1.
				for (Iterator iterator = list.iterator(); iterator
						.hasNext(); sqlitedatabase
						.execSQL(
								"INSERT OR REPLACE INTO health VALUES(?,?,?,?,?,?) ",
								new Object[] {
										Long.valueOf(healthdata.getTimestamp()),
										healthdata.getDeviceid(),
										Integer.valueOf(healthdata
												.getHealthtype()),
										Integer.valueOf(healthdata.getValue()),
										Integer.valueOf(healthdata
												.getAccuracy()),
										Integer.valueOf(-1) }))
					healthdata = (HealthData) iterator.next();

				if (logEnabled)
					QRomLog.d("HealthStore", "healthsend2weixin synchronousSaveHealth size:"
							+ list.size());
				// All inserts commit together; on SQLException the transaction ends unmarked,
				// rolling back the whole batch.
				sqlitedatabase.setTransactionSuccessful();
				sqlitedatabase.endTransaction();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			sqlitedatabase.endTransaction();
		}
	}

	public final void updateDeliveryStatus(int originDeliveryStatus,
			int newDeliveryStatus) {
		SQLiteDatabase sqlitedatabase = getWritableDatabase();
		// The status is concatenated into the SQL text as an integer.
		Cursor cursor = sqlitedatabase.rawQuery(String.format(
				"select * from health where deliverystatus ="
						+ String.valueOf(originDeliveryStatus) + ";"), null);
		if (cursor != null && cursor.getCount() != 0) {
			try {
				sqlitedatabase.beginTransaction();
				// Each matching row is rewritten with its own column values and only the status
				// changed, matched by its timestamp key.
				while (cursor.moveToNext()) {
					long timestamps = cursor.getLong(cursor
							.getColumnIndex("timestamp"));
					String deviceId = cursor.getString(cursor
							.getColumnIndex("deviceid"));
					int healthType = cursor.getInt(cursor
							.getColumnIndex("healthtype"));
					int value = cursor.getInt(cursor
							.getColumnIndex("value"));
					int accuracy = cursor.getInt(cursor
							.getColumnIndex("accuracy"));
					ContentValues contentValues = new ContentValues();
					contentValues.put("timestamp", timestamps);
					contentValues.put("deviceid", deviceId);
					contentValues.put("healthtype", healthType);
					contentValues.put("value", value);
					contentValues.put("accuracy", accuracy);
					contentValues.put("deliverystatus", newDeliveryStatus);
					sqlitedatabase.update("health", contentValues,
							"timestamp = " + timestamps, null);
				}
				sqlitedatabase.setTransactionSuccessful();
				sqlitedatabase.endTransaction();
			} catch (SQLException e) {
				e.printStackTrace();
				sqlitedatabase.endTransaction();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
	}

	public final void clearAll() {
		// Removes every row; the trigger runs only on insert, so it does not fire here.
		getWritableDatabase().delete("health", null, null);
	}

	public final HealthDataArray getUndelivered() {
		HealthDataArray healthdataarray = null;
		// -1 is the status saveAll writes and the upgrade default; rows with 0 are returned as
		// well.
		Cursor cursor = getReadableDatabase().rawQuery(
				String.format(
						"select * from health where deliverystatus = -1 or deliverystatus = 0;",
						new Object[0]), null);
		// The result is null only when the cursor is null; no matching rows gives an array with an
		// empty list.
		if (cursor != null) {
			healthdataarray = new HealthDataArray();
			ArrayList<HealthData> healthDatas = new ArrayList<HealthData>();
			try {
				while (cursor.moveToNext()) {
					long timestamps = cursor.getLong(cursor
							.getColumnIndexOrThrow("timestamp"));
					String deviceId = cursor.getString(cursor
							.getColumnIndexOrThrow("deviceid"));
					int healthType = cursor.getInt(cursor
							.getColumnIndexOrThrow("healthtype"));
					int value = cursor.getInt(cursor
							.getColumnIndexOrThrow("value"));
					int accuracy = cursor.getInt(cursor
							.getColumnIndexOrThrow("accuracy"));
					int deliveryStatus = cursor.getInt(cursor
							.getColumnIndexOrThrow("deliverystatus"));
					HealthData healthData = new HealthData();
					healthData.setTimestamp(timestamps);
					healthData.setDeviceid(deviceId);
					healthData.setHealthtype(healthType);
					healthData.setValue(value);
					healthData.setAccuracy(accuracy);
					healthData.setDeliverystatus(deliveryStatus);
					healthDatas.add(healthData);
				}

				// The list is attached only after every row is read; if reading throws, the array
				// is returned without it.
				healthdataarray.setHealthDatas(healthDatas);
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return healthdataarray;
	}

	public final int queryCurrentValue() {
		int value = 0;
		// Rows between the two DateUtil timestamps, newest first, so the first row holds the
		// latest value.
		Cursor cursor = getReadableDatabase()
				.rawQuery(
						String.format(
								"select * from health where timestamp >= %s and timestamp <= %s order by timestamp desc",
								new Object[] {
										Long.valueOf(DateUtil.getCurrentTimestamp(true)),
										Long.valueOf(DateUtil
												.getCurrentTimestamp(false)) }),
						null);
		try {
			if (cursor != null) {
				cursor.moveToFirst();
				// Returns 0 when no row falls in the range or the query fails.
				if (cursor.getCount() != 0) {
					value = cursor.getInt(cursor.getColumnIndex("value"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return value;
	}

	public final int getLastValue() {
		return lastValue;
	}
}
