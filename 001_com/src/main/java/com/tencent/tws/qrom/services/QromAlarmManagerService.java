/*
 * Adjusts alarm requests to save power. Callers pass an alarm's type, trigger time, window and
 * interval through the QromSet* methods, which check the target package against a whitelist and a
 * blacklist; for apps that are not whitelisted they can drop the wakeup flag, widen exact windows,
 * and push short delays out to five minutes. A shared sleep state is 1 while the screen is on and
 * becomes STATE_DISENABLE after screen off or when the sleep-mode broadcast arrives. It is static
 * so the static qromMaxTriggerTime can read it. A handler thread loads both lists from the
 * powersave_list provider once the system is ready, and reloads them whenever the laboratory
 * provider reports a change.
 */
package com.tencent.tws.qrom.services;

import android.app.ActivityManagerNative;
import android.app.AlarmManager;
import android.app.IActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every instance registers three receivers and one content observer in its constructor and never
 * unregisters them, so it is meant to live as long as its Context.
 */
public class QromAlarmManagerService {
	private static final String TAG_SLEEP_MODE = "QromPowerSave";
	private static final String TAG = "QromPowerSave";
	/**
	 * This is a compile-time false, so qrom_log never writes anything.
	 */
	private static final boolean mb_isDebug = false;

	private boolean isSystemReady = false; 
	/**
	 * QromSetRepeating returns this in place of an alarm type when the target package is
	 * blacklisted.
	 */
	public static final int QROM_BLACK_APP_TYPE = -1;
	
	final static String qromFunctionName = "powersaving";

	Context mContext = null;
	/**
	 * The value is 1 in normal state (set at init and on screen on) and STATE_DISENABLE (2) in
	 * sleep state. Every delaying rule in this class runs only when it equals 2.
	 */
	static int mSleepModeStatus = 0;
	boolean mAirplaneMode = false;
	AirplaneModeChangeReceiver mAirplaneModeChangeReceiver = new AirplaneModeChangeReceiver();
	ArrayList<String> mszTrustApp = new ArrayList<String>();
	ArrayList<String> mBacklistApp = new ArrayList<String>();
	/**
	 * This is static and read by the MSG_TIME_INTER loop on the handler thread. The broadcast
	 * receiver is the only code that writes it.
	 */
	static boolean mbScreenOn = true;
	boolean mScreenOn = true;
	long mLastScreenOffTime;
	private long mLastWakeUpTime;
	private long mLastScreenOnTime;
	final Uri QROM_LABORATORY_URI = Uri
			.parse("content://com.tencent.laboratory.provider/laboratory");
	final Uri QROM_CONTENT_URI = Uri
			.parse("content://com.tencent.laboratory.provider");

	/**
	 * In qromMaxTriggerTime, a span under 10 s counts as zero, so such alarms get no proportional
	 * delay.
	 */
	private static final long MIN_FUZZABLE_INTERVAL = 10000;
	private static final long MIN_FUZZABLE_STEP = 60000;

	static final Uri CONTENT_URI = Uri.withAppendedPath(
			Uri.parse("content://powersave_list"), "powersave_lists");

	static final String QROM_FLAG = "flag";

	static final String ALARM = "alarm";

	static final String QROM_NAME = "name";

	static final String QROM_AUTHORITY = "com.tencent.laboratory.provider";

	static final String TAG_DEVICE = "sleepmode";

	static final String TAG_ITEM = "item";

	static final String PKG_NAME = "pkg_name";
	static final String ATTR_NAME = "name";

	/**
	 * These values are stored in the provider's alarm column: rows with 3 form the whitelist and
	 * rows with 2 form the blacklist. STATE_DISENABLE also serves as the sleep-state value.
	 */
	static final int STATE_DISENABLE = 2;
	static final int STATE_ENABLE = 3;

	private static final long ONE_SECOND_TIME = 1000;
	private static final long FIVETEEN_MINUTE_TIME = 900000;
	private static final long FIVE_MINUTE_TIME = 300000;
	private static final long TEN_MINUTE_TIME = 600000;
	private static final long SLEEPMODE_EXTEND_TIME = 1800000;

	private static final String POWER_SAVE_ACTION = "android.powersave.action";
	private static final String REQUEST_ALARM_TYPE = "request_alarm_type";
	private static final int SLEEP_MODE_ALARM_REQUESTCODE = 0; // 进入休眠模式的alarm的identification

	private static final long MIN_FUZZABLE_TIME = 300000;
	private static final long MAX_FUZZABLE_TIME = 840000;

