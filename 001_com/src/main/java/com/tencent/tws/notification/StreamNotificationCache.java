/*
 * Keeps one process-wide map from each stream item's id key to its entry, so a notification added
 * can later be fetched or dropped by the same id. The single instance is built lazily under a
 * lock, and the volatile field lets later callers skip the lock.
 */
package com.tencent.tws.notification;

import com.tencent.tws.api.notification.Notification;

import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

public final class StreamNotificationCache {
    private static final Object lock;
    private static volatile StreamNotificationCache instance;
    private Map<String, StreamItemEntry> cache;

    static {
        lock = new Object();
        instance = null;
    }

    private StreamNotificationCache() {
        super();
        this.cache = new HashMap<>();
    }

    public static StreamNotificationCache getInstance() {
        if(StreamNotificationCache.instance == null) {
            synchronized(StreamNotificationCache.lock) {
                // Checked again inside the lock so two threads that both saw null still create
                // only one cache.
                if(StreamNotificationCache.instance == null) {
                    StreamNotificationCache.instance = new StreamNotificationCache();
                }
            }
        }

        return StreamNotificationCache.instance;
    }

    public final void addNotification(StreamItemEntry entry) {
        QRomLog.v("StreamCacher", "======= AddNotification : " + entry.getEntryId().getKey());
        // A second entry with the same key replaces the first.
        this.cache.put(entry.getEntryId().getKey(), entry);
    }

    public final void removeNotification(StreamItemEntryId entryId) {
        QRomLog.v("StreamCacher", "======= RemoveNotification : " + entryId.getKey());
        this.cache.remove(entryId.getKey());
    }

    public static void removeAllNotifications() {
        QRomLog.v("StreamCacher", "======= removeAllNotification !!!!!!!!!!!!!!");
    }

    public final Notification getNotification(StreamItemEntryId entryId) {
        QRomLog.v("StreamCacher", "GetNotification and mAllCacheItems.size  : " + this.cache.size());
        // The id must be cached: for an absent key get yields null and the chained call throws.
        return this.cache.get(entryId.getKey()).getNotification();
    }
}
