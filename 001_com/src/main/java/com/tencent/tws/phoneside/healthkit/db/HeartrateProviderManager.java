/*
 * Stores heart-rate records from HealthDataExArray batches in the heartrate table through
 * HeartrateContentProvider and tracks each record's delivery status. synchronousSaveHeartRate
 * hands a batch to SaveHeartRateTask. Its background step calls insertOneHealthData, which writes
 * every record with status -1, and its main-thread step calls the callback. The two
 * updateHeartRateDataDeliveryStatus overloads change status values: one for every row with a given
 * status, one for listed records only. getAllNotSendHeartRateData reads rows still at -1 or 0, the
 * other readers return recent rows by count or by day range, and clearTableData empties the table
 * through HeartrateDataBaseHelper instead of the provider.
 */
package com.tencent.tws.phoneside.healthkit.db;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthDataExArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

import qrom.component.log.QRomLog;

/**
 * 通过Heartrate ContentProvider实现心率数据的数据库操作
 * 
 * 处理Heartrate ContentProvider的delivery status
 */
public class HeartrateProviderManager {
	private final static String TAG = "HeartrateProviderManager";

	/**
	 * Status that every inserted row starts with; getAllNotSendHeartRateData counts it, together
	 * with 0, as not yet delivered.
	 */
	private static final int INIT_DELIVERY_STATUS = -1;
	private static HeartrateProviderManager instance = null;
	/**
	 * Context from the first getInstance call, used for every ContentResolver lookup.
	 */
	private Context mContext;

	public interface Callback {
		public void inserted();
	}