	private static final int MSG_TIME_INTER = 1214;
	private IActivityManager mActivityManager;

	public QromAlarmManagerService(Context oContext,
			IActivityManager activityManager) {
		init(oContext, activityManager);
	}

	void init(Context oContext, IActivityManager activityManager) {
		mContext = oContext;
		// Starts in normal state; only screen off, the sleep-mode broadcast or the MSG_TIME_INTER
		// loop move it to 2.
		mSleepModeStatus = 1;

		HandlerThread freudThread = new HandlerThread("FreudThread");
		freudThread.start();
		// List loads and observer callbacks run on this looper, off the thread that delivers
		// broadcasts.
		mHandler = new ScreenStateChangeHandler(freudThread.getLooper());
		// This reads the initial airplane state once; after that, AirplaneModeChangeReceiver keeps
		// it current.
		mAirplaneMode = Settings.System.getInt(mContext.getContentResolver(),
				Settings.Global.AIRPLANE_MODE_ON, 0) > 0;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mContext.registerReceiver(mAirplaneModeChangeReceiver, intentFilter);

		IntentFilter screenIntentFilter = new IntentFilter();
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		mContext.registerReceiver(mIntentReceiver, screenIntentFilter);

		IntentFilter powerSaveRePt = new IntentFilter();
		powerSaveRePt.addAction(POWER_SAVE_ACTION);
		// Receives the POWER_SAVE_ACTION broadcasts that SetAlarm and setAlarm schedule. Those
		// intents carry FLAG_RECEIVER_REGISTERED_ONLY, so they reach receivers registered at
		// runtime like this one.
		mContext.registerReceiver(new PowerSaveRecevier(), powerSaveRePt);
		ContentResolver cr = mContext.getContentResolver();
		QromNotifyBroker QromLabNotifyBroker = new QromNotifyBroker(mHandler);
		// notifyForDescendants is true, so a change to any URI under the laboratory authority,
		// including QROM_LABORATORY_URI, triggers a reload of both lists.
		cr.registerContentObserver(QROM_CONTENT_URI, true,
				QromLabNotifyBroker);

	}

	boolean IsBlackListApp(String szPkgName) {
		int size = mBacklistApp.size();

		if (!isSystemReady && size == 0) {// 检测如果systemuser 准备好了再去读取db
			mHandler.sendEmptyMessage(MSG_LOAD_DATA);
		}

		// Matching is by substring: an entry "foo" matches "com.foo.bar". Until the first load
		// finishes, the list is empty and the method returns false.
		for (int i = 0; i < size; i++) {
			if (szPkgName.contains(mBacklistApp.get(i))) {
				return true;
			}
		}

		return false;
	}

	boolean IsWhiteListApp(String szPkgName) {
		if (TextUtils.isEmpty(szPkgName)) {
			return false;
		}

		int size = mszTrustApp.size();
		if (!isSystemReady && size == 0) {
			mHandler.sendEmptyMessage(MSG_LOAD_DATA);
		}

		for (int i = 0; i < size; i++) {
			// Unlike the blacklist, the whitelist needs an exact package-name match.
			if (mszTrustApp.get(i).equals(szPkgName)) {
				return true;
			}
		}

		return false;
	}

	public int QromSetRepeating(int type, PendingIntent operation) {
		// Non-wakeup types pass through unchanged because they cannot wake the device anyway.
		if (operation == null || (type != AlarmManager.ELAPSED_REALTIME_WAKEUP 	&& type != AlarmManager.RTC_WAKEUP)) {
			return type;
		}

		String szPkgName = operation.getTargetPackage();
		qrom_log(TAG_SLEEP_MODE, szPkgName + " want to wakeup the system in future");

		// The blacklist check comes before the whitelist check, so a package on both lists still
		// gets QROM_BLACK_APP_TYPE.
		if (IsBlackListApp(szPkgName)) {
			return QROM_BLACK_APP_TYPE;
		}

		// In sleep state or airplane mode, a non-whitelisted app's ELAPSED_REALTIME_WAKEUP becomes
		// ELAPSED_REALTIME and RTC_WAKEUP becomes RTC, so its alarm no longer wakes the device.
		if (mSleepModeStatus == STATE_DISENABLE || mAirplaneMode) {
			if (!IsWhiteListApp(szPkgName)) {
				if (type == AlarmManager.ELAPSED_REALTIME_WAKEUP) {
					type = AlarmManager.ELAPSED_REALTIME;
				} else if (type == AlarmManager.RTC_WAKEUP) {
					type = AlarmManager.RTC;
				}
			}
		}
		return type;
	}

