/*
 * Runs a single daemon thread with its own Looper that converts image files into Base64 strings
 * and keeps them in an LRU cache keyed by path and bounded by size. Preload queues a conversion on
 * that thread's handler. getImageBase64 reads the cache directly and returns null until the
 * conversion has finished, or after the entry is evicted.
 */
package com.tencent.qrom.feedback.web;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import com.tencent.qrom.feedback.util.ImageUtil;

/**
 * 图片Bitmap转换成Base64格式字符串预加载类，采用懒加载机制，用缓存空间换时间。
 */
public class ImageUploadPreLoader extends Thread {
    private Handler mTaskHandler;
    // Key: 图片路径，Value: 图片Bitmap的Base64格式字符串
    private LruCache<String, String> mImageBase64Map;
    private static volatile ImageUploadPreLoader sInstance;

    /**
     * Double-checked locking on the volatile sInstance makes sure only one preloader thread is
     * created and started.
     */
    public static ImageUploadPreLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageUploadPreLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageUploadPreLoader();
                }
            }
        }
        return sInstance;
    }

    private ImageUploadPreLoader() {
        setDaemon(true);
        setName("ImageUploadPreloader");
        setUncaughtExceptionHandler(new UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ex.printStackTrace();
            }
        });
        // Priority 1 is Thread.MIN_PRIORITY, so conversions yield to other threads.
        setPriority(1);
        start();
        // The cache budget is 4 MiB or one eighth of the heap limit, whichever is smaller. For
        // example, a 24 MiB heap limit gives 3 MiB (3145728).
        long maxPreloadMemSize = 4L * 1024 * 1024;
        long memLimitSize = Runtime.getRuntime().maxMemory() / 8;
        if (maxPreloadMemSize > memLimitSize)
            maxPreloadMemSize = memLimitSize;
        mImageBase64Map = new LruCache<String, String>((int) maxPreloadMemSize) {
            @Override
            protected int sizeOf(String key, String value) {
                // Entries are sized in bytes at two bytes per Java char, to match the byte budget.
                // A 20-char key with a 1000-char value counts as 2040.
                return (key.length() + value.length()) * 2;
            }
        };
    }

    @Override
    public void run() {
        // mTaskHandler stays null until this line has run on the new thread, and Preload does
        // nothing until then.
        Looper.prepare();
        mTaskHandler = new Handler();
        Looper.loop();
    }

    /**
     * 对传入的图片路径进行预处理，将图片Bitmap转换为Base64格式字符串。
     * 
     * @param imagePath 图片路径
     */
    public void Preload(final String imagePath) {
        if (mTaskHandler != null) {
            mTaskHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The cache is checked again on the worker thread, so repeated Preload calls
                    // for one path compress it only once.
                    String imageBase64 = mImageBase64Map.get(imagePath);
                    if (imageBase64 == null) {
                        imageBase64 = ImageUtil.compressBitmapBase64(imagePath, 800);
                        mImageBase64Map.put(imagePath, imageBase64);
                    }
                }
            });
        }
    }

    /**
     * 获取由指定图片路径生成的Base64格式字符串。
     * 
     * @param fileName 图片路径
     * @return 该路径指定图片生成的Base64格式字符串
     */
    public String getImageBase64(String fileName) {
        return mImageBase64Map.get(fileName);
    }
}