	/**
	 * Runs insertOneHealthData off the main thread, then reports completion on the main thread
	 * through the callback, which may be null.
	 */
	private final class SaveHeartRateTask extends
			AsyncTask<HealthDataExArray, Void, Void> {

		private Callback mCallback;

		public SaveHeartRateTask(Callback callback) {
			mCallback = callback;
		}

		@Override
		protected Void doInBackground(HealthDataExArray... params) {
			insertOneHealthData(params);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mCallback != null) {
				mCallback.inserted();
			}
		}

	}

	public static HeartrateProviderManager getInstance(Context context) {
		if (instance == null) {
			instance = new HeartrateProviderManager(context);
		}
		return instance;
	}

	private HeartrateProviderManager(Context context) {
		mContext = context;
	}

	/**
	 * Returns at once, and the insert happens later on the AsyncTask executor. A null batch is
	 * ignored and the callback is never called.
	 */
	public void synchronousSaveHeartRate(HealthDataExArray heartrates,
			HeartrateProviderManager.Callback callback) {
		QRomLog.w(TAG, "synchronousSaveHeartRate ");
		if (heartrates != null) {
			HealthDataExArray[] healthArrays = { heartrates };
			new SaveHeartRateTask(callback).execute(healthArrays);
		}
	}

	/**
	 * Builds one batch per HealthDataExArray and applies it to the provider under authority
	 * heartrate_list. Null records are skipped, and location is always stored as none. A failing
	 * batch is printed and the loop moves on to the next array, so earlier arrays stay written.
	 * Each array's list must be non-null because it is iterated directly.
	 */
	private void insertOneHealthData(HealthDataExArray... heartratesArray) {
		ContentResolver cr = mContext.getContentResolver();

		for (int i = 0; i < heartratesArray.length; i++) {
			HealthDataExArray heartrates = heartratesArray[i];
			ArrayList<HealthDataEx> healthDatasExs = heartrates
					.getHealthDatasEx();
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (HealthDataEx h : healthDatasExs) {
				if (h != null) {
					ContentValues values = new ContentValues();
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP,
									h.getTimestamp());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_ACCURACY,
									h.getAccuracy());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_RATE,
									h.getValue());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_HEALTHTYPE,
									h.getHealthtype());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_MOTION_TYPE,
									h.getMotiontype());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS,
									INIT_DELIVERY_STATUS);
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_DEVICE_ID,
									h.getDeviceid());
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_LOCATION,
							"none");
					values.put(HeartrateDataBaseHelper.HeartRateListColumns.KEY_VALUETYPE,h.getRateValueType());
					// Allows the provider to yield its transaction after this insert when it
					// supports that, so a long batch need not block the database for its whole
					// run.
					ops.add(ContentProviderOperation
							.newInsert(HeartrateContentProvider.CONTENT_URI)
							.withValues(values).withYieldAllowed(true).build());
				}
			}
			try {
				cr.applyBatch("heartrate_list", ops);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 将deliver状态为local的数据更新为aim，不做任何上传操作
	 * */
	public void updateHeartRateDataDeliveryStatus(int local, int aim) {
		ContentResolver cr = mContext.getContentResolver();
		// The status is spliced into the selection as a number, so every row with exactly that
		// status is selected. For example, local -1 with aim 0 moves all freshly inserted rows to
		// 0.
		String selection = HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS
				+ " = " + local;
		Cursor cursor = null;
		try {
			cursor = cr.query(HeartrateContentProvider.CONTENT_URI, null,
					selection, null, null);
			if (cursor == null) {
				return;
			}
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			// Each update is keyed by _id alone, so a row whose status changes between this query
			// and the batch is still set to aim.
			while (cursor.moveToNext()) {
				int heartRateId = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns._ID));
				ops.add(ContentProviderOperation
						.newUpdate(HeartrateContentProvider.CONTENT_URI)
						.withSelection(
								HeartrateDataBaseHelper.HeartRateListColumns._ID
										+ " = ?",
								new String[] { String.valueOf(heartRateId) })
						.withValue(
								HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS,
								aim).withYieldAllowed(true).build());
			}
			cr.applyBatch("heartrate_list", ops);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Moves only the given records from status local to aim. A row matches by timestamp and
	 * value, so rows saved after the given ones were read keep their status. A failed batch is
	 * only logged.
	 * */
	public void updateHeartRateDataDeliveryStatus(HealthDataExArray heartrates, int local, int aim) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// heartrates and its list must be non-null. Two records with the same timestamp and value
		// both match the first update; when aim differs from local, the second update then finds
		// no row left at local and changes nothing.
		for (HealthDataEx h : heartrates.getHealthDatasEx()) {
			ops.add(ContentProviderOperation
					.newUpdate(HeartrateContentProvider.CONTENT_URI)
					.withSelection(
							HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP + " = ? and "
									+ HeartrateDataBaseHelper.HeartRateListColumns.KEY_RATE + " = ? and "
									+ HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS + " = ?",
							new String[] { String.valueOf(h.getTimestamp()), String.valueOf(h.getValue()), String.valueOf(local) })
					.withValue(HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS, aim)
					.withYieldAllowed(true).build());
		}
		try {
			mContext.getContentResolver().applyBatch("heartrate_list", ops);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得最近 sum 条数据
	 * */
	public ArrayList<HealthDataEx> getHeartRateHistory(int sum) {
		ContentResolver cr = mContext.getContentResolver();
		HealthDataExArray heartrates = new HealthDataExArray();
		ArrayList<HealthDataEx> params = new ArrayList<HealthDataEx>();
		Cursor cursor = null;
		try {
			// The row limit travels inside the sort-order string as timestamp DESC limit sum
			// offset 0, so it only takes effect if the provider puts sortOrder last in its SQL.
			// Sum 10 asks for the 10 newest rows.
			cursor = cr
					.query(HeartrateContentProvider.CONTENT_URI,
							null,
							null,
							null,
							HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP
									+ " DESC limit " + sum + " offset 0");

			// A null cursor returns null, while a query that throws returns the list gathered so
			// far, possibly empty, so callers must handle both outcomes.
			if (cursor == null) {
				return null;
			}
			HealthDataEx healthData = null;
			while (cursor.moveToNext()) {
				long timestamp = cursor
						.getLong(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP));
				int accuracy = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_ACCURACY));
				int rate = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_RATE));
				int healthtype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_HEALTHTYPE));
				int motiontype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_MOTION_TYPE));
				int deliverystatus = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS));
				String deviceid = cursor
						.getString(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_DEVICE_ID));
				int valuetype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_VALUETYPE));
				healthData = new HealthDataEx();
				healthData.setTimestamp(timestamp);
				healthData.setAccuracy(accuracy);
				healthData.setValue(rate);
				healthData.setHealthtype(healthtype);
				healthData.setMotiontype(motiontype);
				healthData.setDeliverystatus(deliverystatus);
				healthData.setDeviceid(deviceid);
				healthData.setRateValueType(valuetype);
				params.add(healthData);
			}
			heartrates.setHealthDatasEx(params);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return params;
	}

	/**
	 * 获得最近 days 天的数据
	 * */
	public ArrayList<HealthDataEx> getHeartRateHistoryForDays(int days) {
		ContentResolver cr = mContext.getContentResolver();
		HealthDataExArray heartrates = new HealthDataExArray();
		ArrayList<HealthDataEx> params = new ArrayList<HealthDataEx>();
		Cursor cursor = null;
		long endTime = DateUtil.getCurrentTimestamp();
		// The range is half-open, from midnight days days ago up to now. Days 0 covers today so
		// far, and days 1 adds all of yesterday. A negative days value makes start equal to the
		// current timestamp, read after end, so nothing matches.
		long startTime = getDateBeforeDays(days);
		String selection = HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP
				+ ">=? and "
				+ HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP
				+ "<?";
		String[] selectiosArgs = { String.valueOf(startTime),
				String.valueOf(endTime) };

		try {
			// No sort order is passed, so the rows come back in whatever default order the
			// provider uses.
			cursor = cr.query(HeartrateContentProvider.CONTENT_URI, null,
					selection, selectiosArgs, null);

			if (cursor == null) {
				return null;
			}
			HealthDataEx healthData = null;
			while (cursor.moveToNext()) {
				long timestamp = cursor
						.getLong(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP));
				int accuracy = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_ACCURACY));
				int rate = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_RATE));
				int healthtype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_HEALTHTYPE));
				int motiontype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_MOTION_TYPE));
				int deliverystatus = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS));
				String deviceid = cursor
						.getString(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_DEVICE_ID));
				int valuetype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_VALUETYPE));
				healthData = new HealthDataEx();
				healthData.setTimestamp(timestamp);
				healthData.setAccuracy(accuracy);
				healthData.setValue(rate);
				healthData.setHealthtype(healthtype);
				healthData.setMotiontype(motiontype);
				healthData.setDeliverystatus(deliverystatus);
				healthData.setDeviceid(deviceid);
				healthData.setRateValueType(valuetype);
				params.add(healthData);
			}
			heartrates.setHealthDatasEx(params);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return params;
	}

	/**
	 * 获得上传状态为初始值或0的数据
	 * */
	public HealthDataExArray getAllNotSendHeartRateData() {
		ContentResolver cr = mContext.getContentResolver();
		HealthDataExArray heartrates = new HealthDataExArray();
		ArrayList<HealthDataEx> params = new ArrayList<HealthDataEx>();
		Cursor cursor = null;
		String selection = HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS
				+ " = ? or "
				+ HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS
				+ " = ?";
		String[] selectiosArgs = { String.valueOf(INIT_DELIVERY_STATUS),
				String.valueOf(0) };
		try {
			cursor = cr.query(HeartrateContentProvider.CONTENT_URI, null,
					selection, selectiosArgs, null);

			// Returns null only when the provider gives no cursor. An exception mid-read leaves
			// the list unattached, so the returned array then holds only what a new
			// HealthDataExArray starts with.
			if (cursor == null) {
				return null;
			}
			HealthDataEx healthData = null;
			while (cursor.moveToNext()) {
				long timestamp = cursor
						.getLong(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_TIMESTAMP));
				int accuracy = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_ACCURACY));
				int rate = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_RATE));
				int healthtype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_HEALTHTYPE));
				int motiontype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_MOTION_TYPE));
				int deliverystatus = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.DELIVERY_STATUS));
				String deviceid = cursor
						.getString(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_DEVICE_ID));
				int valuetype = cursor
						.getInt(cursor
								.getColumnIndexOrThrow(HeartrateDataBaseHelper.HeartRateListColumns.KEY_VALUETYPE));
				healthData = new HealthDataEx();
				healthData.setTimestamp(timestamp);
				healthData.setAccuracy(accuracy);
				healthData.setValue(rate);
				healthData.setHealthtype(healthtype);
				healthData.setMotiontype(motiontype);
				healthData.setDeliverystatus(deliverystatus);
				healthData.setDeviceid(deviceid);
				healthData.setRateValueType(valuetype);
				params.add(healthData);
			}
			heartrates.setHealthDatasEx(params);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Unlike the other readers this returns the wrapper, which fits the second
		// updateHeartRateDataDeliveryStatus overload, so the same records can later have their
		// status changed.
		return heartrates;
	}

	/**
	 * 返回day天前当日零点的时间戳，day小于0时返回当前时间戳
	 * */
	public static long getDateBeforeDays(int day) {
		long days = 0;
		// Day 0 still takes the calendar path and gives today's midnight; only a negative day
		// skips it.
		if (day < 0) {
			days = DateUtil.getCurrentTimestamp();
		} else {
			// Steps back day calendar days, then subtracts the current hour, minute and second.
			// For example, at 14:35:20 with day 2 it gives 00:00:00 two days earlier.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, -day);
			int hour = c.get(Calendar.HOUR_OF_DAY);
			c.add(Calendar.HOUR_OF_DAY, -hour);
			int min = c.get(Calendar.MINUTE);
			c.add(Calendar.MINUTE, -min);
			int sec = c.get(Calendar.SECOND);
			c.add(Calendar.SECOND, -sec);
			days = c.getTimeInMillis();
		}

		return days;

	}

	/**
	 * Deletes every row straight through the helper's writable database rather than the
	 * ContentResolver, synchronously on the calling thread.
	 */
	public void clearTableData() {
		HeartrateDataBaseHelper mDBHelper = HeartrateDataBaseHelper
				.getInstance(mContext);
		mDBHelper
				.getWritableDatabase()
				.delete(HeartrateDataBaseHelper.Tables.TABLE_NAME, null, null);
	}
}
