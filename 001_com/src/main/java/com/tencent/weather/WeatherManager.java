/*
 * Runs a weather query in one of two ways. requestWeatherInfoOnline either sends a WUP weather
 * request for a city the user chose, or first gets a location fix on a worker HandlerThread and
 * sends the request from onLocationChanged. Replies and errors arrive through onDispatchWupEndData
 * and onDispatchWupErr or their aliases. These hand raw bytes to the stored WeatherInfoListener
 * and post a result or failure message to a main-looper Handler. handleMessage clears the busy
 * flag read by isFinished and reports failures to the listener. The manager is a process-wide
 * singleton, so its listener, worker thread and date formatter are shared by all callers.
 */
package com.tencent.weather;

import OPT.QubeWeather;
import OPT.QubeWeatherRes;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tws.api.WeatherInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.utils.ChinaCityHelper;
import com.tencent.utils.LauncherConstants;
import com.tencent.utils.LocationUtil;
import com.tencent.weather.wup.QWearWupManager;
import com.tencent.weather.wup.QubeWupDataFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

import qrom.component.log.QRomLog;

public class WeatherManager implements TencentLocationListener, Handler.Callback {
    private static final String TAG = "WeatherManager";
    /**
     * Formats the request timestamp as weekday, month, day, time and year, then the literal GMT
     * and a numeric offset, in the default locale.
     */
    private static final String DATE_FORMAT_STR = "EEE MMM dd HH:mm:ss yyyy 'GMT'Z";

    private static final int MSG_NOTIFY_WEATHER_RESULT = 0X01;
    /**
     * Besides being a message code, this value is passed to onGetWeatherFailed as the error code.
     */
    private static final int MSG_NOTIFY_WEATHER_DATA_NULL = 0X02;

    public static final String ACTION_QUERY_WEATHER_RESULT = LauncherConstants.PACKAGE_NAME + ".action.ACTION_QUERY_WEATHER_RESULT";

    public static final String EXTRA_REQ_ID = "WeatherWidgetDataService.EXTRA_REQ_ID";
    public static final String EXTRA_DATA_WEATHER = "WeatherWidgetDataService.EXTRA_DATA";


    private static WeatherManager sInstance;
    private Handler mThreadHandler;

    private Calendar mCalendar = null;
    private SimpleDateFormat mSimpleDateFormat = null;
    private static final int CONNECTION_TIMEOUT = 20 * 1000;
    /**
     * Starts true, meaning no query is pending. It stays false from the start of a request until
     * handleMessage processes any message.
     */
    private boolean isFinished = true;
    private WeatherInfoListener mWeatherInfoListener;

    public static WeatherManager getInstance() {
        // Locks on the class so that concurrent first calls create only one instance.
        synchronized (WeatherManager.class) {
            if (sInstance == null) {
                sInstance = new WeatherManager();
            }
            return sInstance;
        }
    }

