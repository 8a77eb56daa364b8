/*
 * Collects statistic items for one app package, one statis time and one source type, grouped by
 * item key. addItem merges each item according to its base type. Type 0 sums integer data into the
 * first stored item. Type 2 keeps only the newest item. Types 1 and 3 append. A true result means
 * the caller should count a new entry. DataCacheProcessor adds it to its own total. getAllItems
 * flattens every key's list into one list.
 */
package qrom.component.statistic.basic.d;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.StatisticItemData;

public final class AppCache {
    private int sourceType = -1;
    /**
     * Raised only when addItem appends a new list entry; package-visible so
     * DataCacheProcessor.clearCaches can reset it.
     */
    int count;
    private long time = -1L;
    private String appPackage = null;
    /**
     * Item key to List of StatisticItemData; package-visible so DataCacheProcessor.clearCaches can
     * empty it.
     */
    HashMap itemsByKey;

    public AppCache(String appPackage, long time, int sourceType) {
        itemsByKey = new HashMap();
        this.appPackage = appPackage;
        this.time = time;
        this.sourceType = sourceType;
    }

    public final boolean addItem(StatisticItemData itemData) {
        String key = null;
        if (itemData == null) {
            key = null;
        } else {
            key = itemData.getKey();
        }
        // Items with an empty key or empty data are rejected with false; a null item gives a null
        // key and short-circuits before getData is called.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(itemData.getData())) {
            return false;
        } else {
            // The list is created before the base-type switch, so an item of an unknown base type
            // still leaves an empty list under its key.
            List items = (List) itemsByKey.get(key);
            if (items == null) {
                items = new ArrayList();
                itemsByKey.put(key, items);
            }
            switch (itemData.getBaseType()) {
                // The first item is stored as is. Later items add their integer data to it. For
                // example, stored "3" plus incoming "4" becomes "7". The incoming item itself is
                // not kept, so false is returned.
                case 0 :
                    if (items.isEmpty()) {
                        items.add(itemData);
                        count++;
                        return true;
                    }
                    StatisticItemData newData = (StatisticItemData) items.get(0);
                    if (!TextUtils.isEmpty(itemData.getData()) && !TextUtils.isEmpty(newData.getData())) {

                        try {
                            int nVal = Integer.parseInt(itemData.getData()) + Integer.parseInt(newData.getData());
                            newData.setData(String.valueOf(nVal));
                        } catch (Exception e) {
                            QRomLog.e("QAppDataCachePool", "cacheItem error,stat count value key:" + newData.getKey() + ", curData:" + itemData.getData() + ",orgData:" + newData.getData());
                            QRomLog.w("QAppDataCachePool", e);
                            newData.setData("0");
                        }
                    } else {
                        QRomLog.w("QAppDataCachePool", "saveActionCntData empty");
                    }
                    return false;
                case 1 :
                    items.add(itemData);
                    count++;
                    return true;
                // Only the newest item is kept; a replacement returns false because the number of
                // stored entries is unchanged.
                case 2 :
                    if (items.isEmpty()) {
                        items.add(itemData);
                        count++;
                        return true;
                    }
                    items.clear();
                    items.add(itemData);
                    return false;
                case 3 :
                    items.add(itemData);
                    count++;
                    return true;
                // Any other base type returns true without storing the item, so the caller's
                // counter still rises.
                default :
                    return true;
            }
        }
    }

    public final List getAllItems() {
        List itemDatas = null;
        // Returns null, not an empty list, when no key has been added.
        if (itemsByKey == null || itemsByKey.isEmpty()) {
            itemDatas = null;
            return itemDatas;
        }
        itemDatas = new ArrayList();
        Iterator iterator = itemsByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            // Empty lists, such as those left by unknown base types, are skipped.
            if (entry != null && entry.getValue() != null && !((List) entry.getValue()).isEmpty()) {
                itemDatas.addAll((Collection) entry.getValue());
            }
        }
        return itemDatas;
    }

    public final long getTime() {
        return time;
    }

    // StatisticDataDbProcessor's names for getAppPackage, getTime and getAllItems.
    public final String getPackageName() {
        return getAppPackage();
    }

    public final long getStatisTime() {
        return getTime();
    }

    public final List getItems() {
        return getAllItems();
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final int getSourceType() {
        return sourceType;
    }
}
