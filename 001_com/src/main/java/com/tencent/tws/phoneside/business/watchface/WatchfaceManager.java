/*
 * Phone-side hub for watchface events, created once through getInstance. The constructor does all
 * the wiring. It runs the DAO's in-use watchface query for the cached device and installs a
 * WatchfaceEventForwarder into WatchfaceCommandHandler, so that decoded responses reach this
 * manager. It also registers a receiver that repeats the query whenever a device connects. From
 * then on, responses go to the single WatchfaceCallback set through setCallback, while install
 * results fan out to the registered WatchfaceProgressListener queue.
 */
package com.tencent.tws.phoneside.business.watchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.tws.phoneside.business.db.AppWatchfaceDao;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.listener.watchface.WatchfaceProgressListener;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class WatchfaceManager {
    private volatile static WatchfaceManager instance;
    private Context context;
    private DeviceConnectReceiver deviceReceiver;
    private AppWatchfaceDao dataStore;
    /**
     * Duplicates are allowed: adding the same listener twice makes it notified twice, and each
     * removeListener call drops one copy. Null listeners are ignored on add and remove.
     */
    private Queue<WatchfaceProgressListener> listeners = new LinkedBlockingQueue<WatchfaceProgressListener>();

    /**
     * Package-private so the forwarder can read it on every event. While it is null, those events
     * are only logged.
     */
    WatchfaceCallback callback;

    private WatchfaceManager(Context context) {
        this.context = context;
        this.dataStore = new AppWatchfaceDao();
        bindDevice();

        // 初始化命令回调
        WatchfaceEventForwarder forwarder = new WatchfaceEventForwarder(this);
        WatchfaceCommandHandler.getInstance().setCallback(forwarder);

        deviceReceiver = new DeviceConnectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action.Tws.device_connected");
        this.context.registerReceiver(deviceReceiver, intentFilter);
    }

    public void setCallback(WatchfaceCallback callback) {
        this.callback = callback;
    }

    public void addListener(WatchfaceProgressListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(WatchfaceProgressListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Calls listeners in the order they were added while holding the queue's monitor. Adds and
     * removes from other threads therefore wait until every listener has returned.
     */
    public void dispatchWatchfaceEvent(int errCode, long msgId, WatchfaceEntity watchfaceEntity) {
        synchronized (listeners) {
            Iterator<WatchfaceProgressListener> iter = listeners.iterator();
            WatchfaceProgressListener listener = null;
            while (iter.hasNext()) {
                listener = iter.next();
                listener.onWatchfaceProgress(errCode, msgId, watchfaceEntity);
            }
        }
    }

    /**
     * Only the first call's context is kept, and the constructor's wiring runs once. Later calls
     * return the same manager and ignore their argument.
     */
    public static synchronized WatchfaceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StoreBusiness.class) {
                if (instance == null) {
                    instance = new WatchfaceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Skips the query when no device id is cached. A constructor run before device info exists
     * therefore does nothing here until the connect broadcast triggers it again.
     */
    private void bindDevice() {
        final String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (!TextUtils.isEmpty(deviceId)) {
            dataStore.getInUseWatchfacePkg(context, deviceId);
        }
    }

    final class DeviceConnectReceiver extends BroadcastReceiver {
        private WatchfaceManager outer;

        private DeviceConnectReceiver() {
            super();
            outer = WatchfaceManager.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent filter admits only this action, and the check here repeats that condition
            // before rebinding.
            if (intent.getAction().equals("Action.Tws.device_connected")) {
                outer.bindDevice();
            }
        }
    }

    /**
     * isFlash is passed on as getBitmapIfEmptyName, so true requests type 0 with preview icons.
     * The return value is the sent message id, or -1.
     */
    public static long requestSpecifiedWatchfaces(ArrayList<String> pkgNameList, boolean isFlash){
        return WatchfaceRequester.getInstance().reqSpecifiedWatchfaces(pkgNameList,isFlash);
    }

}
