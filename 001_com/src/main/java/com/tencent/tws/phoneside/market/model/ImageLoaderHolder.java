/*
 * Keeps one process-wide Volley ImageLoader whose bitmap cache is a MultiLevelBitmapCache. init
 * must be called with a Context before getImageLoader, which throws otherwise. After the first
 * successful init, later init calls do nothing.
 */
package com.tencent.tws.phoneside.market.model;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.tws.phoneside.image.cache.MultiLevelBitmapCache;

public final class ImageLoaderHolder {

    private volatile boolean initialized = false;

    private ImageLoader imageLoader;

    private ImageLoaderHolder(){}

    /**
     * The nested holder class is loaded only on the first getInstance call, so the singleton is
     * created lazily and thread-safely without explicit locking.
     */
    private static final class SingletonHolder{
        private static final ImageLoaderHolder instance = new ImageLoaderHolder();
    }

    public static ImageLoaderHolder getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * The Context is used only on the first call, to build the Volley request queue.
     */
    public void init(Context context){
        if (!initialized){
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            MultiLevelBitmapCache cache = new MultiLevelBitmapCache();
            imageLoader = new ImageLoader(requestQueue, cache);

            initialized = true;
        }
    }

    public ImageLoader getImageLoader(){
        if (!initialized){
            throw new RuntimeException("StoreImageLoaderCreator not inited ...");
        }
        return imageLoader;
    }
}
