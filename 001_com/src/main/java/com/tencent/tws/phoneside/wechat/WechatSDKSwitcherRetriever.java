/*
 * Keeps a phone-side on/off switch for the WeChat SDK, stored as 0 (open) or 1 (closed) in a
 * private SharedPreferences file, and refreshes it from the watchMarketLogic WUP service. Creating
 * the lazily built singleton arms a daily RTC_WAKEUP alarm whose WechatAlarmReceiver calls
 * requestWechatSwitcher. It also registers a connectivity receiver that calls the interval-gated
 * requestWechatSwitcherIfNeed. A request sets mBusy and sends an async CheckSdkSwitchReq; the
 * callback clears mBusy, validates the reply, persists it and notifies the task listener and, on a
 * change, the switcher listeners. trigerSwitcher flips the stored value locally through the same
 * persist-and-notify path.
 */
package com.tencent.tws.phoneside.wechat;

import TRom.CheckSdkSwitchReq;
import TRom.CheckSdkSwitchRsp;
import TRom.DeviceBaseInfo;
import TRom.RomBaseInfo;
import TRom.WatchMarketLogicStubAndroid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;
import com.tencent.tws.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.RomBaseInfoBuilder;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupHandle;
import qrom.component.wup.apiv2.WupOption;
import qrom.component.wup.base.RunEnvType;

public class WechatSDKSwitcherRetriever implements Handler.Callback {
	private static final String TAG = "WechatSDKSwitcherRetriever";
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, used both as the alarm repeat period and as the minimum
	 * gap checked by requestWechatSwitcherIfNeed.
	 */
	private static final long RETRIEVER_TIME_INTERVAL = 1000l * 60l * 60l * 24l; // 请求的间隔，1天
	public static final String SP_WECHAT_SWITHER = "wechat_switcher";
	private static final String KEY_WECHAT_SWITCHER_VALUE = "key_wechat_switcher_value";
	/**
	 * Rewritten with the current time on every stored update, local toggles included, so it
	 * measures time since the last stored change.
	 */
	private static final String KEY_WECHAT_SWITCHER_REFRESH_TIME = "key_wechat_switcher_refresh_time";
	public static final int WECHAT_SWITCHER_OPENED = 0;
	public static final int WECHAT_SWITCHER_CLOSED = 1;
	private static final int WECHAT_SWITCHER_DEFAULT_VALUE = 0; // 默认启动微信；

	private LinkedList<IWechatSwitcherListener> mListeners;
	private SharedPreferences mSharedPreferences;
	private WatchMarketLogicStubAndroid mWupStup;
	private AtomicBoolean mBusy;
	private AsyncWupOption mOption;

	private WechatRetrieverTaskListener mTaskListener;

	public interface IWechatSwitcherListener {
		public void onWechatSwitcherClosed();

		public void onWechatSwitcherOpended();
	}

	public interface WechatRetrieverTaskListener {
		public void onRetrieverTaskBegin();

		/**
		 * isRealyEnd is true only after a validated server reply, and enable is then true when
		 * that reply is 0; failures report (false, false).
		 */
		public void onRetrieverTaskEnd(boolean isRealyEnd, boolean enable);
	}

	private static final String SERVER_NAME = "watchMarketLogic";
	private AlarmManager mAlarm;
	private WechatNetReceiver mNetReceiver;

	/**
	 * The holder defers building the singleton, and with it the alarm and receiver registration,
	 * until getInstance first runs; class initialization creates it once.
	 */
	private static class SingletonHolder {
		private static WechatSDKSwitcherRetriever INSTANCE = new WechatSDKSwitcherRetriever();
	}