	public long QromSetWindowLength(long windowLength, PendingIntent operation) {
		if (operation == null)
			return windowLength;

		// Any window other than 0 is kept as requested; only a zero (exact) window is examined.
		if (windowLength != 0)
			return windowLength;

		String szPkgName = operation.getTargetPackage();
		qrom_log(TAG_SLEEP_MODE, szPkgName + " QromSetWindowLength");

		if (!IsWhiteListApp(szPkgName)) {
			// An exact request from a non-whitelisted app is returned as -1 instead of 0, in any
			// sleep state.
			windowLength = -1;
			qrom_log(TAG_SLEEP_MODE,"QromSetWindowLength is not white = "+ szPkgName);
		} else {
			qrom_log(TAG_SLEEP_MODE, "QromSetWindowLength is  white = "
					+ szPkgName + ",  winlen = " + windowLength);
		}

		return windowLength;
	}

	public long QromSetTriggerAtTime(int type, long triggerAtTime,
			PendingIntent operation) {
		if (operation == null)
			return triggerAtTime;
		String szPkgName = operation.getTargetPackage();

		if (!IsWhiteListApp(szPkgName)) {
			// Elapsed types compare against elapsedRealtime and RTC types against wall-clock time.
			// Example: now is 1,000,000 and the trigger is 1,060,000 (1 min ahead); this becomes
			// 1,300,000. A trigger 10 min ahead is left as is.
			if ((type == AlarmManager.ELAPSED_REALTIME_WAKEUP 	|| type == AlarmManager.ELAPSED_REALTIME)
					&& mSleepModeStatus == STATE_DISENABLE) {
				long mCurrentSystemTime = SystemClock.elapsedRealtime();
				qrom_log(TAG_SLEEP_MODE, szPkgName + " QromSetTriggerAtTime ELAPSED_REALTIME_WAKEUP "
								+ "triggerAtTime = " + triggerAtTime);
				if ((triggerAtTime - mCurrentSystemTime) < FIVE_MINUTE_TIME) {
					qrom_log(TAG_SLEEP_MODE,
							"QromSetTriggerAtTime  ELAPSED_REALTIME_WAKEUP is not  white = "
									+ szPkgName
									+ ",  time  = "
									+ (triggerAtTime - SystemClock
											.elapsedRealtime()) / 1000);
					triggerAtTime = mCurrentSystemTime + FIVE_MINUTE_TIME;
				} else {
					qrom_log(TAG_SLEEP_MODE,
							"QromSetTriggerAtTime  ELAPSED_REALTIME_WAKEUP is  "
									+ szPkgName
									+ ",  time  = "
									+ (triggerAtTime - SystemClock
											.elapsedRealtime()) / 1000);
				}

			} else if ((type == AlarmManager.RTC_WAKEUP 	|| type == AlarmManager.RTC)
					&& mSleepModeStatus == STATE_DISENABLE) {
				long cmCurrentSystemTime = System.currentTimeMillis();
				qrom_log(TAG_SLEEP_MODE, szPkgName + " QromSetTriggerAtTime RTC_WAKEUP triggerAtTime = " + triggerAtTime);
				if ((triggerAtTime - cmCurrentSystemTime) < FIVE_MINUTE_TIME) {
					triggerAtTime = cmCurrentSystemTime + FIVE_MINUTE_TIME;
					qrom_log(TAG_SLEEP_MODE,
							"QromSetTriggerAtTime  RTC_WAKEUP is not  white = "
									+ szPkgName
									+ ",  time  = "
									+ (triggerAtTime - System
											.currentTimeMillis()) / 1000);
				} else {
					qrom_log(TAG_SLEEP_MODE,
							"QromSetTriggerAtTime  RTC_WAKEUP  = "
									+ szPkgName
									+ ",  time  = "
									+ (triggerAtTime - System
											.currentTimeMillis()) / 1000);
				}
			}
		}

		return triggerAtTime;

	}

