/*
 * Keeps a process-wide cache of posted notifications, keyed by StreamItemEntryId.getKey, so the
 * side-channel service can find a notification again when a removal broadcast names it.
 * getInstance creates the single instance lazily, using double-checked locking on the volatile
 * field.
 */
package com.tencent.tws.notification;

import com.tencent.tws.api.notification.Notification;

import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public class StreamCacher {

    private static final String TAG = "StreamCacher";

    private volatile static StreamCacher sInstance;

    private static final Object mLock = new Object();

    private StreamCacher() {
    }

    public static StreamCacher getInstance() {
        if (sInstance == null) {
            synchronized (mLock) {
                if (sInstance == null) {
                    sInstance = new StreamCacher();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each key is the id, then "null", then the package name, so id 7 in package a.b gives
     * "7nulla.b". A later add with the same id and package replaces the earlier entry whatever its
     * tag.
     */
    private Map<String, StreamItemEntry> mAllCacheItems = new HashMap<String, StreamItemEntry>();

    public void addNotification(StreamItemEntry data) {
        QRomLog.v(TAG, "======= AddNotification : " + data.getId().getKey());
        mAllCacheItems.put(data.getId().getKey(), data);
    }

    public void removeNotification(StreamItemEntryId dataId) {
        QRomLog.v(TAG, "======= RemoveNotification : " + dataId.getKey());
        mAllCacheItems.remove(dataId.getKey());
    }

    public void removeAllNotification(String packageName) {
        QRomLog.v(TAG, "======= removeAllNotification !!!!!!!!!!!!!!");
    }

    /**
     * Returns null when no entry for dataId is cached.
     */
    public Notification getNotification(StreamItemEntryId dataId) {
        QRomLog.v(TAG, "GetNotification and mAllCacheItems.size  : " + mAllCacheItems.size());
        StreamItemEntry item = mAllCacheItems.get(dataId.getKey());
        return item == null ? null : item.getNotification();
    }
}