	public static WechatSDKSwitcherRetriever getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private WechatSDKSwitcherRetriever() {
		mSharedPreferences = GlobalObj.g_appContext.getSharedPreferences(
				SP_WECHAT_SWITHER, Context.MODE_PRIVATE);
		mListeners = new LinkedList<IWechatSwitcherListener>();
		mOption = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST, null);
		mOption.setRequestEnvType(RunEnvType.IDC);
		initWup();
		initAlarmReceiver();
		initNetReceiver();

	}

	private void initWup() {
		mBusy = new AtomicBoolean(false);
		mWupStup = new WatchMarketLogicStubAndroid(SERVER_NAME);
	}

	/**
	 * Cancelling the same PendingIntent first replaces any existing alarm instead of adding a
	 * second one; the first trigger is today's 00:00:00 local time, then every
	 * RETRIEVER_TIME_INTERVAL.
	 */
	private void initAlarmReceiver() {
		Intent intent = new Intent(GlobalObj.g_appContext,
				WechatAlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(GlobalObj.g_appContext,
				0, intent, 0);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		mAlarm = (AlarmManager) GlobalObj.g_appContext
				.getSystemService(Context.ALARM_SERVICE);
		mAlarm.cancel(pi);
		mAlarm.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), RETRIEVER_TIME_INTERVAL, pi);

		QRomLog.i(TAG,
				"wechat sdk switcher alarm is inited !!! --- "
						+ DateUtil.getTimeDayMilesecondsString(calendar
								.getTimeInMillis()));
	}

	private void initNetReceiver() {
		mNetReceiver = new WechatNetReceiver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		GlobalObj.g_appContext.registerReceiver(mNetReceiver, mFilter);
		QRomLog.i(TAG, "wechat sdk switcher net reciever is inited !!! ");
	}

	/**
	 * Registered on the application context for the singleton's lifetime; it only calls the
	 * interval-gated request, so network changes within a day of the last stored update send
	 * nothing.
	 */
	class WechatNetReceiver extends BroadcastReceiver {
		private ConnectivityManager manager;

		public WechatNetReceiver() {
			manager = (ConnectivityManager) GlobalObj.g_appContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null && info.isAvailable()) {// 可用
					QRomLog.d(
							TAG,
							"WechatNetReceiver  : network change to available ,try to execute requestWechatSwitcherIfNeed()..");
					requestWechatSwitcherIfNeed();
				}

			}

		}
	}

	/**
	 * Reads storage on each call; only 0 counts as enabled, and with nothing stored the default 0
	 * also gives true.
	 */
	public boolean isWechatSDKEnable() {

		int switcherValue = loadValueFromSharePreferences();
		boolean enabled = false;

		if (switcherValue == WECHAT_SWITCHER_OPENED) {
			enabled = true;
		}

		QRomLog.i(TAG, "isWechatSDKEnnable :" + enabled);

		return enabled;
	}

	/**
	 * Example: last update at 08:00 and the network returns at 20:00 the same day, so 12 h < 24 h
	 * and nothing is sent. With no stored time the default 0 makes the gap huge, so the first call
	 * always requests. The return value is true even if requestWechatSwitcher then returns early
	 * because mBusy is set.
	 */
	private boolean requestWechatSwitcherIfNeed() {
		long lastRequestTime = loadLastRequestTimeFromSharePreferences();
		long currentTimeMill = System.currentTimeMillis();

		boolean requested = false;

		if ((currentTimeMill - lastRequestTime) < RETRIEVER_TIME_INTERVAL) {
			QRomLog.w(TAG,
					"requestWechatSwitcherIfNeed() , but the time interval is less than :"
							+ RETRIEVER_TIME_INTERVAL + ", request ignore !!!!");
			requested = false;
		} else {
			QRomLog.w(TAG,
					"requestWechatSwitcherIfNeed() , and the time interval is more than :"
							+ RETRIEVER_TIME_INTERVAL + ", request now !!!!");
			requestWechatSwitcher();
			requested = true;
		}

		return requested;
	}

	/**
	 * Ignores the interval; the alarm receiver and the test activity call it directly.
	 */
	public void requestWechatSwitcher() {
		// compareAndSet claims the flag atomically; a caller that loses returns without any
		// task-listener callback.
		if (!mBusy.compareAndSet(false, true)) {
			QRomLog.w(TAG, "wechat switcher retriever is busy ");
			return;
		}

		// Begin is reported before the request is built, so the null-phone-info path reports
		// end(false, false) before it throws.
		if (mTaskListener != null) {
			mTaskListener.onRetrieverTaskBegin();
		}

		RomBaseInfo stPhoneBaseInfo = new RomBaseInfoBuilder().build();
		RomBaseInfo stWatchBaseInfo = DeviceInfoWupDataFactory.getInstance()
				.getWatchRomBaseInfo();

		if (stPhoneBaseInfo == null) {
			if (mTaskListener != null) {
				mTaskListener.onRetrieverTaskEnd(false, false);
			}

			throw new NullPointerException(
					"getDeviceBaseInfo stPhoneBaseInfo is NULL");
		}

		DeviceBaseInfo reqBaseInfo = new DeviceBaseInfo(stPhoneBaseInfo,
				stWatchBaseInfo);
		CheckSdkSwitchReq req = new CheckSdkSwitchReq();
		req.setStBaseInfo(reqBaseInfo);
		try {
			WupHandle wupHandler = mWupStup.asyncCheckSDKSwitch(req,
					new ICheckWechatSwitcherCallback(), mOption);
			long requestId = wupHandler.getRequestId();
			QRomLog.v(TAG, "do check wechat switcher requestId = " + requestId);
		} catch (WupException e) {
			// no callback will come, so release the busy flag here
			mBusy.set(false);
			handleRequestFail();
			QRomLog.v(TAG, "check wechat switcher occur an exception e "
					+ e.getMessage());
		}
	}

	/**
	 * Adds the listener once (duplicates are ignored, by equals) and returns the current enabled
	 * state, so the caller can draw its first view without waiting for a change event.
	 */
	public boolean registWechatSwitcherListener(IWechatSwitcherListener listener) {
		synchronized (mListeners) {
			if (mListeners == null) {
				mListeners = new LinkedList<IWechatSwitcherListener>();
			}
			if (!mListeners.contains(listener)) {
				mListeners.add(listener);
			}

			return isWechatSDKEnable();
		}
	}

	public void unRegistWechatSwitcherListener(IWechatSwitcherListener listener) {
		synchronized (mListeners) {
			if (mListeners == null) {
				mListeners = new LinkedList<IWechatSwitcherListener>();
			}
			if (mListeners.contains(listener)) {
				mListeners.remove(listener);
			}
		}
	}

	private void handleRequestFail() {
		if (mTaskListener != null) {
			mTaskListener.onRetrieverTaskEnd(false, false);
		}
		QRomLog.w(TAG, "handleRequestFail !!!!");
	}

	/**
	 * Stores the server's 0/1 value, which also resets the refresh time, and reports end(true,
	 * value == 0). It then notifies switcher listeners only when the value differs from the one
	 * stored before.
	 */
	private void handleRequestSuc(WatchMarketLogicStubAndroid.CheckSDKSwitchResult result) {
		int oldValue = loadValueFromSharePreferences();
		int newValue = result.getStRsp().getIRet();

		updateValueToSharePreferences(result.getStRsp().getIRet());
		QRomLog.i(TAG, "handleRequestSuc , old value :" + oldValue
				+ ", new value :" + newValue);
		if (mTaskListener != null) {
			mTaskListener.onRetrieverTaskEnd(true, newValue == 0);
		}
		notifyListeners(oldValue, newValue);
	}

	/**
	 * Example: stored 0 and new 1 means each listener gets onWechatSwitcherClosed; stored 1 and
	 * new 1 means no calls. Iterating under the list lock makes register/unregister calls wait
	 * until every listener has run.
	 */
	private void notifyListeners(int oldValue, int newValue) {

		if (oldValue == newValue) {
			QRomLog.i(TAG, "oldValue :" + oldValue + ", newValue :" + newValue
					+ ", is the same  , no notify !");
			return;
		}

		if (mListeners == null) {
			mListeners = new LinkedList<IWechatSwitcherListener>();
		} else {

			if (newValue == WECHAT_SWITCHER_CLOSED) {
				QRomLog.i(TAG, "oldValue :" + oldValue + ", newValue :" + newValue
						+ ", notify the wechat sdk is closed !");
				synchronized (mListeners) {
					for (IWechatSwitcherListener listener : mListeners) {
						listener.onWechatSwitcherClosed();
					}
				}
			} else if (newValue == WECHAT_SWITCHER_OPENED) {
				QRomLog.i(TAG, "oldValue :" + oldValue + ", newValue :" + newValue
						+ ", notify the wechat switcher is ennable !");

				synchronized (mListeners) {
					for (IWechatSwitcherListener listener : mListeners) {
						listener.onWechatSwitcherOpended();
					}
				}
			}

		}

	}

	private int updateValueToSharePreferences(int value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putInt(KEY_WECHAT_SWITCHER_VALUE, value);
		editor.putLong(KEY_WECHAT_SWITCHER_REFRESH_TIME,
				System.currentTimeMillis());
		editor.commit();
		QRomLog.d(TAG, "updateValueToSharePreferences , new value : " + value);
		return value;
	}

	private int loadValueFromSharePreferences() {
		int value = mSharedPreferences.getInt(KEY_WECHAT_SWITCHER_VALUE,
				WECHAT_SWITCHER_DEFAULT_VALUE);
		return value;
	}

	private long loadLastRequestTimeFromSharePreferences() {
		long value = mSharedPreferences.getLong(
				KEY_WECHAT_SWITCHER_REFRESH_TIME, 0);
		return value;
	}

	/**
	 * mBusy is cleared first, so a listener reacting to the end event can start another request. A
	 * non-zero error code, a missing response or an iRet other than 0 or 1 goes to
	 * handleRequestFail and leaves the stored value unchanged.
	 */
	private class ICheckWechatSwitcherCallback implements
			WatchMarketLogicStubAndroid.ICheckSDKSwitchCallback {
		@Override
		public void onCheckSDKSwitchCallback(WatchMarketLogicStubAndroid.CheckSDKSwitchResult result) {
			mBusy.set(false);
			CheckSdkSwitchRsp rsp = result.getStRsp();
			int error = result.getErrorCode();

			if (error != 0 || rsp == null) {
				QRomLog.i(TAG, "request wechat switcher fail , error code : "
						+ error + ", error message : " + result.getErrorMsg());
				handleRequestFail();
			} else {
				int ret = rsp.getIRet();
				if (ret == WECHAT_SWITCHER_CLOSED
						|| ret == WECHAT_SWITCHER_OPENED) {
					handleRequestSuc(result);
				} else {
					QRomLog.i(TAG,
							"request wechat switcher fail , ret :" + ret
									+ ", not in 0 and 1");

					handleRequestFail();
				}

			}
		}

	}

	/**
	 * Flips the value without the server: 1 becomes 0 and anything else becomes 1, so the default
	 * 0 becomes 1. Persisting it also restarts the one-day interval, and it fires the switcher
	 * listeners but not the task listener.
	 */
	public void trigerSwitcher() {
		int oldValue = loadValueFromSharePreferences();
		int newValue = oldValue == WECHAT_SWITCHER_CLOSED ? WECHAT_SWITCHER_OPENED
				: WECHAT_SWITCHER_CLOSED;
		updateValueToSharePreferences(newValue);
		QRomLog.i(TAG, "trrigerSwitcher , old value :" + oldValue
				+ ", new value :" + newValue);
		notifyListeners(oldValue, newValue);
	}

	public void setTaskListener(WechatRetrieverTaskListener listener) {
		mTaskListener = listener;
	}

	public void remoteTaskListener() {
		mTaskListener = null;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/**
	 * Public and static so the system can instantiate it from the explicit Intent in
	 * initAlarmReceiver; each firing requests through the singleton regardless of the interval.
	 */
	public static class WechatAlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			QRomLog.i(TAG, "WechatAlarmReceiver.onReceive() ,current data :"
					+ new Date().toString()
					+ ",execute request wechat switcher task !");
			WechatSDKSwitcherRetriever.getInstance()
					.requestWechatSwitcher();
		}

	}
}
