/*
 * Adds nothing to the loader it extends; the constructor only passes the context on.
 */
package com.tencent.tws.image.loader;

import android.content.Context;

/**
 * The image loader under its other package name; see com.tencent.tws.cache.image.ImageWorker.
 */
public class ImageWorker extends com.tencent.tws.cache.image.ImageWorker {

    public ImageWorker(Context context) {
        super(context);
    }
}
