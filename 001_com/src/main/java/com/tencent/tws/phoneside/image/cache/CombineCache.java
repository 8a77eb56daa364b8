/*
 * Combines several image caches into one, kept in a list sorted from highest to lowest priority. A
 * lookup walks the list in that order. On a hit in a lower cache, it copies the bitmap into every
 * cache ahead of it. A store writes to each cache whose filter is not set. The list starts with
 * one in-memory cache, and other caches join or leave through addCache and removeCache.
 */
package com.tencent.tws.phoneside.image.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CombineCache extends BaseImageCache
{
    /**
     * Field initializers run before this body, so the list and the memory cache already exist
     * here; the context argument is not used.
     */
    public CombineCache(Context context)
    {
        addCache(mMemoryCache);
    }

    private List<BaseImageCache> mCacheArray = new ArrayList<BaseImageCache>();
    private MemoryCache mMemoryCache = new MemoryCache();

    @Override
    public Bitmap getBitmap(String url)
    {
        Bitmap res = null;
        // Stops at the first cache that returns a bitmap; if none does, null is returned.
        for(BaseImageCache cache : mCacheArray)
        {
            res = cache.getBitmap(url);
            if(res != null)
            {
                //说明是从优先级较低的缓存中读取到对应的Bitmap,则将Bitmap存入优先级较高的缓存中
                putPriorityBitmap(url,res,cache);
                break;
            }
        }
        return  res;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap)
    {
        for(BaseImageCache cache : mCacheArray)
        {
            if(!cache.mBitmapFilter.isFilter())
            {
                cache.putBitmap(url,bitmap);
            }
        }
    }

    //将Bitmap存入优先级高于当前缓存的各缓存中
    private void putPriorityBitmap(String url,Bitmap bitmap,BaseImageCache currentCache)
    {
        for(BaseImageCache cache : mCacheArray)
        {
            if(cache == currentCache)
            {
                // Caches after the one that held the bitmap have lower priority and are left
                // alone, so a hit in the first cache stores nothing.
                break;
            }

            if(!cache.mBitmapFilter.isFilter())
            {
                cache.putBitmap(url, bitmap);
            }
        }
    }

    public void addCache(BaseImageCache cache)
    {
        mCacheArray.add(cache);
        Collections.sort(mCacheArray,new Comparator<BaseImageCache>() {
            @Override
            public int compare(BaseImageCache lhs, BaseImageCache rhs) {
                // Orders higher priority first: caches with priorities 5 and 2 end up in the order
                // 5, 2.
                return lhs.priority > rhs.priority ? -1 : 1;
            }
        });
    }

    public void removeCache(BaseImageCache cache)
    {
        if(mCacheArray.contains(cache))
        {
            mCacheArray.remove(cache);
        }
    }

    public void clearCache()
    {
        // Drops every cache, the memory cache included, so lookups return null until a cache is
        // added again; clear() instead empties each cache and keeps the list.
        mCacheArray.clear();
    }

    @Override
    public void clear()
    {

        for(BaseImageCache cache : mCacheArray)
        {
            cache.clear();
        }
    }
}
