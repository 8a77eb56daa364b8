package com.tencent.tws.qrom.support.v4.util;

/**
 * The kit's LRU cache: the support library's one.
 */
public class LruCache<K, V> extends android.support.v4.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
