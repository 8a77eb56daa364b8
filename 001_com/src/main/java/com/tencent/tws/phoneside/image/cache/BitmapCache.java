package com.tencent.tws.phoneside.image.cache;

import com.android.volley.toolbox.ImageLoader;

import qrom.component.log.QRomLog;

/**
 * An image cache level. Levels with a higher priority are looked up first.
 */
public abstract class BitmapCache implements ImageLoader.ImageCache {
    private static final String TAG = "BitmapCache";

    int priority;

    static void log(String msg) {
        QRomLog.d(TAG, msg);
    }
}
