/*
 * Shrinks an image file so its long side fits a bound, then encodes it as JPEG bytes or as Base64
 * text built from those bytes.
 */
package com.tencent.qrom.feedback.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final int JPEG_QUALITY = 80;

    /**
     * 把图片缩到长边不超过maxSide，压成JPEG返回；图片解不出来时抛出IOException
     */
    public static byte[] compressBitmap2Bytes(String imagePath, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode gives the size without pixels, so the sample size is chosen before
        // any bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sample = 1;
        // The sample doubles while one more halving still leaves the long side at least maxSide.
        // For 4000 and 1000, 4000/2 and 4000/4 pass and 4000/8 fails, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("can not decode " + imagePath);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only goes in powers of two, so exact scaling finishes the job: a 3000 side with
        // maxSide 1000 samples by 2 to 1500, then scales by 2/3 to 1000.
        if (longSide > maxSide) {
            float scale = (float) maxSide / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may hand back the same object, and recycling it then would
            // destroy the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * 同compressBitmap2Bytes，结果为Base64文本；失败返回null
     */
    public static String compressBitmapBase64(String imagePath, int maxSide) {
        try {
            // NO_WRAP keeps the Base64 text on one line.
            return Base64.encodeToString(compressBitmap2Bytes(imagePath, maxSide), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
