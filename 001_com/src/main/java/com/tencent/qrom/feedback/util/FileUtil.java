/*
 * Maps an image picker's Uri to a file path, querying the media store through the application
 * context taken from ContextHolder.
 */
package com.tencent.qrom.feedback.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.qrom.feedback.ContextHolder;

public class FileUtil {

    /**
     * 图片选择器返回的Uri对应的文件路径：file:// 直接取路径，content:// 查媒体库；取不到返回null
     */
    public static String getRealPathFromURI(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme check ignores case, and a file Uri needs no query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = ContextHolder.getInstance().getApplicationContext().getContentResolver()
                    .query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            // Only the first row's column is read; no rows, a null cursor or a thrown exception
            // all end in null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after the early return inside the try, so the cursor is never left open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
