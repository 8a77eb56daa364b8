/*
 * Fail-fast guards that throw instead of returning a flag.
 */
package com.tencent.tws.util;

import android.os.Looper;

/**
 * Argument and thread checks that fail fast.
 */
public class PreCondition {

    /**
     * Throws NullPointerException naming what was null.
     */
    public static void checkNull(Object obj, String name) {
        if (obj == null) {
            // name only builds the message, for example "listener is null".
            throw new NullPointerException(name + " is null");
        }
    }

    /**
     * Throws IllegalStateException when not called on the main (UI) thread.
     */
    public static void checkUIThread() {
        // Looper.myLooper() is null on a thread without a looper, which also fails this
        // comparison.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the UI thread");
        }
    }
}
