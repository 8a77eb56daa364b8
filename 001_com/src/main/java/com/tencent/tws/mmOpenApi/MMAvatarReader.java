/*
 * Turns an avatar path into a Bitmap, or null for an empty path or a file neither decoder can
 * read.
 */
package com.tencent.tws.mmOpenApi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;

/**
 * Reads an avatar file that WeChat's open API names: its own ".bm" format, or a plain image.
 */
public class MMAvatarReader {

    public static Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = null;
        // A .bm file goes to the custom loader first; if that gives null, the plain decoder below
        // tries the same file.
        if (path.endsWith(".bm")) {
            bitmap = CommonUtils.loadSmallBitmap(path);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        return bitmap;
    }
}
