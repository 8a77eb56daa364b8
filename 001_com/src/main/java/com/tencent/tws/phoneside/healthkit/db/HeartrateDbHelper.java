/*
 * Opens HeartRate.db at schema version 3 with one heartrate table keyed by _id, holding timestamp,
 * accuracy, value, type, motion type, delivery status, device id, location and value type.
 * getInstance returns one shared helper, built on the first call. An insert trigger deletes rows
 * more than 30 days old. The upgrade and downgrade paths both rebuild the schema through onCreate,
 * so the table is created with IF NOT EXISTS to allow running it on an existing table.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import qrom.component.log.QRomLog;

public final class HeartrateDbHelper extends SQLiteOpenHelper {
	private static HeartrateDbHelper instance = null;

	private static final String CREATE_TABLE_SQL = String
			.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY,%s INTEGER NOT NULL,%s INTEGER NOT NULL,%s INTEGER NOT NULL,%s INTEGER NOT NULL,%s INTEGER NOT NULL,%s INTEGER NOT NULL,%s TEXT NOT NULL,%s TEXT NOT NULL,%s INTEGER NOT NULL);",
					"heartrate", "_id", "timestamp", "accuracy", "value",
					"type", "motionType", "deliverystatus", "deviceid",
					"location", "valuetype");

	private static final String CREATE_TRIGGER_SQL;

	static {
		// Size-limit trigger of older versions; it is dropped on upgrade and no longer created
		String sizeTriggerSql = "CREATE TRIGGER table_size_trigger_heartrate AFTER INSERT ON heartrate BEGIN DELETE FROM heartrate WHERE _id NOT IN (SELECT _id FROM heartrate ORDER BY _id DESC LIMIT "
				+ String.valueOf(300) + "); END;";
		// Keeps only rows whose millisecond timestamp falls within the last 30 days.
		CREATE_TRIGGER_SQL = "CREATE TRIGGER table_delete_trigger_heartrate AFTER INSERT ON heartrate BEGIN DELETE FROM heartrate WHERE timestamp NOT IN (SELECT timestamp FROM heartrate WHERE timestamp > strftime('%s','now','-"
				+ String.valueOf(30) + " days') * 1000); END;";
	}

	public static HeartrateDbHelper getInstance(Context context) {
		// Only the first caller's context is used; later contexts are ignored.
		if (instance == null) {
			instance = new HeartrateDbHelper(context);
		}
		return instance;
	}

	private HeartrateDbHelper(Context context) {
		super(context, "HeartRate.db", null, 3);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
		db.execSQL(CREATE_TRIGGER_SQL);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		QRomLog.d("HeartrateDataBaseHelper", String.format(
				"onUpgrade oldVersion=%s newVersion=%s", oldVersion,
				newVersion));
		if (db != null) {
			switch (oldVersion) {
			case 1:
				// From version 1 all heart-rate data is dropped; SQLite drops the table's triggers
				// with it, and onCreate rebuilds both.
				db.execSQL("DROP TABLE IF EXISTS heartrate;");
				break;
			case 2:
				// From version 2 the 300-row trigger goes and valuetype is added, existing rows
				// getting 3.
				db.execSQL("DROP TRIGGER table_size_trigger_heartrate");
				db.execSQL("ALTER TABLE heartrate ADD COLUMN valuetype integer default 3");
				break;
			default:
				break;
			}
			// Runs for every old version; table creation does nothing when the table already
			// exists, so this mainly adds the 30-day trigger.
			onCreate(db);
		}
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		QRomLog.d("HeartrateDataBaseHelper", String.format(
				"onDowngrade oldVersion=%s newVersion=%s", oldVersion,
				newVersion));
		if (db != null) {
			// Any downgrade discards every heart-rate row before the schema is rebuilt.
			db.execSQL("DROP TABLE IF EXISTS heartrate;");
			onCreate(db);
		}
	}
}
