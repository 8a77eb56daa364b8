/*
 * Schedules and receives the broadcasts that drive health data uploads. A singleton registers two
 * dynamic receivers on the context passed at creation. One reacts to connectivity changes by
 * resending device info when a watch is connected and a network is up. The other dispatches alarm
 * broadcasts to the general health sender or the heart-rate sender. setSendSrvAlarm arms a
 * repeating general alarm and then a daily heart-rate alarm, while cancelAlarm clears both plus
 * the started flag that updateSendLastTime checks before storing the last send time in shared
 * preferences.
 */
package com.tencent.tws.phoneside.healthkit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

public class HealthSendSvrReceiversManager {
    private static final String TAG = "HealthSendSvrReceiversManager";
    private Context mContext;

    private static final String ACTION_NET_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";
    private HealthDataNetStateReceiver mNetStateReceiver;

    private HealthSendDataAlarmReceiver mAlarmReceiver;
    private static final String ACTION_ALARM_SEND_DATA = "android.alarm.send.data";
    private static final String ACTION_ALARM_SEND_HEARTRATE_DATA = "android.alarm.send.heartrate.data";

	private static volatile HealthSendSvrReceiversManager mHealthSendSvrReceiversManager;

	/**
	 * Period of the general upload alarm: 60 * 5 * 1000 = 300000 ms, five minutes.
	 */
	private static final Long SEND_TO_SRV_PERIOD = 60 * 5 * 1000L;
	/**
	 * Delay returned when a new period is due at once. It is also the default read from
	 * preferences, so a stored value equal to it counts as no send recorded.
	 */
	private static final Long SEND_TO_DM_DELAY = 1 * 1000L;
	private static final Long SEND_TO_SERVER_DELAY = 5 * 1000L;
	
	/**
	 * The heart-rate alarm first fires one minute after it is set, then every 24 hours.
	 */
	private static final Long SEND_HEARTRATE_DATA_DELAY_1MINS = 60 * 1 * 1000L;
	private static final Long SEND_HEARTRATE_DATA_PERIOD_24HOURS = 24 * 60 * 60 * 1000L;
	/**
	 * Kept so cancelAlarm can cancel exactly the operations set earlier; null when no alarm of
	 * that kind is pending from this instance.
	 */
	private PendingIntent mOperation;
	private PendingIntent mHeartRateOperation;
	public static final String SP_HEALTH_LAST_SEND_NAME = "sp_health_last_send";
	public static final String SP_HEALTH_LAST_SEND_KEY  = "sp_health_last_send_key";
	private AlarmManager mAlarmManager;
	/**
	 * true from setSendSrvAlarm until the next cancelAlarm.
	 */
	private boolean isStartSendSrv = false;//是否已开启发送到服务器的定制发送

    /**
     * Receivers are registered once, on the context of the first getInstance call; the context
     * argument of later calls is ignored.
     */
    private HealthSendSvrReceiversManager(Context context) {
        mContext = context;
        registerAllReceiver();
    }

    public static HealthSendSvrReceiversManager getInstance(Context context) {
        if (mHealthSendSvrReceiversManager == null) {
            synchronized (HealthSendSvrReceiversManager.class) {
                if (mHealthSendSvrReceiversManager == null) {
                    mHealthSendSvrReceiversManager = new HealthSendSvrReceiversManager(context);
                }
            }
        }
        return mHealthSendSvrReceiversManager;
    }

