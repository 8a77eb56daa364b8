/*
 * Shows images in ImageViews without decoding on the UI thread. loadImage serves a cached bitmap
 * at once. Otherwise it starts a BitmapWorkerTask and puts an AsyncDrawable into the view, holding
 * the loading image and a weak link to that task. The task decodes through processBitmap on the
 * thread pool and caches the result. Back on the UI thread it shows the bitmap only if the view
 * still points at that same task, so a recycled view never gets a stale image. mExitTasksEarly
 * lets the owner stop results from being shown.
 */
package com.tencent.tws.cache.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads images into ImageViews off the UI thread. processBitmap turns the key (a file path here)
 * into a bitmap; subclasses decode other sources. Results are kept in a memory cache once
 * enableImageCache is called.
 */
public class ImageWorker {

    /**
     * Length in milliseconds of the fade from transparent to the loaded bitmap.
     */
    private static final int FADE_IN_TIME = 200;

    protected Resources mResources;
    private Bitmap mLoadingBitmap;
    private int mImageSize = 0;
    private boolean mFadeInBitmap = true;
    /**
     * Volatile because worker threads read it while the UI thread sets it.
     */
    private volatile boolean mExitTasksEarly = false;
    /**
     * Null until enableImageCache is called, and every lookup and store checks for that.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    public ImageWorker(Context context) {
        mResources = context.getResources();
    }

    public void setLoadingImage(int resId) {
        mLoadingBitmap = BitmapFactory.decodeResource(mResources, resId);
    }

    /**
     * The largest edge in pixels that decoded bitmaps need; 0 decodes at full size.
     */
    public void setImageSize(int size) {
        mImageSize = size;
    }

    public void setImageFadeIn(boolean fadeIn) {
        mFadeInBitmap = fadeIn;
    }

    /**
     * While true, finished loads are not shown (e.g. when the screen pauses).
     */
    public void setExitTasks(boolean exitTasks) {
        mExitTasksEarly = exitTasks;
    }

    /**
     * Keeps decoded bitmaps in memory, up to an eighth of the heap.
     */
    public void enableImageCache() {
        // Capacity in kilobytes; for example, a 64 MB heap gives 65536 / 8 = 8192 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mMemoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes are counted in the same kilobytes; a bitmap under 1 KB still counts as 1.
                return Math.max(bitmap.getByteCount() / 1024, 1);
            }
        };
    }

    public void clearCache() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

    public void loadImage(String data, ImageView imageView) {
        if (data == null || imageView == null) {
            return;
        }
        // The cache is keyed by the data string itself, so equal paths share one cached bitmap.
        Bitmap bitmap = mMemoryCache != null ? mMemoryCache.get(data) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        BitmapWorkerTask previous = getTask(imageView);
        if (previous != null) {
            // The same key is already loading into this view, so no second task is started.
            if (data.equals(previous.data)) {
                return;
            }
            // A different key replaces the old load, and the cancelled task shows nothing.
            previous.cancel(true);
        }
        BitmapWorkerTask task = new BitmapWorkerTask(imageView, data);
        // The view refers to its task only through this drawable, which is how getTask finds it
        // later.
        imageView.setImageDrawable(new AsyncDrawable(mResources, mLoadingBitmap, task));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Decodes the image file at the given path, scaled down towards the image size.
     */
    protected Bitmap processBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (mImageSize > 0) {
            // The first pass fills only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int sample = 1;
            // Doubles the sample while both edges would stay at least the target. For example,
            // 2000x1500 with size 300 gives sample 4 (500x375), because the next doubling would
            // make 250x187.
            while (options.outWidth / (sample * 2) >= mImageSize && options.outHeight / (sample * 2) >= mImageSize) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static BitmapWorkerTask getTask(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AsyncDrawable) {
            // The weak reference may already be cleared, and the view then counts as having no
            // task.
            return ((AsyncDrawable) drawable).taskRef.get();
        }
        return null;
    }

    private void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        if (mFadeInBitmap) {
            // The transparent layer gives way to the bitmap over FADE_IN_TIME.
            TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(0x00000000), new BitmapDrawable(mResources, bitmap)});
            imageView.setImageDrawable(td);
            td.startTransition(FADE_IN_TIME);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the loading image while remembering which load the view waits for.
     */
    private static class AsyncDrawable extends BitmapDrawable {
        /**
         * Weak, so the drawable does not by itself keep the task reachable.
         */
        final WeakReference<BitmapWorkerTask> taskRef;

        AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask task) {
            super(res, bitmap);
            taskRef = new WeakReference<BitmapWorkerTask>(task);
        }
    }

    private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        final String data;
        /**
         * Weak, so a pending load does not by itself keep the view reachable.
         */
        private final WeakReference<ImageView> viewRef;

        BitmapWorkerTask(ImageView imageView, String data) {
            this.viewRef = new WeakReference<ImageView>(imageView);
            this.data = data;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Checked before decoding, so a cancelled or paused load skips the work.
            if (isCancelled() || mExitTasksEarly) {
                return null;
            }
            Bitmap bitmap = processBitmap(data);
            // Cached even if the view has moved on, so a later request for the same key is a cache
            // hit.
            if (bitmap != null && mMemoryCache != null) {
                mMemoryCache.put(data, bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled() || mExitTasksEarly || bitmap == null) {
                return;
            }
            ImageView imageView = viewRef.get();
            // The identity check drops results for a view that has since been given a different
            // load.
            if (imageView != null && getTask(imageView) == this) {
                setImageBitmap(imageView, bitmap);
            }
        }
    }
}