	public long QromSetInterval(int type, long interval,
			PendingIntent operation) {
		if (operation == null)
			return interval;

		// An interval of 0 means a one-shot alarm and is returned untouched.
		if (interval == 0)
			return interval;

		String szPkgName = operation.getTargetPackage();
		qrom_log(TAG_SLEEP_MODE, szPkgName + " QromSetInterval, interval = " + interval);

		if (IsWhiteListApp(szPkgName)) {
			return interval;
		} else {
			// Unlike the trigger-time rule, this floor applies in any sleep state. Example: a
			// 60,000 ms interval becomes 300,000; 600,000 is kept.
			if ((type == AlarmManager.ELAPSED_REALTIME_WAKEUP 				|| type == AlarmManager.ELAPSED_REALTIME)) {
				long mCurrentSystemTime = SystemClock.elapsedRealtime();
				if (interval < FIVE_MINUTE_TIME) {
					interval = FIVE_MINUTE_TIME;
					qrom_log(TAG_SLEEP_MODE,
							"QromSetInterval  ELAPSED_REALTIME_WAKEUP is not  white = "
									+ szPkgName + ", intervaltime time  = "
									+ interval);
				} else {
					qrom_log(TAG_SLEEP_MODE,
							"QromSetInterval  ELAPSED_REALTIME_WAKEUP is  "
									+ szPkgName + ", intervaltime time  = "
									+ interval);
				}

			} else if ((type == AlarmManager.RTC_WAKEUP || type == AlarmManager.RTC)) {
				long cmCurrentSystemTime = System.currentTimeMillis();
				if (interval < FIVE_MINUTE_TIME) {
					interval = FIVE_MINUTE_TIME;
					qrom_log(TAG_SLEEP_MODE,
							"QromSetInterval  RTC_WAKEUP is not  white = "
									+ szPkgName + ", intervaltime = "
									+ interval);
				} else {
					qrom_log(TAG_SLEEP_MODE,
							"QromSetInterval  RTC_WAKEUP = " + szPkgName
									+ ", intervaltime = " + interval);
				}
			}
		}
		return interval;
	}


	final class PowerSaveRecevier extends BroadcastReceiver { // 休眠模式广播事件处理

		private PowerSaveRecevier() {
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			// A broadcast without the extra yields -1 and changes nothing. Only request code 0
			// puts the service into sleep state.
			int requestCode = intent.getIntExtra(REQUEST_ALARM_TYPE, -1);
			switch (requestCode) {
			case SLEEP_MODE_ALARM_REQUESTCODE:
				qrom_log(TAG_SLEEP_MODE, "time to freud");
				mSleepModeStatus = STATE_DISENABLE;
				break;
			}
		}

	}

	private final int MSG_SCREEN_ON = 0x0;
	private final int MSG_SCREEN_OFF = 0x1;
	private final int MSG_LOAD_DATA = 0x2;

