/*
 * Rasterizes drawables. A bitmap drawable hands back its own bitmap; any other drawable is drawn
 * onto a new ARGB_8888 bitmap. Drawable2Bytes passes the result to BitmapUtil.Bitmap2Bytes.
 */
package com.tencent.tws.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns drawables, such as app icons, into bitmaps or PNG bytes.
 */
public class DrawableUtil {

    /**
     * Null for a null drawable. A drawable with no intrinsic size is drawn at 1x1.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so changing it changes what the
            // drawable shows.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Color drawables report -1 for their intrinsic size, and Math.max turns that into 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay set after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] Drawable2Bytes(Drawable drawable) {
        // A null drawable reaches Bitmap2Bytes as null.
        return BitmapUtil.Bitmap2Bytes(drawable2Bitmap(drawable));
    }
}
