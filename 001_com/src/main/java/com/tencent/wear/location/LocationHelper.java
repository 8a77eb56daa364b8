/*
 * Process-wide singleton that requests location updates from TencentLocationManager on a dedicated
 * background thread and relays results to one registered listener. On first use, startLocation
 * creates the HandlerThread and its Handler, drops any pending task and posts LocationRequestTask,
 * which registers this object for updates. Failures from that task arrive as messages on the
 * main-looper handler, which stops updates and reports error 3 to the listener. The idle flag is
 * cleared when a request starts. It is set again on a result, a status update, a stop or any
 * message.
 */
package com.tencent.wear.location;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

public class LocationHelper implements Handler.Callback, TencentLocationListener {
    static final String TAG = LocationHelper.class.toString();
    private static LocationHelper instance;
    private HandlerThread locationThread;
    private Handler locationHandler;
    private Runnable locationTask = new LocationRequestTask(this);
    private boolean idle = true;
   /**
    * Package-visible so LocationRequestTask can post failure messages to the main thread.
    */
   Handler handler = new Handler(Looper.getMainLooper(), this);
    private TencentLocationListener listener;

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

   @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case LocationRequestTask.MSG_REQUEST_FAILED:
                stopLocation();
                if (listener != null) {
                    // A null location with error 3 tells the listener that the request itself
                    // failed.
                    listener.onLocationChanged(null, 3, null);
                }
                break;
            default:
                idle = true;
                break;
        }
        return false;
    }

    public final void startLocation(TencentLocationListener listener) {
        idle = false;
        // Each call replaces the listener, so only the latest caller receives results.
        this.listener = listener;
        QRomLog.d(TAG, "Start get location info");
        if (locationThread == null) {
            locationThread = new HandlerThread("wear_location_service");
            locationThread.start();
        }
        if (locationHandler == null) {
            locationHandler = new Handler(locationThread.getLooper());
        } else {
            // Removes any not-yet-run task from an earlier call, so a single request is queued.
            locationHandler.removeCallbacksAndMessages(null);
        }
        locationHandler.post(locationTask);
    }

    public final void stopLocation() {
        idle = true;
        TencentLocationManager.getInstance(GlobalObj.g_appContext).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        idle = true;
        if (listener != null) {
            listener.onLocationChanged(location, error, reason);
        }
    }

    @Override
    public void onStatusUpdate(String provider, int error, String reason) {
        idle = true;
    }

    public final boolean isIdle() {
        return idle;
    }

    public final void setIdle(boolean idle) {
        this.idle = true;
    }
}
