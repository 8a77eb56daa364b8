/*
 * Process-wide singleton that registers two broadcast receivers and schedules the repeating alarms
 * behind health data uploads. The constructor registers a connectivity receiver and an alarm
 * receiver, so both are live from the first getInstance call. startAlarms schedules a data alarm
 * every five minutes and a daily heart-rate alarm. The alarm receiver turns those broadcasts into
 * send calls. The connectivity receiver may request the device type and resend device info when
 * the network is up and a watch is connected. mIsStartAlarm ties startAlarms to
 * recordLastSendTime, and unregisterReceivers drops both registrations while the instance itself
 * stays.
 */
package com.tencent.tws.phoneside.healthkit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

/**
 *  数据传输接收器管理
 * */
public class HealthSendReceiversManager {

	// 网络变化，闹钟
	private static volatile HealthSendReceiversManager mInstance;
	/**
	 * Kept for the singleton's lifetime and used for receiver registration, system services and
	 * preferences.
	 */
	private Context mContext;
	private HealthSendAlarmReceiver mAlarmReceiver;
	private HealthDataNetStateReceiver mHealthReceiver;
	/**
	 * Set true at the end of startAlarms; while it is false, recordLastSendTime writes nothing.
	 */
	private boolean mIsStartAlarm = false;
	// interval
	private static final Long MILLIS_SECOND = 1000L;
	/**
	 * Five minutes (5 * 60 * 1000 = 300000 ms), the repeat interval of the data alarm.
	 */
	private static final Long MILLIS_MIN = 5 * 60 * MILLIS_SECOND;
	/**
	 * The first data alarm fires 5000 ms after startAlarms.
	 */
	private static final Long SEND_DATA_DELAY = 5 * MILLIS_SECOND;
	/**
	 * The first heart-rate alarm fires 60000 ms after startAlarms.
	 */
	private static final Long SEND_HEART_RATE_DELAY = 60 * MILLIS_SECOND;
	/**
	 * 24 * 60 * 60 * 1000 = 86400000 ms, one day between heart-rate alarms.
	 */
	private static final Long SEND_HEART_RATE_INTERVAL = 24 * 60 * 60 * MILLIS_SECOND;

	/**
	 * Null until the first startAlarms call; a non-null value is what makes startAlarms cancel
	 * earlier alarms.
	 */
	private AlarmManager mAlarmManager;
	private PendingIntent mPendingIntent;
	/**
	 * Distinct from mPendingIntent because the two intent actions differ, even though both use
	 * request code 0.
	 */
	private PendingIntent alarmIntent;
	
	/**
	 * Double-checked locking on the volatile mInstance builds the manager once. The context from
	 * the first call is kept, and later arguments are ignored.
	 */
	public static HealthSendReceiversManager getInstance(final Context appContext) {
		if (mInstance == null) {
			synchronized (HealthSendReceiversManager.class) {
				if (mInstance == null) {
					mInstance = new HealthSendReceiversManager(appContext);
				}
			}
		}

		return mInstance;
	}

	private HealthSendReceiversManager(final Context appContext) {
		mContext = appContext;
		
		if (mHealthReceiver == null) {
			mHealthReceiver = new HealthDataNetStateReceiver();
		}
		
		IntentFilter netChangeIntentFilter = new IntentFilter();
		netChangeIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(mHealthReceiver, netChangeIntentFilter);
		
		if (mAlarmReceiver == null) {
			mAlarmReceiver = new HealthSendAlarmReceiver();
		}

		IntentFilter sendIntentFilter = new IntentFilter();
		sendIntentFilter.addAction("android.alarm.send.data");
		sendIntentFilter.addAction("android.alarm.send.heartrate.data");
		// These are the same two actions that startAlarms puts into its PendingIntents.
		mContext.registerReceiver(mAlarmReceiver, sendIntentFilter);
	}

