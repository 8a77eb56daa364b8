/*
 * Blurs bitmaps in one of two ways: on the CPU with repeated separable box blurs over an ARGB int
 * array, or through the RenderScript Gaussian intrinsic. On the CPU path, BoxBlurFilterBitmap
 * reads the pixels and calls blur, then blurFractional, in pairs. Each pass writes its output
 * transposed, so a pair of passes restores row order. The static radius and iteration fields drive
 * every CPU call. drawableToBitmap turns a Drawable into a bitmap that either path can take.
 */
package com.tencent.tws.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class GaussianBlurUtil {
    /**
     * Radius for each axis on the CPU path. blur uses the integer part for a box of 2r+1 pixels,
     * and blurFractional uses only the fractional part; at 10 the box spans 21 pixels.
     */
    private static float hRadius = 10;
    private static float vRadius = 10;
    /**
     * Number of horizontal-plus-vertical pass pairs; repeating box blurs brings the result closer
     * to a Gaussian, and time grows with each pair.
     */
    private static int iterations = 7;


    /**
     * Leaves the input bitmap untouched and allocates two width*height buffers plus the result.
     */
    public static Bitmap BoxBlurFilterBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        Bitmap blurBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        // 得到图片的像素数组
        bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);
        // After each pair the pixels are back in inPixels in row-major order, because every blur
        // call writes transposed.
        for (int i = 0; i < iterations; i++) {
            // 横向
            blur(inPixels, outPixels, width, height, hRadius);
            // 纵向
            blur(outPixels, inPixels, height, width, vRadius);
        }
        blurFractional(inPixels, outPixels, width, height, hRadius);
        blurFractional(outPixels, inPixels, height, width, vRadius);
        blurBitmap.setPixels(inPixels, 0, width, 0, 0, width, height);

        return blurBitmap;
    }

    /**
     * Box-blurs each row of in and writes it as a column of out, so the swapped width and height
     * in the second call blur the columns.
     */
    public static void blur(int[] in, int[] out, int width, int height, float radius) {
        int widthMinus1 = width - 1;
        int r = (int) radius;
        int tableSize = 2 * r + 1;
        // Replaces a division per channel with a lookup, since a channel sum is at most
        // 255*tableSize; with r=10, tableSize is 21 and a sum of 2100 maps to 100.
        int divide[] = new int[256 * tableSize];

        for (int i = 0; i < 256 * tableSize; i++)
            divide[i] = i / tableSize;

        int inIndex = 0;

        for (int y = 0; y < height; y++) {
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;

            // Seeds the window for x=0; offsets -r..-1 clamp to 0, so the edge pixel counts r+1
            // times, as if the row were extended with it.
            for (int i = -r; i <= r; i++) {
                int rgb = in[inIndex + clamp(i, 0, width - 1)];
                ta += (rgb >>> 24);
                tr += ((rgb & 0xff0000) >> 16);
                tg += ((rgb & 0xff00) >> 8);
                tb += (rgb & 0xff);
            }

            for (int x = 0; x < width; x++) {

                out[outIndex] = (divide[ta] << 24) | (divide[tr] << 16) | (divide[tg] << 8)
                        | divide[tb];

                // Slides the window by adding the pixel entering at x+r+1 and removing the one
                // leaving at x-r, both clamped to the row, so each pixel costs the same whatever
                // the radius.
                int i1 = x + r + 1;
                if (i1 > widthMinus1)
                    i1 = widthMinus1;
                int i2 = x - r;
                if (i2 < 0)
                    i2 = 0;
                int rgb1 = in[inIndex + i1];
                int rgb2 = in[inIndex + i2];

                ta += ((rgb1 >>> 24) - (rgb2 >>> 24));
                tr += (((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16);
                tg += (((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8);
                tb += ((rgb1 & 0xff) - (rgb2 & 0xff));
                outIndex += height;
            }
            inIndex += width;
        }
    }

    /**
     * Uses radius 25, the top of the intrinsic's accepted range. It recycles the input bitmap, so
     * callers must not use that bitmap afterwards.
     */
    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur gaussianBlue = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);

        Allocation allOut = Allocation.createFromBitmap(rs, result);

        gaussianBlue.setRadius(25f);

        gaussianBlue.setInput(allIn);

        gaussianBlue.forEach(allOut);

        allOut.copyTo(result);

        bitmap.recycle();

        rs.destroy();

        return result;
    }

    /**
     * Blends each pixel with its two neighbours, weighted by the fractional part of radius, and
     * writes transposed like blur; the first and last pixels of a row are copied unchanged. For
     * 10.5 the weight is 0.5 and f is 0.5, so a channel becomes (0.5*(left+right)+middle)*0.5; for
     * 10.0 the weight is 0 and f is 1, so pixels pass through.
     */
    public static void blurFractional(int[] in, int[] out, int width, int height, float radius) {
        radius -= (int) radius;
        float f = 1.0f / (1 + 2 * radius);
        int inIndex = 0;

        for (int y = 0; y < height; y++) {
            int outIndex = y;

            out[outIndex] = in[inIndex];
            outIndex += height;
            for (int x = 1; x < width - 1; x++) {
                int i = inIndex + x;
                int left = in[i - 1];
                int middle = in[i];
                int right = in[i + 1];
                int rt = ((left >> 16) & 0xff) + ((right >> 16) & 0xff);
                int gt = ((left >> 8) & 0xff) + ((right >> 8) & 0xff);
                int bt = (left & 0xff) + (right & 0xff);
                int at = (left >>> 24) + (right >>> 24);
                out[outIndex] = ((int) (((int) (rt * radius) + ((middle >> 16) & 0xff)) * f) << 16)
                        | ((int) (((int) (gt * radius) + ((middle >> 8) & 0xff)) * f) << 8)
                        | (int) (((int) (bt * radius) + (middle & 0xff)) * f)
                        | ((int) (((int) (at * radius) + (middle >>> 24)) * f) << 24);
                outIndex += height;
            }
            out[outIndex] = in[inIndex + width - 1];
            inIndex += width;
        }
    }

    /**
     * clamp(-3, 0, 9) is 0 and clamp(12, 0, 9) is 9.
     */
    public static int clamp(int x, int a, int b) {
        return (x < a) ? a : (x > b) ? b : x;
    }

    /**
     * Opaque drawables get RGB_565, with no alpha and half the memory; all others get ARGB_8888. A
     * drawable with no intrinsic size reports -1, which createBitmap rejects.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                                : Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        // Setting bounds before draw is needed because a Drawable paints into its bounds, not its
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable

                .getIntrinsicHeight());

        drawable.draw(canvas);

        return bitmap;

    }

}
