/*
 * Creates and versions the SQLite file HeartRate.db, which holds one heartrate table, and offers a
 * background insert of Health readings and a newest-first read of them. onCreate builds the table
 * and an AFTER INSERT trigger, so any insert into the table also purges rows older than 30 days.
 * onUpgrade and onDowngrade reshape an older or newer file and then rerun onCreate, which relies
 * on CREATE TABLE IF NOT EXISTS to keep a table that survived. One shared instance from
 * getInstance serves all callers.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.provider.BaseColumns;

import com.tencent.tws.api.healthkit.Health;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class HeartrateDataBaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "HeartrateDataBaseHelper";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the version stored in the file, and
	 * the switch there uses that version to choose the migration.
	 */
	private static final int DATABASE_VERSION = 3;
	private static HeartrateDataBaseHelper instance = null;
	/**
	 * The format arguments must follow the placeholder order: table name, then _id as the primary
	 * key, then the nine NOT NULL columns. A freshly created table gives none of these columns a
	 * default, so every insert must supply all nine.
	 */
	private static final String CREATE_HEARTRATE = String
			.format(
					"CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY,"
							+ "%s INTEGER NOT NULL," + "%s INTEGER NOT NULL,"
							+ "%s INTEGER NOT NULL," + "%s INTEGER NOT NULL,"
							+ "%s INTEGER NOT NULL," + "%s INTEGER NOT NULL,"
							+ "%s TEXT NOT NULL," + "%s TEXT NOT NULL,"
							+ "%s INTEGER NOT NULL);",
					new Object[] { Tables.TABLE_NAME,
							HeartRateListColumns._ID,
							HeartRateListColumns.KEY_TIMESTAMP,
							HeartRateListColumns.KEY_ACCURACY,
							HeartRateListColumns.KEY_RATE,
							HeartRateListColumns.KEY_HEALTHTYPE,
							HeartRateListColumns.KEY_MOTION_TYPE,
							HeartRateListColumns.DELIVERY_STATUS,
							HeartRateListColumns.KEY_DEVICE_ID,
							HeartRateListColumns.KEY_LOCATION,
							HeartRateListColumns.KEY_VALUETYPE, });

	private static final int MAX_HEARTRATE_NUM = 300;
	/**
	 * The value is spliced into the trigger SQL as text, so the stored trigger keeps whatever
	 * value was in force when onCreate ran.
	 */
	private static final int MAX_SAVE_DAYS_NUM = 30;

	private static final String CREATE_HEARTRATE_TRIGGER = "CREATE TRIGGER "
			+ "table_size_trigger" + "_" + Tables.TABLE_NAME + " AFTER INSERT ON " + Tables.TABLE_NAME
			+ " BEGIN DELETE FROM " + Tables.TABLE_NAME + " WHERE "
			+ HeartRateListColumns._ID
			+ " NOT IN (SELECT " + HeartRateListColumns._ID + " FROM " + Tables.TABLE_NAME
			+ " ORDER BY " + HeartRateListColumns._ID + " DESC LIMIT "
			+ String.valueOf(MAX_HEARTRATE_NUM) + "); END;";

	/**
	 * Deletes every row whose timestamp is not above now minus 30 days. strftime returns seconds
	 * and the * 1000 turns the cutoff into milliseconds, so stored timestamps must be epoch
	 * milliseconds. The comparison is strict, so a row stamped exactly at the cutoff is deleted.
	 * Old rows are only removed when a new row is inserted.
	 */
	private static final String CREATE_DELETE_HEARTRATE_TRIGGER = "CREATE TRIGGER "
			+ "table_delete_trigger" + "_" + Tables.TABLE_NAME + " AFTER INSERT ON " + Tables.TABLE_NAME
			+ " BEGIN DELETE FROM " + Tables.TABLE_NAME + " WHERE "
			+ HeartRateListColumns.KEY_TIMESTAMP + " NOT IN (SELECT "
			+ HeartRateListColumns.KEY_TIMESTAMP + " FROM " + Tables.TABLE_NAME
			+ " WHERE " + HeartRateListColumns.KEY_TIMESTAMP
			+ " > strftime('%s','now','-" + String.valueOf(MAX_SAVE_DAYS_NUM)
			+ " days') * 1000" + "); END;";

	private final Context mContext;

	private HeartrateDataBaseHelper(Context context) {
		super(context, "HeartRate.db", null, DATABASE_VERSION);
		mContext = context;
	}

	/**
	 * Creates the single helper lazily with the first caller's context; contexts passed in later
	 * calls are ignored.
	 */
	public static HeartrateDataBaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new HeartrateDataBaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL(CREATE_HEARTRATE);
		db.execSQL(CREATE_DELETE_HEARTRATE_TRIGGER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		QRomLog.d(TAG, String.format("onUpgrade oldVersion=%s newVersion=%s",
				oldVersion, newVersion));
		if (db != null) {
			// Matches the stored version only. Version 1 drops the table so onCreate rebuilds it
			// empty. Version 2 keeps the rows, drops the row-count trigger and adds valuetype with
			// default 3 for existing rows. Any other version changes nothing before onCreate runs.
			switch (oldVersion) {
			default:
				break;
			case 1:
				db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_NAME + ";");
				break;
			case 2:
				db.execSQL("DROP TRIGGER " + "table_size_trigger" + "_" + Tables.TABLE_NAME + "");
				db.execSQL("ALTER TABLE " + Tables.TABLE_NAME
						+ " ADD COLUMN valuetype integer default 3");
				break;
			}
			// Runs for every old version, recreating the table if it was dropped and adding the
			// 30-day trigger.
			onCreate(db);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		QRomLog.d(TAG, String.format("onDowngrade oldVersion=%s newVersion=%s",
				oldVersion, newVersion));
		if (db != null) {
			// Any downgrade discards all stored readings, and onCreate then rebuilds the table
			// empty.
			db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_NAME + ";");
			onCreate(db);
		}
	}

	public interface Tables {

		public static final String TABLE_NAME = "heartrate";
		public static final String TRIGGER_NAME = "table_delete_trigger_heartrate";
		
	}

	public static final class HeartRateListColumns implements BaseColumns {

		public static final String KEY_TIMESTAMP = "timestamp";
		public static final String KEY_ACCURACY = "accuracy";
		public static final String KEY_RATE = "value";
		public static final String KEY_HEALTHTYPE = "type";
		public static final String KEY_MOTION_TYPE = "motionType";
		public static final String DELIVERY_STATUS = "deliverystatus";
		public static final String KEY_DEVICE_ID = "deviceid";
		public static final String KEY_LOCATION = "location";
		public static final String KEY_VALUETYPE = "valuetype";

	}

	/**
	 * Called on the main thread through onPostExecute once a save task has finished its inserts.
	 */
	public interface Callback {
		public void inserted();
	}

	private final class SaveHeartRateTask extends AsyncTask<Health, Void, Void> {

		private Callback mCallback;

		public SaveHeartRateTask(Callback callback) {
			mCallback = callback;
		}

		@Override
		protected Void doInBackground(Health... params) {
			// saveHeartRate passes a single reading. A null reading writes nothing but still lets
			// onPostExecute fire the callback. insertOrThrow lets a failed insert escape the task.
			for (int i = 0; i < params.length; i++) {
				Health health = params[i];
				if (health != null) {
					ContentValues values = new ContentValues();
					values.put(HeartRateListColumns.KEY_TIMESTAMP,
							health.getTimestamp());
					values.put(HeartRateListColumns.KEY_ACCURACY,
							health.getAccuracy());
					values.put(HeartRateListColumns.KEY_RATE, health.getValue());
					// Health carries no type, motion, device, location or value type, so the NOT
					// NULL columns get the values of a fresh HealthDataEx, the unsent status and the
					// location placeholder that HeartrateProviderManager stores.
					values.put(HeartRateListColumns.KEY_HEALTHTYPE, 0);
					values.put(HeartRateListColumns.KEY_MOTION_TYPE, 0);
					values.put(HeartRateListColumns.DELIVERY_STATUS, -1);
					values.put(HeartRateListColumns.KEY_DEVICE_ID, "");
					values.put(HeartRateListColumns.KEY_LOCATION, "none");
					values.put(HeartRateListColumns.KEY_VALUETYPE, 3);
					SQLiteDatabase db = getWritableDatabase();

					db.insertOrThrow(Tables.TABLE_NAME, null, values);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mCallback != null) {
				mCallback.inserted();
			}
		}

	}

	public void saveHeartRate(Health heatrate, HeartrateDataBaseHelper.Callback callback) {
		new SaveHeartRateTask(callback).execute(heatrate);
	}

	/**
	 * Returns at most sum readings, newest timestamp first, rebuilt from timestamp, accuracy and
	 * value only. For example, sum 5 on a table of 3 rows gives 3, and sum 0 gives an empty list.
	 */
	public ArrayList<Health> getHeartRateHistory(int sum) {
		Cursor c = null;
		ArrayList<Health> params = new ArrayList<Health>();
		try {
			SQLiteDatabase db = getReadableDatabase();
			c = db.query(Tables.TABLE_NAME, null, null, null, null, null,
					HeartRateListColumns.KEY_TIMESTAMP + " DESC", String.format(
							"%d", sum));

			Health healthData = null;
			while (c.moveToNext()) {
				long timestamp = c
						.getLong(c
								.getColumnIndexOrThrow(HeartRateListColumns.KEY_TIMESTAMP));
				int accuracy = c
						.getInt(c
								.getColumnIndexOrThrow(HeartRateListColumns.KEY_ACCURACY));
				int rate = c.getInt(c
						.getColumnIndexOrThrow(HeartRateListColumns.KEY_RATE));
				healthData = new Health();
				healthData.setTimestamp(timestamp);
				healthData.setAccuracy(accuracy);
				healthData.setValue(rate);
				params.add(healthData);
			}
		} catch (Exception e) {
			// 查询失败时返回已读取的数据
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return params;
	}

}
