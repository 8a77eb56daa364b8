/*
 * Subclasses implement clear. The default filter always returns false, so a level accepts every
 * bitmap unless mBitmapFilter is replaced.
 */
package com.tencent.tws.phoneside.image.cache;

/**
 * A cache level that can be emptied and can refuse new bitmaps through its filter.
 */
public abstract class BaseImageCache extends BitmapCache {

    public interface BitmapFilter {
        /** True when this level takes no new bitmaps. */
        boolean isFilter();
    }

    BitmapFilter mBitmapFilter = new BitmapFilter() {
        @Override
        public boolean isFilter() {
            return false;
        }
    };

    public abstract void clear();
}
