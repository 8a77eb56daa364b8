/*
 * Adds no behaviour; construction passes the callback straight to UiHandler.
 */
package com.tencent.tws.handler;

import android.os.Handler;

/**
 * The UI-thread handler under the name its callers use; see UiHandler.
 */
public class UIHandler<T extends Handler.Callback> extends UiHandler<T> {

    public UIHandler(T callback) {
        super(callback);
    }
}
