/*
 * Adds no behaviour of its own; the constructor hands the callback straight to UiHandler.
 */
package com.tencent.tws.handler;

import android.os.Handler;

/**
 * A UI-thread handler that holds its callback weakly; see UiHandler.
 */
public class WeakHandler<T extends Handler.Callback> extends UiHandler<T> {

    public WeakHandler(T callback) {
        super(callback);
    }
}
