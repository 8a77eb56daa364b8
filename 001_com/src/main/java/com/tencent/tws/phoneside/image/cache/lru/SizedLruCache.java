/*
 * Base LruCache for mixed keys and values; unless sizeOf is overridden, each entry counts as one.
 */
package com.tencent.tws.phoneside.image.cache.lru;

import android.util.LruCache;

/**
 * An LruCache bounded by the sizes that subclasses give each entry in sizeOf.
 */
public class SizedLruCache extends LruCache<Object, Object> {

    public SizedLruCache(int maxSize) {
        super(maxSize);
    }
}
