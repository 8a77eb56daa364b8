/*
 * Compares the caller's Looper with the main Looper, so a thread with no Looper also fails the
 * check.
 */
package com.tencent.qrom.feedback.util;

import android.os.Looper;

public class ThreadUtils {

    /**
     * 必须在主线程调用，否则抛出 IllegalStateException
     */
    public static void checkInMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called in the main thread");
        }
    }
}