    private void registerNetChangedReceiver() {
        if (mNetStateReceiver == null) {
            mNetStateReceiver = new HealthDataNetStateReceiver();
        }
        IntentFilter interFilter = new IntentFilter();
        interFilter.addAction(HealthSendSvrReceiversManager.ACTION_NET_CHANGED);
        mContext.registerReceiver(mNetStateReceiver, interFilter);
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so this should only follow a matching register call.
     */
    private void unregisterNetChangedReceiver() {
        if (mNetStateReceiver != null)
            mContext.unregisterReceiver(mNetStateReceiver);
    }

    private void registerSendDataAlarmReceiver() {
        if (mAlarmReceiver == null) {
            mAlarmReceiver = new HealthSendDataAlarmReceiver();
        }
        IntentFilter interFilter = new IntentFilter();
        interFilter.addAction(HealthSendSvrReceiversManager.ACTION_ALARM_SEND_DATA);
        interFilter.addAction(HealthSendSvrReceiversManager.ACTION_ALARM_SEND_HEARTRATE_DATA);
        mContext.registerReceiver(mAlarmReceiver, interFilter);
    }

    private void unregisterSendDataAlarmReceiver() {
        if (mAlarmReceiver != null)
            mContext.unregisterReceiver(mAlarmReceiver);
    }

    private class HealthDataNetStateReceiver extends BroadcastReceiver {

        private static final String TAG = "HealthDataNetStateReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when a network is up and a watch is connected; otherwise it just logs.
            Device device = DevMgr.getInstance().connectedDev();
            if (isNetConnect() && device != null) {
                    QRomLog.d(TAG, "healthsend2weixin HealthDataNetStateReceiver net on"
                            + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                    String strDevice = HealthDeviceInfoPreference.getString(context,
                            "health_sp_sdevicetype");
                    // A missing stored device type triggers a request through
                    // HealthDeviceInfoHandler, independent of the flag check below.
                    if (strDevice == null) {
                        HealthDeviceInfoHandler.getInstance(context).sendGetDeviceQCodeReq();
                    }
                    QRomLog.d(TAG,
                            "healthsend2weixin flag:"
                                    + HealthDeviceInfoPreference.getBoolean(context,
                                            "health_sp_fresh_banding_flag",
                                            false));
                    // While the fresh binding flag reads false, every network-up broadcast clears
                    // the overflow count flag and resends the device info. This repeats on each
                    // connectivity change until that flag is stored as true.
                    if (!HealthDeviceInfoPreference.getBoolean(context,
                            "health_sp_fresh_banding_flag", false)) {
                        QRomLog.d(TAG, "healthsend2weixin HealthDataNetStateReceiver net on resend");
                        HealthDataWubManager.getInstance().clearOverFlowCountFlag(false);
                        HealthDeviceInfoHandler.getInstance(context).sendDeviceInfo();
                    }
            } else {
                QRomLog.d(TAG, "healthsend2weixin HealthDataNetStateReceiver net off" + " time:"
                        + DateUtil.getTimeDayString(System.currentTimeMillis()));
            }

        }

    };

    private class HealthSendDataAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both alarm actions share this receiver; an intent with any other action is ignored.
            if (HealthSendSvrReceiversManager.ACTION_ALARM_SEND_DATA.equals(intent.getAction())) {
                QRomLog.d(TAG, "healthsend2weixin HealthSendDataAlarmReceiver" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                HealthDataSendUtil.getInstance().commitAllNotSendHealthData();
            }else if (HealthSendSvrReceiversManager.ACTION_ALARM_SEND_HEARTRATE_DATA.equals(intent.getAction())) {
            	// This only posts work to the heart-rate sender's thread, so the log below usually
            	// runs before the upload does.
            	HealthHeartRateDataSendUtil.getInstance().commitAllNotSendHeartRateData();
            	QRomLog.d(TAG, "heartratesend2back HealthSendDataAlarmReceiver receive" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
            }
        }
    };
    
    /**
     * Clears the started flag even when no alarm manager exists yet. Each alarm is cancelled only
     * if its PendingIntent is held, and the references are dropped so a second call cancels
     * nothing more.
     */
    public void cancelAlarm() {
    	isStartSendSrv = false;
    	if (mAlarmManager != null) {
    		if (mOperation != null) {
    			QRomLog.d(TAG, "healthsend2weixin cancelAlarm" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
    			mAlarmManager.cancel(mOperation);
    			mOperation = null;
    		}
    		if (mHeartRateOperation != null){
        		mAlarmManager.cancel(mHeartRateOperation);
        		mHeartRateOperation = null;
        		QRomLog.d(TAG, "heartratesend2back cancelAlarm" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        	}
    	}
    }
    
    /**
     * Reports true when Wi-Fi is connected, or when Wi-Fi info exists but is not connected while
     * mobile info exists and is connected. Wi-Fi down with mobile connected gives true, and both
     * down gives false. Missing Wi-Fi info gives false whatever the mobile state.
     */
    public boolean isNetConnect() {
    	boolean isNetOk = false;
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		State wifiState = null;
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null) {
			wifiState = wifiInfo.getState();
		}
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		State mobileState = null;
		if (mobileInfo != null) {
			mobileState = mobileInfo.getState();
		}
		if (wifiState != null && mobileState != null && State.CONNECTED != wifiState && State.CONNECTED == mobileState) {
			isNetOk = true;
		} else if (wifiState != null && mobileState != null && State.CONNECTED != wifiState && State.CONNECTED != mobileState) {
			isNetOk = false;
		} else if (wifiState != null && State.CONNECTED == wifiState) {
			isNetOk = true;
		}
		return isNetOk;
    }
    
    public void setSendSrvAlarm() {
    	if (mAlarmManager != null) {
    		// Cancelling first also clears isStartSendSrv, which is set again below once the new
    		// alarm is armed.
    		cancelAlarm();
    	}
    	Intent intent = new Intent();
		intent.setAction(ACTION_ALARM_SEND_DATA);
		// Both PendingIntents use request code 0, but their intents differ by action, so the
		// general and heart-rate operations stay separate instead of one updating the other.
		mOperation = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device; the first run is 5 s from now, then every five minutes.
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SEND_TO_SERVER_DELAY, SEND_TO_SRV_PERIOD, mOperation);
		isStartSendSrv = true;
		QRomLog.d(TAG, "healthsend2weixin HealthSendDataAlarmReceiver setSendSrvAlarm" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
		// The heart-rate alarm is always re-armed together with the general one.
		setSendHeartRateAlarm();
    }
    
    /**
     * Needs mAlarmManager to be set, which setSendSrvAlarm does before calling this. Unlike the
     * wakeup alarm above, an RTC alarm due while the device sleeps is delivered at the next wake.
     */
    public void setSendHeartRateAlarm() {
    	Intent intent = new Intent();
    	intent.setAction(ACTION_ALARM_SEND_HEARTRATE_DATA);
    	mHeartRateOperation = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	mAlarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + SEND_HEARTRATE_DATA_DELAY_1MINS, SEND_HEARTRATE_DATA_PERIOD_24HOURS, mHeartRateOperation); 
    	QRomLog.d(TAG, "heartratesend2back HealthSendDataAlarmReceiver setSendHeartRateAlarm" + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
    }
    
    public void registerAllReceiver() {
        registerNetChangedReceiver();
        registerSendDataAlarmReceiver();
    }

    public void unregisterAllReceiver() {
        unregisterNetChangedReceiver();
        unregisterSendDataAlarmReceiver();
    }
    
    /**
     * Example: a send stored 120000 ms ago gives 300000 - 120000 = 180000 ms. One stored 400000 ms
     * ago gives the 1000 ms delay.
     */
    private long getTimeInterValSend2Srv() {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_HEALTH_LAST_SEND_NAME, Context.MODE_PRIVATE);
		long lastSendSucTime = sharedPreferences.getLong(SP_HEALTH_LAST_SEND_KEY, SEND_TO_DM_DELAY);
		//time left in the current period since the last send; SEND_TO_DM_DELAY if none recorded or the period has passed
		long currentTime = DateUtil.getCurrentTimestamp();
		long timeInterVal = SEND_TO_DM_DELAY;
		if (lastSendSucTime == SEND_TO_DM_DELAY) {
			timeInterVal = SEND_TO_DM_DELAY;
		} else {
			timeInterVal = currentTime - lastSendSucTime;
			if (timeInterVal >= SEND_TO_SRV_PERIOD) {
				timeInterVal = SEND_TO_DM_DELAY;
			} else {
				timeInterVal = SEND_TO_SRV_PERIOD - timeInterVal;
			}
			
		}
		return timeInterVal;
	}
    
    /**
     * Writes only while the upload alarm is started, so sends outside an armed schedule leave the
     * stored time unchanged; commit writes synchronously.
     */
    public void updateSendLastTime() {
    	if (isStartSendSrv) {
    		SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_HEALTH_LAST_SEND_NAME, Context.MODE_PRIVATE);
    		sharedPreferences
    		.edit()
    		.putLong(SP_HEALTH_LAST_SEND_KEY, DateUtil.getCurrentTimestamp())
    		.commit();
    	}
    }
    
    public boolean isStartSendSrv() {
    	return isStartSendSrv;
    }
}
