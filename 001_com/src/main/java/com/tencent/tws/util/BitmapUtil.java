/*
 * Converts between Bitmap objects and byte arrays or strings. It also saves bitmaps to external
 * storage as JPEG, decodes drawable resources, and checks whether a bitmap can still be used. The
 * conversions return null for null or empty input instead of throwing.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import qrom.component.log.QRomLog;

public class BitmapUtil {
	private static final String TAG = "BitmapUtil";

    public static byte[] Bitmap2Bytes(Bitmap bm) {
    	byte[] rst = null;
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            rst = baos.toByteArray();
        }
        return rst;
    }
    
    public static Bitmap Bytes2Bitmap(byte[] b) {
        if (b != null && b.length > 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    public static Bitmap String2Bitmap(String s) {
        if (s != null && s.length() > 0) {
            // The string is turned into bytes with the platform default charset, and those bytes
            // are decoded as image data. The decoder returns null when they are not a valid image.
            return Bytes2Bitmap(s.getBytes());
        } else {
            return null;
        }
    }
    
    public static boolean saveBitmapToSDcard(Bitmap bitmap, String path, String picName) {
        boolean isSuccess = false;
        FileOutputStream bos = null;
        try {
            String sdCardState = Environment.getExternalStorageState();
            // When external storage is not mounted, nothing is written and false is returned.
            if (Environment.MEDIA_MOUNTED.equals(sdCardState)) {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // path and picName are joined directly, so path needs a trailing separator, as in
                // "/sdcard/pics/" + "a.jpg".
                File picFile = new File(path + picName);
                // An existing file with the same name is deleted and written again.
                if (picFile.exists()) {
                    picFile.delete();
                }
                bos = new FileOutputStream(picFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                isSuccess = true;

            }
        } catch (Exception e) {
        	QRomLog.e(TAG, "saveBitmapToSDcard err");
        } finally {
            // The stream is closed in every case. A close failure is only logged and does not
            // change the returned value.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                	QRomLog.e(TAG, "FileoutputStream close occur an error !");
                }
            }
        }

        return isSuccess;
    }
    
    public static Bitmap getBitmapFromResources(Context context, int id) {
        Bitmap rt = null;
        Resources res = context.getResources();
        rt = BitmapFactory.decodeResource(res, id);
        return rt;
    }
    
    public static boolean isBitmapReady (Bitmap bitmap) {
    boolean ready = false;
    	// A recycled bitmap can no longer be drawn, so it counts as not ready.
    	if (bitmap != null && !bitmap.isRecycled()) {
			ready = true;
		}
	
		return ready;
  }
}
