/*
 * Shared static state: one lock object and two flags.
 */
package com.tencent.utils;

/**
 * Guards the native match caches (contacts, apps, pinyin): callers hold lock while they build,
 * query or destroy a cache. init() enables them; a destroyed cache marks them not ready.
 */
public class CacheControl {
    public static final Object lock = new Object();
    public static volatile boolean enabled = false;
    /**
     * isReady and setReady read and write it without taking lock; init sets it under lock together
     * with enabled.
     */
    private static boolean ready = false;

    public static void init() {
        synchronized (lock) {
            // Both flags become true in one locked step.
            enabled = true;
            ready = true;
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }
}
