/*
 * Keeps statistic items in memory, first by app package and then in AppCache buckets keyed by
 * statis time and source type. cacheItem settles the item's source type and timestamp. It then
 * finds or creates the matching bucket and hands the item to AppCache.addItem. Each true result
 * raises cachedCount. getAllAppCaches returns every bucket in one list, and clearCaches drops all
 * buckets and resets the counter.
 */
package qrom.component.statistic.basic.d;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.device.PhoneUtils;

public class DataCacheProcessor {
    private String tag;
    /**
     * Sum of true results from AppCache.addItem; merged or replaced items do not raise it.
     */
    private int cachedCount;
    /**
     * App package to List of AppCache buckets.
     */
    private HashMap cachesByAppKey;

    public DataCacheProcessor() {
        tag = "QStatisticDataCacheProcesser";
        cachedCount = 0;
        cachesByAppKey = new HashMap();
    }

    public final void cacheItem(StatisticItemData itemData) {
        // A null item or one with an empty package is dropped with a warning.
        String key = itemData == null ? null : itemData.getAppPackage();
        if (!TextUtils.isEmpty(key)) {
            QRomLog.d(tag, (new StringBuilder()).append("data source type: ").append(itemData.getSourceType()).toString());
            // Source type 0 is resolved on the item itself: 1 when type equals base type, else 2.
            // For example, type 5 with base type 5 becomes 1.
            if (itemData.getSourceType() == 0) {
                if (itemData.getType() == itemData.getBaseType()) {
                    itemData.setSourceType(1);
                } else {
                    itemData.setSourceType(2);
                }
            }
            List cacheList = (List) cachesByAppKey.get(key);
            if (cacheList == null) {
                cacheList = new ArrayList(2);
                cachesByAppKey.put(key, cacheList);
            }
            long timeStamp = itemData.getStatisTime();
            int sourceType = itemData.getSourceType();
            // A non-positive statis time is replaced by today's start seconds for bucket matching
            // only; the item's own statisTime is left unchanged.
            if (timeStamp <= 0L) {
                timeStamp = PhoneUtils.getTodayStartSeconds();
            }
            AppCache appCache = null;
            int size = cacheList.size();
            int i = 0;
            // Linear search for the bucket whose time and source type both match; a new bucket is
            // appended when none does.
            do {
                if (i >= size) {
                    break;
                }
                AppCache cache = (AppCache) cacheList.get(i);
                if (cache != null && timeStamp == cache.getTime() && sourceType == cache.getSourceType()) {
                    appCache = cache;
                    break;
                }
                i++;
            } while (true);
            if (appCache == null) {
                appCache = new AppCache(key, timeStamp, sourceType);
                cacheList.add(appCache);
            }
            if (appCache.addItem(itemData)) {
                cachedCount++;
            }
        } else {
            QRomLog.w(tag, "cache data appInfo empty, don't cache");
        }
    }

    public final List getAllAppCaches() {
        List retList = null;
        // Returns null rather than an empty list when no package has been cached.
        if (cachesByAppKey == null || cachesByAppKey.isEmpty()) {
            QRomLog.i(tag, "getAllAppCaches -> cache is empty");
            retList = null;
            return retList;
        }
        retList = new ArrayList();
        Iterator iterator = cachesByAppKey.entrySet().iterator();
        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            List cacheList = (List) entry.getValue();
            if (cacheList != null && !cacheList.isEmpty()) {
                for (int i = 0; i < cacheList.size(); i++) {
                    AppCache appCache = (AppCache) cacheList.get(i);
                    if (appCache != null) {
                        retList.add(appCache);
                    }
                }

            }
        }
        return retList;
    }
 
    public final int getCachedCount() {
        return cachedCount;
    }

    public final void clearCaches() {
        for (Iterator iterator = cachesByAppKey.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            List cacheList = (List) entry.getValue();
            if (cacheList != null) {
                cacheList.clear();
                for (int i = 0; i < cacheList.size(); i++) {
                    AppCache appCache = (AppCache) cacheList.get(i);
                    if (appCache != null) {
                        appCache.itemsByKey.clear();
                        appCache.count = 0;
                    }
                }

            }
        }

        // Drops every package entry and resets the counter, so the next cacheItem starts with
        // fresh buckets.
        cachesByAppKey.clear();
        cachedCount = 0;
    }
}
