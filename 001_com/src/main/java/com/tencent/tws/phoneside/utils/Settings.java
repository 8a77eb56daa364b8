/*
 * Holds the preference keys for notification and offline-period settings, plus a single
 * process-wide instance that reads and writes them in the private "settings" preferences file.
 * Typed setters commit each value at once, and getters return "", false or 0 for absent keys. On
 * top of these, isNotify combines the always-push flag, whether the user is actively on the phone,
 * and the offline window to decide whether a given notification key is allowed. The offline window
 * is stored as hour and minute strings and defaults to 22:00–06:00.
 */
package com.tencent.tws.phoneside.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import java.util.Calendar;

import qrom.component.log.QRomLog;

/**
 * 记录设置相关的key值及其读写
 * */
public class Settings {

	/**
	 * Name of the preferences file used by every read and write in this class.
	 */
	public static String SETTINGS = "settings";

	/**
	 * 是否需要全天提醒
	 */
	public static String KEY_ALWAYS_PUSH = "key_always_push";

	/**
	 * 是否需要离线提醒
	 */
	public static String KEY_OPEN_OFFLINE = "key_open_offline";

	/**
	 * 离线的开始时间：小时
	 */
	public static String KEY_START_TIME_HOUR = "key_start_time_hour";

	/**
	 * 离线的开始时间：分钟
	 */
	public static String KEY_START_TIME_MINUTE = "key_start_time_minute";

	/**
	 * 离线的结束时间：小时
	 */
	public static String KEY_END_TIME_HOUR = "key_end_time_hour";

	/**
	 * 离线的结束时间：分钟
	 */
	public static String KEY_END_TIME_MINUTE = "key_end_time_minute";

	/**
	 * 接打电话通知
	 */
	public static String KEY_CALL_NOTIFY = "key_call_notify";

	/**
	 * 短信通知
	 */
	public static String KEY_MSG_NOTIFY = "key_msg_notify";

	/**
	 * 日历同步
	 */
	public static String KEY_CALENDAR_SYNC = "key_calendar_sync";

	/**
	 * 日程提醒
	 */
	public static String KEY_CALENDAR_NOTIFY = "key_calendar_notify";

	/**
	 * app消息提醒
	 */
	public static String KEY_APP_NOTIFY = "key_app_notify";

    /**
     * 离开提醒
     */
	public static String KEY_LEAVE_NOTIFY = "key_leave_notify";

    /**
     * 微信提醒
     */
    public static String KEY_WECHAT_NOTIFY = "key_wechat_notify";

    /**
     * qq提醒
     */
    public static String KEY_QQ_NOTIFY = "key_qq_notify";

    /**
     * 城市
     */
    public static String KEY_USER_SET_CITY = "key_user_set_city";

    /**
     * 用户点击挂电话
     */
    public static String KEY_ACTIVE_HANG_UP = "key_active_hang_up";

    /**
     * 用户是否登陆
     */
    public static String KEY_IS_LOGIN = "key_is_login";


	/**
	 * Taken from the runtime class, so it is "Settings" here.
	 */
	private final String TAG = this.getClass().getSimpleName();

	private Context mContext;

	/**
	 * volatile lets the unlocked null test in getInstance see a fully constructed instance once
	 * another thread has published it under g_lock.
	 */
	private volatile static Settings g_instance = null;
	private static Object g_lock = new Object();

	private Settings(Context ctx) {
		mContext = ctx;
	}

	 /**
	 * 方法描述：单例模式
     *
	 */
	public static Settings getInstance(Context ctx) {
		// Only the context from the first call is kept; later calls return the same instance
		// whatever context they pass.
		if (g_instance == null) {
			synchronized (g_lock) {
				if (g_instance == null) {
					g_instance = new Settings(ctx);
				}
			}
		}
		return g_instance;
	}

