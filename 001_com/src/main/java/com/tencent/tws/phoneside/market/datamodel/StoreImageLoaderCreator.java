/*
 * Lazily builds one shared Volley ImageLoader backed by a CombineCache; init must run first,
 * because getImageloader and clear throw a RuntimeException until it has.
 */
package com.tencent.tws.phoneside.market.datamodel;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.tws.phoneside.image.cache.CombineCache;

/**
 * Store image loader creator
 *
 */
public class StoreImageLoaderCreator {

    private CombineCache mCache;

    /**
     * Only the first call builds the request queue and cache; later calls, even with another
     * Context, keep the first objects.
     */
    public void init(Context context){
        if(!mInit){
            RequestQueue requestQueue = Volley.newRequestQueue(context);

            mCache = new CombineCache(context);
            mImageLoader = new ImageLoader(requestQueue, mCache);

            mInit  = true;
        }
    }

    private StoreImageLoaderCreator(){}


    private ImageLoader mImageLoader;
    private volatile boolean mInit = false;


    private static class InnerInstanceClass{
        private static final StoreImageLoaderCreator instance = new StoreImageLoaderCreator();
    }

    public static StoreImageLoaderCreator getInstance(){
        return InnerInstanceClass.instance;
    }

    public ImageLoader getImageloader(){
        if(!mInit){
            throw new RuntimeException("StoreImageLoaderCreator not inited ...");
        }

        return mImageLoader;
    }

    /**
     * Empties the cache through both of its clearing methods; the ImageLoader and its queue stay
     * in use.
     */
    public void clear(){
        if(!mInit){
            throw new RuntimeException("StoreImageLoaderCreator not inited ...");
        }

        mCache.clear();
        mCache.clearCache();
    }

}