	/**
	 * Returns true if Wi-Fi is connected, or if both network states are known and mobile is
	 * connected while Wi-Fi is not. For example, Wi-Fi DISCONNECTED with mobile CONNECTED gives
	 * true through the first branch, and both DISCONNECTED gives false. If the mobile NetworkInfo
	 * is missing, only a connected Wi-Fi can give true.
	 */
	public final boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State wifiNetworkState = null;
		NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo != null) {
			wifiNetworkState = wifiNetworkInfo.getState();
		}

		NetworkInfo.State mobileNetworkState = null;
		NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetworkInfo != null) {
			mobileNetworkState = mobileNetworkInfo.getState();
		}
		if (wifiNetworkState != null && mobileNetworkState != null && NetworkInfo.State.CONNECTED != wifiNetworkState
				&& NetworkInfo.State.CONNECTED == mobileNetworkState) {
			return true;
		} else if (wifiNetworkState != null && mobileNetworkState != null && NetworkInfo.State.CONNECTED != wifiNetworkState
				&& NetworkInfo.State.CONNECTED != mobileNetworkState) {
			return false;
		} else if (wifiNetworkState != null && NetworkInfo.State.CONNECTED == wifiNetworkState) {
			return true;
		}
		return false;
	}

	/**
	 * 开始闹钟
	 * */
	public final void startAlarms() {
		// Clears the flag and cancels the alarms a previous call scheduled before new ones are
		// set.
		if (mAlarmManager != null) {
			mIsStartAlarm = false;
			if (mAlarmManager != null && mPendingIntent != null) {
				QRomLog.d("HealthSendSvrReceiversManager", "healthsend2weixin cancelAlarm time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
				mAlarmManager.cancel(mPendingIntent);
				mPendingIntent = null;
			}

			if (mAlarmManager != null && alarmIntent != null) {
				mAlarmManager.cancel(alarmIntent);
				alarmIntent = null;
				QRomLog.d("HealthSendSvrReceiversManager", "heartratesend2back cancelAlarm time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
			}
		}

		Intent intent = new Intent();
		intent.setAction("android.alarm.send.data");
		// FLAG_UPDATE_CURRENT reuses any existing PendingIntent with the same action and request
		// code 0, updating its extras.
		mPendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device for the data broadcast: first after 5000 ms, then every
		// 300000 ms.
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SEND_DATA_DELAY,
				MILLIS_MIN, mPendingIntent);
		mIsStartAlarm = true;
		QRomLog.d("HealthSendSvrReceiversManager", "healthsend2weixin HealthSendDataAlarmReceiver setSendSrvAlarm time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));

		// heart_rate
		Intent intent2 = new Intent();
		intent2.setAction("android.alarm.send.heartrate.data");
		alarmIntent = PendingIntent.getBroadcast(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
		// Plain RTC does not wake the device, so a heart-rate alarm that falls due during sleep is
		// delivered at the next wake. It fires first after 60000 ms, then daily.
		mAlarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + SEND_HEART_RATE_DELAY, SEND_HEART_RATE_INTERVAL, alarmIntent);
		QRomLog.d("HealthSendSvrReceiversManager", "heartratesend2back HealthSendDataAlarmReceiver setSendHeartRateAlarm time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
	}

	/**
	 * Android throws IllegalArgumentException when unregistering a receiver that is not
	 * registered, so this must not be called twice for one registration.
	 */
	public final void unregisterReceivers() {

		if (mHealthReceiver != null) {
			mContext.unregisterReceiver(mHealthReceiver);
		}
		if (mAlarmReceiver != null) {
			mContext.unregisterReceiver(mAlarmReceiver);
		}
	}

	/**
	 * 这里保存的是本次发送时间，也即是下次启动时的上次发送时间
	 */
	public final void recordLastSendTime() {
		// commit writes synchronously, blocking the caller until the timestamp is stored.
		if (mIsStartAlarm) {
			SharedPreferences pref = mContext.getSharedPreferences("sp_health_last_send", Context.MODE_PRIVATE);
			Editor edit = pref.edit();
			edit.putLong(
					"sp_health_last_send_key",
					DateUtil.getCurrentTimestamp());
			edit.commit();
		}
	}

	/**
	 * 闹钟启动发送接收器
	 *
	 */
	class HealthSendAlarmReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			// Dispatches by action. The data alarm sends health data at once, the heart-rate alarm
			// commits unsent heart-rate data, and any other action is ignored.
			if ("android.alarm.send.data".equals(intent.getAction())) {
				QRomLog.d("HealthSendSvrReceiversManager", "healthsend2weixin HealthSendDataAlarmReceiver time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
				HealthDataSendUtil.getInstance().sendData();
			}else if ("android.alarm.send.heartrate.data".equals(intent.getAction())) {
				HeartRateDataSender.getInstance().commitUnsentData();
				QRomLog.d("HealthSendSvrReceiversManager", "heartratesend2back HealthSendDataAlarmReceiver receive time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
			}
		}
	}

	/**
	 * 网络状态变化接收器
	 *
	 */
	class HealthDataNetStateReceiver extends BroadcastReceiver {
		/**
		 * Outer manager, used here only for isNetworkConnected.
		 */
		private HealthSendReceiversManager mHealthSendReceiversManager;

		private HealthDataNetStateReceiver() {
			mHealthSendReceiversManager = HealthSendReceiversManager.this;
		}

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			DevMgr devMgr = DevMgr.getInstance();
			Device device = devMgr.connectedDev();
			// Acts only when the phone has a network and a watch is connected; otherwise it only
			// logs.
			if (mHealthSendReceiversManager.isNetworkConnected() && device != null) {
				QRomLog.d("HealthDataNetStateReceiver", "healthsend2weixin HealthDataNetStateReceiver net on time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
				// 设备类型未保存时，向手表请求
				String sdevicetype = CommonUtils.getHealthDeviceString(context, "health_sp_sdevicetype");
				// With no saved device type, the watch is asked for it.
				if (sdevicetype == null) {
					DeviceInfoHandler deviceInfoHandler = DeviceInfoHandler.getInstance(context);
					deviceInfoHandler.requestDeviceQCode();
				}
				boolean flag = CommonUtils.getHealthBoolean(context, "health_sp_fresh_banding_flag", false);
				QRomLog.d("HealthDataNetStateReceiver", "healthsend2weixin flag:" + flag);
				// While health_sp_fresh_banding_flag is false or unset, every qualifying
				// connectivity event resets the resend state and sends device info again. Once the
				// flag is true, this step is skipped.
				if (!CommonUtils.getHealthBoolean(context, "health_sp_fresh_banding_flag", false)) {
					QRomLog.d("HealthDataNetStateReceiver", "healthsend2weixin HealthDataNetStateReceiver net on resend");
					HealthSendManager.getInstance().resetResend(false);
					DeviceInfoHandler deviceInfoHandler = DeviceInfoHandler.getInstance(context);
					deviceInfoHandler.sendDeviceInfo();
				}

			} else {
				QRomLog.d("HealthDataNetStateReceiver", "healthsend2weixin HealthDataNetStateReceiver net off time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
			}
		}
	}
}