    /**
     * * 方法描述：设置String类型的需要数据 *
     * 
     * @param key
     *            , value
     */
    public void setValue(String key, String value) {
        // The hour and minute keys are written through this String overload, and isOfflineTime
        // parses them back from text, so they must stay strings.
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * * 方法描述：设置boolean类型的需要数据 *
     * 
     * @param key
     *            , value
     */
    public void setValue(String key, boolean value) {
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    /**
     * * 方法描述：设置int类型的需要数据 *
     * 
     * @param key
     *            , value
     */
    public void setValue(String key, int value) {
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * * 方法描述：根据key值获取相关设置的String类型的数据 *
     * 
     * @param key
     * @return
     */
    public String getValueString(String key) {
        // Missing keys return "", which getStartTime, getEndTime and checkSetTime use to detect an
        // unset time.
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return pre.getString(key, "");
    }
    
    /**
     * * 方法描述：设置boolean类型的需要数据 *
     * 
     * @param key
     *            , value
     */
    public void setValueBoolean(String key, boolean value) {
        // Same effect as setValue(String, boolean).
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    /**
     * * 方法描述：根据key值获取相关设置的boolean类型的数据 *
     * 
     * @param key
     * @return
     */
    public boolean getValueBoolean(String key) {
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Absent keys read as false, so every notification switch is off until it is explicitly
        // stored.
        return pre.getBoolean(key, false);
    }
    
    public int getValueInt(String key) {
        SharedPreferences pre = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return pre.getInt(key, 0);
    }

    public boolean isAppNotifiyOpen(Context context){

        // App notifications count as open only when this package is an enabled notification
        // listener and KEY_APP_NOTIFY is true; the switch is read only if the first check passes.
        boolean isAppNotifiyOpen = PermissionUtil.isEnabledListenerPackage(context);
        if(isAppNotifiyOpen){
            isAppNotifiyOpen = getValueBoolean(KEY_APP_NOTIFY);
        }
        return isAppNotifiyOpen;
    }


    public String getStartTime(){
        String startTime = "";
        // Only the hour key is checked. On first use the default 22:00 is stored so that this
        // method and isOfflineTime agree; otherwise the stored strings are joined, e.g. "23" and
        // "30" give "23:30".
        if(android.text.TextUtils.isEmpty(getValueString(KEY_START_TIME_HOUR))){
            setValue(KEY_START_TIME_HOUR, "22");
            setValue(KEY_START_TIME_MINUTE, "00");
            startTime = "22:00";
        }else{
            startTime = getValueString(KEY_START_TIME_HOUR) + ":" + getValueString(KEY_START_TIME_MINUTE);
        }
        return startTime;
    }
    
    public String getEndTime(){
        String endTime = "";
        if(android.text.TextUtils.isEmpty(getValueString(KEY_END_TIME_HOUR))){
            // Default end is 06:00, the same value checkSetTime writes.
            setValue(KEY_END_TIME_HOUR, "06");
            setValue(KEY_END_TIME_MINUTE, "00");
             endTime = "06:00";
        }else{
            endTime = getValueString(KEY_END_TIME_HOUR) + ":" + getValueString(KEY_END_TIME_MINUTE);
        }
        return endTime;
    }

    public boolean isNotify(String key) {
        boolean isNotify = false;
        // Passes when always-push is on or the user is not actively using the phone; then, if
        // offline mode is off or the current time is outside the window, the result is the stored
        // switch for key. For example, always-push off with the screen on and unlocked gives false
        // without reading key.
        if (getValueBoolean(KEY_ALWAYS_PUSH) || !isUsingPhone()) {
            QRomLog.d(TAG, "isNotify, getValueBoolean(KEY_OPEN_OFFLINE) is : " + getValueBoolean(KEY_OPEN_OFFLINE));
            QRomLog.d(TAG, "isNotify, isOfflineTime is : " + isOfflineTime());

            if (!getValueBoolean(KEY_OPEN_OFFLINE) || !isOfflineTime()) {
                isNotify = getValueBoolean(key);
                QRomLog.v(TAG, key + " isNotify ::::::::::: " + isNotify);
            }
        }
        return isNotify;
    }

    /**
     * 是否在使用手机中
     */
    public boolean isUsingPhone() {
        // Using means the screen is on and the keyguard is not in restricted input mode; a screen
        // that is off, or on but locked, counts as not using.
        boolean isUsingPhone = false;
        PowerManager pmManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pmManager.isScreenOn();
        if (isScreenOn) {
            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isKeyGuardLocked = keyguardManager.inKeyguardRestrictedInputMode();
            if (!isKeyGuardLocked) {
                isUsingPhone = true;
            }
        }

        return isUsingPhone;
    }
    
    /**
     * Compares times as HHMM integers built by joining the hour and minute strings, so "22" + "00"
     * parses to 2200 and "06" + "00" to 600; checkSetTime runs first so each key holds a value
     * before parsing.
     */
    public boolean isOfflineTime(){
        //确保开始和结束时间已设置
        checkSetTime();
        //开始时间
        int startTime = Integer.valueOf(getValueString(KEY_START_TIME_HOUR) + getValueString(KEY_START_TIME_MINUTE));
        //结束时间
        int endTime = Integer.valueOf(getValueString(KEY_END_TIME_HOUR) + getValueString(KEY_END_TIME_MINUTE));
        
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes are padded to two digits so 9:05 becomes 905, the same number that stored "09" +
        // "05" parses to.
        int currentTime = Integer.valueOf(String.valueOf(hour) + (minute<10?("0" + minute):minute ));
        QRomLog.v(TAG, "startTime == " + startTime + " , endTime == " + endTime + " , currentTime == " + currentTime);
        // Same-day window with both ends inclusive: with 08:00–12:00, 1000 is inside and 1201 is
        // not.
        if(startTime < endTime){ //开始时间小于结束时间，在一天内
            if(currentTime >= startTime && currentTime <= endTime){
                return true;
            }else{
                return false;
            }
        }else if(startTime > endTime){// 开始时间大于结束时间，跨天
            // Window across midnight: with the default 2200–600, both 2330 and 500 are inside,
            // while 1200 is not.
            if((currentTime >= startTime && currentTime <= 2359) || (currentTime >= 0 && currentTime <= endTime)){
                return true;
            }else{
                return false;
            }
        }else if(startTime == endTime){
            if(startTime == currentTime){
                return true;
            }else{
                return false;
            }
        }
        
        return false;
    }
    
    /**
     * Start and end are defaulted independently, so a stored start leaves an unset end to receive
     * 06:00, and the other way round.
     */
    private void checkSetTime(){
        if(android.text.TextUtils.isEmpty(getValueString(KEY_START_TIME_HOUR))){
            setValue(KEY_START_TIME_HOUR, "22");
            setValue(KEY_START_TIME_MINUTE, "00");
        }
        
        if(android.text.TextUtils.isEmpty(getValueString(KEY_END_TIME_HOUR))){
            setValue(KEY_END_TIME_HOUR, "06");
            setValue(KEY_END_TIME_MINUTE, "00");
        }
    }
}