    private HandlerThread mWorkerThread;
    /**
     * Runs on the worker thread. It asks the location manager to deliver updates to this object's
     * onLocationChanged, and posts a failure if registration returns a non-zero code or throws.
     */
    private Runnable mLocationRunnable = new Runnable() {
        @Override
        public void run() {
            QRomLog.d(TAG, "Start LBS Location");
            try {
                TencentLocationRequest request = TencentLocationRequest.create();
                // Administrative-area level is requested so the fix carries the province, city and
                // district names that onLocationChanged reads.
                request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
                TencentLocationManager mLocationManager = TencentLocationManager.getInstance(GlobalObj.g_appContext);
                int error = mLocationManager.requestLocationUpdates(request,
                        WeatherManager.this);
                QRomLog.d(TAG, "error ===================== " + error);
                if (error != 0) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_NOTIFY_WEATHER_DATA_NULL));
                }
            } catch (Exception e) {
                QRomLog.e(TAG, "LBS Location Failed...");
                Message msg = mHandler.obtainMessage(MSG_NOTIFY_WEATHER_DATA_NULL);
                mHandler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    };

    public interface IWeatherInfoCallback {
        public void onLoadLocalDBCacheCompleted();

        public void onLocationResult(boolean succeed);

        public void onUpdateWeatherInfoResult(boolean succeed);
    }

    public interface WeatherInfoListener {
        public void onGetWeatherResult(byte[] rsp);
        public void onGetWeatherFailed(int errorCode);
    }

    /**
     * Bound to the main looper, so handleMessage and the listener's failure callback run on the
     * main thread whichever thread posts.
     */
    Handler mHandler;

    private WeatherManager() {
        mHandler = new Handler(Looper.getMainLooper(), this);
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT_STR);
    }

    /**
     * Replaces any earlier listener and marks the manager busy before choosing the location path
     * or the user-city path.
     */
    public void requestWeatherInfoOnline(String userSetCity, WeatherInfoListener listener) {
        isFinished = false;
        mWeatherInfoListener = listener;
        if (TextUtils.isEmpty(userSetCity)) {
            QRomLog.d(TAG, "启动LBS定位");
            // The worker thread is created on first use and then reused. A reused handler has its
            // pending location tasks dropped, so only the newest request runs.
            if (mWorkerThread == null) {
                mWorkerThread = new HandlerThread("wear_location_service");
                mWorkerThread.start();
            }

            if (mThreadHandler == null) {
                mThreadHandler = new Handler(mWorkerThread.getLooper());
            } else {
                mThreadHandler.removeCallbacksAndMessages(null);
            }

            mThreadHandler.post(mLocationRunnable);
        } else {
            QRomLog.d(TAG, "Get Location Base On User setting: " + userSetCity);
            // Under the Chinese default locale, the saved string is restored into a City with
            // province, city and area; otherwise it is sent as plain text.
            if (LocationUtil.isCHDefaultLocale()) {
                ChinaCityHelper.City city = ChinaCityHelper.City.restore(userSetCity);
                QRomLog.d(TAG, "ChinaCityHelper :::::::::::::: -> "
                        + city.province + "," + city.city + "," + city.area);
                sendWeatherWupRequestWithUserSetting(city);
            } else {
                sendWeatherWupRequestWithUserSetting(userSetCity);
            }

            // The user-city path needs no location thread, so any worker left from an earlier
            // location request is torn down.
            destroy();
        }
    }

    /**
     * Quits the handler's looper and the thread, then nulls both fields, so the next location
     * request builds a fresh thread.
     */
    public void destroy() {
        if (mThreadHandler != null) {
            mThreadHandler.removeCallbacksAndMessages(null);
            if (mThreadHandler.getLooper() != null)
                mThreadHandler.getLooper().quit();
            mThreadHandler = null;
        }

        if (mWorkerThread != null) {
            mWorkerThread.quit();
            mWorkerThread = null;
        }
    }

    public void sendWeatherWupRequestWithLBS(byte[] lbsData) {
        QRomLog.e("cdd", "=====sendWeatherWupRequestWithLBS=====");
        QWearWupManager manager = QWearWupManager.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // Uses the seven-argument factory form with location bytes and no city. The request is
        // sent with id 100 and a 20-second timeout, without retry.
        UniPacket req = QubeWupDataFactory.createWeatherReq(
                manager.getUserInfo(),
                manager.getGUIDBytes(),
                lbsData,
                null,
                mSimpleDateFormat.format(mCalendar.getTime()), "", "");
        manager.requestWupNoRetry(100, req, CONNECTION_TIMEOUT);
    }

    private void sendWeatherWupRequestWithUserSetting(ChinaCityHelper.City city) {
        QRomLog.e("cdd", "=====sendWeatherWupRequestWithUserSetting===");
        QWearWupManager manager = QWearWupManager.getInstance();
        // The shared mCalendar is reset to now before formatting, so each request carries its own
        // send time.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        UniPacket req = QubeWupDataFactory.createWeatherReq(
                manager.getUserInfo(),
                manager.getGUIDBytes(),
                null,
                city,
                mSimpleDateFormat.format(mCalendar.getTime()));
        manager.requestWupNoRetry(100, req, CONNECTION_TIMEOUT);
    }

    private void sendWeatherWupRequestWithUserSetting(String city) {
        QRomLog.e("cdd", "=====sendWeatherWupRequestWithUserSetting===");
        QWearWupManager manager = QWearWupManager.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        UniPacket req = QubeWupDataFactory.createWeatherReq(
                manager.getUserInfo(),
                manager.getGUIDBytes(),
                null,
                city,
                mSimpleDateFormat.format(mCalendar.getTime()));
        manager.requestWupNoRetry(100, req, CONNECTION_TIMEOUT);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix counts as failed when it is null, has no city, or its city is "Unknown" in any
        // letter case. A failed fix posts DATA_NULL and sends no request.
        if (tencentLocation == null || TextUtils.isEmpty(tencentLocation.getCity()) || "Unknown".equalsIgnoreCase(tencentLocation.getCity())) {
            QRomLog.d(TAG, "get TencentLocation failed error : " + error + " , reason : " + reason);
            Message msg = mHandler.obtainMessage(MSG_NOTIFY_WEATHER_DATA_NULL);
            mHandler.sendMessage(msg);
        } else {
            QRomLog.d(TAG, "TencentLocation Res :::::::::::: " + tencentLocation.toString());
            QRomLog.d(TAG, tencentLocation.getProvince() + tencentLocation.getCity() + tencentLocation.getDistrict());
            sendWeatherWupRequestWithUserSetting(new ChinaCityHelper.City(tencentLocation.getProvince(), tencentLocation.getCity(), tencentLocation.getDistrict()));
        }

        // Updates are removed after the first callback either way, so one fix drives at most one
        // weather request.
        stopGetLocation();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_NOTIFY_WEATHER_RESULT:
                isFinished = true;
                break;
            case MSG_NOTIFY_WEATHER_DATA_NULL:
                isFinished = true;
                mWeatherInfoListener.onGetWeatherFailed(MSG_NOTIFY_WEATHER_DATA_NULL);
                break;
            default:
                isFinished = true;
            break;
        }
        return false;
    }

    /**
     * Always returns null, so onDispatchWupEndData keeps the city name from the reply.
     */
    private static String getUserSetCity() {
        return null;
    }

    /**
     * Does nothing when no listener is set. Otherwise the raw reply goes to onGetWeatherResult
     * first, then is parsed as in WeatherInfoUtil.getWeatherInfos only to choose which message to
     * post. A reply that parses to no entries therefore reaches the listener through both
     * onGetWeatherResult and, via DATA_NULL, onGetWeatherFailed.
     */
    public void onDispatchWupEndData(int reqid, byte[] rsp) {
        QRomLog.e("cdd", "======onDispatchWupEndData======");

        if (mWeatherInfoListener != null) {
            mWeatherInfoListener.onGetWeatherResult(rsp);

            WeatherInfo[] data = null;
            JceStruct resData = QubeWupDataFactory.parseWupResponseByFlg(rsp, "stRsp");
            QubeWeatherRes weatherRes = (QubeWeatherRes) resData;

            if (weatherRes != null) {
                String cityName = weatherRes.getSCityStr();
                QRomLog.d(TAG, "cityName :::::::::::::::::::::: " + cityName);

                ArrayList<QubeWeather> weatherList = weatherRes.getVcQubeWeather();

                if (weatherList != null && !weatherList.isEmpty()) {
                    String cityStr = getUserSetCity();

                    if (!TextUtils.isEmpty(cityStr)) {
                        cityName = cityStr;
                    }

                    data = new WeatherInfo[weatherList.size()];
                    for (int i = 0; i < weatherList.size(); i++) {
                        data[i] = WeatherInfoUtil.getWeatherInfo(weatherList.get(i), cityName);
                    }
                    Arrays.sort(data, new MyComparator());
                }
            }

            // The parsed array is only logged here. Success is signalled by posting RESULT, which
            // just clears the busy flag.
            if (data != null && data.length > 0) {
                QRomLog.d(TAG, " onDispatchWupEndData :::::::: " + data.toString());
                for (int i = 0; i < data.length; i++) {
                    QRomLog.d(TAG, "data["+i+"] == "+data[i].mCityName + data[i].mDayWeatherDesc + data[i].mDay + data[i].mWeek + data[i].mLunarYear + data[i].mQueryTime);
                }
                Message msg = mHandler.obtainMessage(MSG_NOTIFY_WEATHER_RESULT);
                mHandler.sendMessage(msg);
            } else {
                Message msg = mHandler.obtainMessage(MSG_NOTIFY_WEATHER_DATA_NULL);
                mHandler.sendMessage(msg);
                QRomLog.d(TAG, "Get Location Failed！");
            }

        }
    }

    /**
     * Every transport error is reported as the same DATA_NULL failure that the location path uses.
     */
    public void onDispatchWupErr(int reqid) {
        QRomLog.e("cdd", "======onDispatchWupErr====== : " + "Get Location Failed");
        Message msg = mHandler.obtainMessage(MSG_NOTIFY_WEATHER_DATA_NULL);
        mHandler.sendMessage(msg);
    }

    /**
     * NotifyWupManager's names for the two above; neither reads the request id.
     */
    public void dispatchWupData(byte[] rsp) {
        onDispatchWupEndData(0, rsp);
    }

    public void onWupError() {
        onDispatchWupErr(0);
    }

    /**
     * Uses the same application-context manager that the runnable registered with, so this
     * listener is the one unregistered.
     */
    private void stopGetLocation() {
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(GlobalObj.g_appContext);
        mLocationManager.removeUpdates(WeatherManager.this);
    }

    static class MyComparator implements Comparator<WeatherInfo> {

        @Override
        public int compare(WeatherInfo lhs, WeatherInfo rhs) {
            // Sorts ascending by comparing mDay strings, which is lexicographic, so "10" sorts
            // before "9". A null mDay on the left side compares as smaller.
            return lhs.mDay != null ? lhs.mDay.compareTo(rhs.mDay) : -1;
        }
    }

    /**
     * WeatherResult's name for MyComparator.
     */
    static class DayComparator extends MyComparator {
    }

    /**
     * Lets callers tell whether a query started by requestWeatherInfoOnline is still pending.
     */
    public boolean isFinished() {
        return isFinished;
    }
}
