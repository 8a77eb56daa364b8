/*
 * Runs all location bookkeeping on one lazily started HandlerThread: the public start, stop and
 * destroy methods only post messages, and handleMessage creates the two LbsLocationListener
 * instances, registers this object with them and starts or stops them. Cell results come back
 * through onLocationEndWithData, are reposted as MSG_ON_LOCATION and delivered to the queued
 * YiyaLBSListeners; map results go straight to the single YiyaMapLBSListener without posting.
 * destory blocks further requests, discards pending messages and posts a release that stops both
 * listeners and quits the thread.
 */
package com.tencent.yiya.lbs;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.lbsapi.core.a_2;
import com.tencent.map.a.a.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qrom.component.log.b;

public final class YiyaLBSManager implements Handler.Callback, a_2 {
    private Context context;
    private Handler handler;
    /**
     * Set only by destory and never cleared, so once true every start and stop call returns
     * immediately.
     */
    private boolean destroyed;

    static final int MSG_START_LOCATION = 0;

    static final int MSG_ON_LOCATION = 1;

    static final int MSG_START_MAP_LOCATION = 2;

    static final int MSG_STOP_MAP_LOCATION = 3;

    static final int MSG_RELEASE = 4;

    private LbsLocationListener cellLocationListener = null;
    private LbsLocationListener mapLocationListener = null;

    private List<YiyaLBSListener> lbsListeners = null;
    private YiyaMapLBSListener mapLBSListener = null;

    /**
     * Returning true from onLocationEnd removes the listener; returning false keeps it queued for
     * the next cell result.
     */
    public static interface YiyaLBSListener {
        boolean onLocationEnd(boolean success, byte[] lbsData);
    }

    public static interface YiyaMapLBSListener {
        void onLocationEndWithLocresult(d locResult);
    }

    public YiyaLBSManager(Context context) {
        this.context = context;
    }

    public final void startLocation(YiyaLBSListener listener) {
        if (destroyed) {
            return;
        }
        // listener must be non-null, because toString is called before the message is posted.
        Log.e(toString(),"startLocation,listener is: "+listener.toString());
        getHandler().obtainMessage(MSG_START_LOCATION, listener).sendToTarget();
    }

    public final void startMapLocation(YiyaMapLBSListener listener) {
        if (destroyed) {
            return;
        }
        getHandler().obtainMessage(MSG_START_MAP_LOCATION, listener).sendToTarget();
    }

    public final void stopMapLocation() {
        if (destroyed) {
            return;
        }
        getHandler().sendEmptyMessage(MSG_STOP_MAP_LOCATION);
    }

    private Handler getHandler() {
        if (handler == null) {
            HandlerThread ht = new HandlerThread("yiya_lbs_service");
            ht.start();
            // The Handler is bound to the new thread's Looper, so handleMessage always runs on
            // that thread.
            handler = new Handler(ht.getLooper(), this);
        }
        return handler;
    }

    public final void destory() {
        destroyed = true;
        if (handler != null) {
            // Pending start and stop messages are dropped first so the release is the last message
            // handled; if no handler was ever created, no listener exists and nothing is posted.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(MSG_RELEASE);
        }
    }

    private void notifyListeners(boolean success, byte[] lbsData) {

        b
                .b(getClass().getSimpleName(),
                        "invokeLbsListener : " + lbsListeners);
        b.b(getClass().getSimpleName(),
                "invokeLbsListener result : " + success);
        b.b(getClass().getSimpleName(), "invokeLbsListener lbsData : "
                + ((lbsData == null) ? "" : lbsData.toString()));
        if ((lbsListeners != null) && (lbsListeners.size() > 0)) {
            Iterator<YiyaLBSListener> it = lbsListeners.iterator();
            while (it.hasNext()) {
                YiyaLBSListener listener = it.next();

                if (listener.onLocationEnd(success, lbsData)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public final void onLocationEndWithData(byte[] data) {
        // arg1 is 1 only for non-null, non-empty data; an empty array arrives as success false
        // with that empty array as lbsData.
        getHandler().obtainMessage(MSG_ON_LOCATION,
                (data != null) && (data.length > 0) ? 1 : 0, 0, data)
                .sendToTarget();
    }

    @Override
    public final void onLocationEndWithLocresult(d locResult) {
        // Called directly rather than through the handler, and dropped when no map listener is set
        // or after MSG_STOP_MAP_LOCATION cleared it.
        if (mapLBSListener != null) {
            mapLBSListener.onLocationEndWithLocresult(locResult);
        }
    }

    /**
     * Returns null until a MSG_START_LOCATION has been handled and created the cell listener; null
     * data reuses that listener's last stored payload.
     */
    public final byte[] getOldStruct(byte[] data) {
        if (cellLocationListener != null) {
            return cellLocationListener.getDeviceData(data);
        }
        return null;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
        case MSG_START_LOCATION:
            if (lbsListeners == null) {
                lbsListeners = new ArrayList<YiyaLBSListener>();
            }
            lbsListeners.add((YiyaLBSListener) message.obj);
            if (cellLocationListener == null) {
                cellLocationListener = new LbsLocationListener(0, 1, 3, 4);
            }
            startListening(cellLocationListener);
            break;
        case MSG_ON_LOCATION:
            notifyListeners(message.arg1 == 1, (byte[]) message.obj);
            break;
        case MSG_START_MAP_LOCATION:
            if (mapLocationListener == null) {
                mapLocationListener = new LbsLocationListener(1, 1, 0, 1);
            }
            // Only one map listener is kept; a new start replaces the previous one.
            mapLBSListener = (YiyaMapLBSListener) message.obj;
            startListening(mapLocationListener);
            break;
        case MSG_STOP_MAP_LOCATION:
            if (mapLocationListener != null) {
                mapLocationListener.stopLocation();
            }
            mapLBSListener = null;
            break;
        case MSG_RELEASE:
            if (cellLocationListener != null) {
                cellLocationListener.unRegisterQLBSNotification(this);
                cellLocationListener.release();
            }
            if (mapLocationListener != null) {
                mapLocationListener.unRegisterQLBSNotification(this);
                mapLocationListener.release();
            }
            if (handler != null) {
                handler.getLooper().quit();
            }
            break;
        default:
            break;
        }
        // Returning true marks every message as handled, including unknown codes.
        return true;
    }

    private void startListening(LbsLocationListener listener) {
        try {
            // Removing before adding keeps this manager in the notification list only once, even
            // when start is requested repeatedly.
            listener.unRegisterQLBSNotification(this);
            listener.registerQLBSNotification(this);
            listener.startLocation(context);
        } catch (Exception e) {
            b.b("YiyaLBSManager", "定位失败");
        }
    }
}