	class AirplaneModeChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "state" extra counts as airplane mode off.
			boolean state = intent.getBooleanExtra("state", false);
			if (state != mAirplaneMode) {
				mAirplaneMode = state;
			}
		}
	}

	ScreenStateChangeHandler mHandler = null;

	class ScreenStateChangeHandler extends Handler {

		public ScreenStateChangeHandler(Looper looper) {
			super(looper);

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Screen on always restores normal state. The broadcast receiver has already done the
			// same, so this mainly records the time.
			case MSG_SCREEN_ON: {
				mSleepModeStatus = 1;
				mLastScreenOnTime = System.currentTimeMillis();
			}
				break;
			case MSG_SCREEN_OFF: {
				// On screen off, the time is stored in mLastWakeUpTime; the receiver records the
				// screen-off time itself.
				mLastWakeUpTime = System.currentTimeMillis();
			}
				break;
			case MSG_LOAD_DATA:
				loadListData();
				break;
			// While the screen stays off, this reposts itself every second. After 5 min since
			// mLastScreenOffTime it forces sleep state. Once mbScreenOn is true again it stops
			// reposting.
			case MSG_TIME_INTER:
				if (!mbScreenOn) {
					mHandler.sendEmptyMessageDelayed(MSG_TIME_INTER,
							ONE_SECOND_TIME);
					long currentTime = System.currentTimeMillis();
					if ((currentTime - mLastScreenOffTime) >= FIVE_MINUTE_TIME) {
						mSleepModeStatus = STATE_DISENABLE;
					}

					mLastWakeUpTime = currentTime;
				}
				break;
			}
		}
	}

	
	/**
	 * True only in sleep state, the same condition the trigger-time and max-trigger rules use.
	 */
	public boolean getWakeupDelayState() {
        return mSleepModeStatus == STATE_DISENABLE; 
    }
	
	private void loadListData() {
		ReadTrustAppPkgNameFromDB(mContext);
		ReadBlackListAppPkgNameFromDB(mContext);
	}

	class QromNotifyBroker extends ContentObserver {

		public QromNotifyBroker(Handler handler) {
			super(handler);
		}

		@Override
		synchronized public void onChange(boolean selfChange) {
			qromSetExceptAlertFlag();
		}
	}

	void ReadTrustAppPkgNameFromDB(Context oContext) {
		// Before the system is ready this returns without setting isSystemReady, so later
		// empty-list checks keep posting MSG_LOAD_DATA.
		if (!ActivityManagerNative.isSystemReady()) {
			return;
		}
		// Once set, isSystemReady stops IsBlackListApp and IsWhiteListApp from posting load
		// requests even if the list is still empty.
		if(!isSystemReady)
		{
			isSystemReady = true;
		}
		
		ContentResolver cr = oContext.getContentResolver();

		ContentProviderClient client = null;
		Cursor cursor = null;
		final String[] columns = { PKG_NAME, ALARM };
		try {
			client = cr.acquireUnstableContentProviderClient(CONTENT_URI);

			if (client != null)
				cursor = client.query(CONTENT_URI, columns, ALARM + " = "
						+ STATE_ENABLE, null, null);

			// The old list is cleared only when a cursor came back, so an unavailable provider
			// leaves the previous entries in place.
			if (null != cursor)
				mszTrustApp.clear();
			if (null != cursor && cursor.moveToFirst()) {
				do {
					String packagename = cursor.getString(0);
					int isAlarm = cursor.getInt(1);
					qrom_log(TAG_SLEEP_MODE,"ReadTrustAppPkgNameFromDB =  package name = "+ packagename + " isAlarm = " + isAlarm);
					if (isAlarm == STATE_ENABLE)
						mszTrustApp.add(packagename);
				} while (cursor.moveToNext());
			}
		} catch (Exception oException) {
			oException.printStackTrace();

		} catch (Error oError) {
			oError.printStackTrace();

		} finally {
			// An unstable client must be released whether or not the query succeeded.
			if (client != null)
				client.release();
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	void ReadBlackListAppPkgNameFromDB(Context oContext) {
		if (!ActivityManagerNative.isSystemReady()) {
			return;
		}
		if(!isSystemReady)
		{
			isSystemReady = true;
		}

		ContentResolver cr = oContext.getContentResolver();

		ContentProviderClient client = null;
		Cursor cursor = null;

		final String[] columns = { PKG_NAME, ALARM };

		try {
			client = cr.acquireUnstableContentProviderClient(CONTENT_URI);

			if (client != null)
				cursor = client.query(CONTENT_URI, columns, ALARM + " = "
						+ STATE_DISENABLE, null, null);

			if (null != cursor)
				mBacklistApp.clear();
			if (null != cursor && cursor.moveToFirst()) {
				do {
					String packagename = cursor.getString(0);
					int isAlarm = cursor.getInt(1);
					qrom_log(TAG_SLEEP_MODE,"ReadBlackListAppPkgNameFromDB =  package name = "+ packagename + " isAlarm = " + isAlarm);
					if (isAlarm == STATE_DISENABLE)
						mBacklistApp.add(packagename);
				} while (cursor.moveToNext());
			}
		} catch (Exception oException) {
			oException.printStackTrace();
		} catch (Error oError) {
			oError.printStackTrace();
		} finally {
			if (client != null)
				client.release();
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	void qromSetExceptAlertFlag() {

		final String[] columns = { QROM_NAME, QROM_FLAG };
		if (mContext != null && mContext.getContentResolver() != null) {

			ReadTrustAppPkgNameFromDB(mContext);
			ReadBlackListAppPkgNameFromDB(mContext);
		}
	}

	private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Screen off enters sleep state at once; it does not wait for the 5-minute check in
			// MSG_TIME_INTER.
			if (action.equals(Intent.ACTION_SCREEN_OFF)) { // 关屏幕
				mbScreenOn = false;
				mLastScreenOffTime = System.currentTimeMillis();

				mHandler.sendEmptyMessage(MSG_SCREEN_OFF);
				mSleepModeStatus = STATE_DISENABLE;

			} else if (action.equals(Intent.ACTION_SCREEN_ON)) { // 开屏幕
				mbScreenOn = true;
				mSleepModeStatus = 1;

				mHandler.sendEmptyMessage(MSG_SCREEN_ON);
			}
		}
	};

	/**
	 * Returns the latest allowed trigger time. Example, one-shot with now=0 and when=120,000: in
	 * sleep state the span of 120,000 is under 5 min, giving 420,000; otherwise when + 0.75 ×
	 * 120,000 gives 210,000.
	 */
	public static long qromMaxTriggerTime(long now, long when, long interval) {
		long span;

		if (interval == 0) {
			span = when - now;
		} else {
			span = interval;
		}

		// For a one-shot alarm 5 s ahead, span becomes 0: in normal state the result is just when,
		// and in sleep state it is when + 300,000.
		if (span < MIN_FUZZABLE_INTERVAL) {
			span = 0;
		}

		if ((interval == 0) && (span < FIVE_MINUTE_TIME) && (mSleepModeStatus == STATE_DISENABLE)) {
			return when + FIVE_MINUTE_TIME;
		} else if ((interval > 0) && (span < FIVE_MINUTE_TIME) && (mSleepModeStatus == STATE_DISENABLE)) {
			return when + FIVE_MINUTE_TIME;
		}

		// Repeating example: an interval of 600,000 outside the 5-minute rule gives a delay of
		// 450,000.
		long delay = (long) (span * 0.75);
		return when + delay;
	}

	private void qrom_log(String mod, String value) {
		if (mb_isDebug) {
			Log.d(mod, value);
		}
	}
	
	/**
	 * Schedules a one-shot broadcast timeInMillis from now, using clock type typeId. The time is
	 * computed from wall-clock time, so it matches RTC types.
	 */
	private void SetAlarm(int requestCode, long timeInMillis, int typeId) {
		if (mAmm == null) {
			// ALARM is "alarm", the name Context uses for the alarm service. The manager is
			// fetched once and cached.
			mAmm = (AlarmManager) mContext.getSystemService(ALARM);
		}
		if (mAmm != null) {
			// This cancels any earlier alarm with the same request code first, so only one pending
			// alarm per code exists.
			CancelAlarm(requestCode);
			Calendar cal =Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis() + timeInMillis);
     	   
			Intent toddIntent = new Intent(POWER_SAVE_ACTION);
			toddIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
			toddIntent.putExtra(REQUEST_ALARM_TYPE, requestCode);
			// FLAG_UPDATE_CURRENT makes an existing PendingIntent for this code carry the new
			// request-code extra.
			PendingIntent sender = PendingIntent.getBroadcast(mContext, requestCode, toddIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			mAmm.set(typeId, cal.getTimeInMillis(), sender);    
		}
	}
	private AlarmManager mAmm =null;
	/**
	 * Schedules a daily RTC_WAKEUP broadcast at hour:minute. It starts today if that time is still
	 * ahead, otherwise tomorrow.
	 */
	private void setAlarm(Context context, int requestCode, int hour, int minute) {
		if (mAmm == null) {
			mAmm = (AlarmManager) mContext.getSystemService(ALARM);
		}
		if (mAmm != null) {
			Calendar cal =Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());  	
			   
			int cur_hour = cal.get(Calendar.HOUR_OF_DAY);
			int cur_minute = cal.get(Calendar.MINUTE);
			
			boolean need_add = false;
			// Example: at 23:30, a request for 07:00 moves to tomorrow. A request for 23:30 also
			// moves to tomorrow, because an equal minute counts as passed.
			if(hour < cur_hour){
				need_add = true;
			}else if(hour == cur_hour){
				if(minute <= cur_minute){
					need_add = true;
				}
			}
			
			if(need_add) {
				// The day is added before the hour and minute are set, so the result is the target
				// time on the next day.
				cal.add(Calendar.DAY_OF_YEAR, 1);//add 1 to current day
			}
			
			Intent toddIntent = new Intent(POWER_SAVE_ACTION);
			toddIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
			toddIntent.putExtra(REQUEST_ALARM_TYPE, requestCode);

			PendingIntent sender = PendingIntent.getBroadcast(mContext, requestCode, toddIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			
			// Repeats every INTERVAL_DAY from that first time and can wake the device.
			mAmm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);	
		}
	}
	/**
	 * This does nothing until SetAlarm or setAlarm has cached the AlarmManager.
	 */
	private void CancelAlarm(int requestCode) {
		if (mAmm == null) return;
		
		Intent toddIntent = new Intent(POWER_SAVE_ACTION);
		// FLAG_NO_CREATE returns null when no PendingIntent with this request code exists. The
		// lookup ignores extras and flags, so this bare intent matches the ones built above.
		PendingIntent sender = PendingIntent.getBroadcast(mContext, requestCode, toddIntent, PendingIntent.FLAG_NO_CREATE);
		if (sender != null) {
			mAmm.cancel(sender);
		}
	}
	
}
