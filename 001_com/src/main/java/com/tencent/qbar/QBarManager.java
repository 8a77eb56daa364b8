/*
 * Wraps native barcode decoding behind a lazily created singleton. getInstance loads three native
 * libraries and initialises the decoder only if all of them loaded. A static load flag then gates
 * every other method, so each returns -1 or null instead of calling native code when loading
 * failed or after release. decodePic turns int pixels into a one-byte-per-pixel buffer and scans
 * it, retrying once after a 90-degree rotation; decode scans a caller-supplied byte buffer
 * directly.
 */
package com.tencent.qbar;

import com.tencent.imageboost.ImgProcessScan;

import qrom.component.log.QRomLog;

/**
 * 
 * 二维码管理的单例
 * 
 */
public class QBarManager
{
    private static boolean mIslibLoadSucceed = false;
    private static QBarManager INSTANCE;

    private QBarManager()
    {

    }

    /**
     * The libraries load in this order; any UnsatisfiedLinkError leaves the flag false, so later
     * calls fall back instead of invoking native methods.
     */
    static void loadLib()
    {
        try
        {
            System.loadLibrary("stlport_shared");
            System.loadLibrary("ImgProcessScan");
            System.loadLibrary("QrMod");
            mIslibLoadSucceed = true;
        } catch (UnsatisfiedLinkError e)
        {
            QRomLog.e("QbarManager", "load lib fialed");
            mIslibLoadSucceed = false;
        }
    }

    /**
     * Forwards its arguments unchanged to the native routine; -1 means the libraries are not
     * loaded, and any other value comes from native code.
     */
    public int gray_rotate_sub(byte[] szTarget, int[] puDst, byte[] szSrc, int nSrcWidth, int nSrcHeight, int nAngle,
            int subSampleOnGray)
    {
        if (mIslibLoadSucceed)
        {
            return ImgProcessScan.gray_rotate_sub(szTarget, puDst, szSrc, nSrcWidth, nSrcHeight, nAngle, subSampleOnGray);
        } else
        {
            return -1;
        }
    }

    /**
     * Same fallback as gray_rotate_sub, with a crop rectangle passed through as well.
     */
    public int gray_rotate_crop_sub(byte[] szTarget, int[] puDst, byte[] szSrc, int nSrcWidth, int nSrcHeight, int nCropX,
            int nCropY, int nCropWidth, int nCropHeight, int nAngle, int subSampleOnGray)
    {
        if (mIslibLoadSucceed)
        {
            return ImgProcessScan.gray_rotate_crop_sub(szTarget, puDst, szSrc, nSrcWidth, nSrcHeight, nCropX, nCropY,
                    nCropWidth, nCropHeight, nAngle, subSampleOnGray);
        } else
        {
            return -1;
        }
    }

    /**
     * A native result of 1 counts as success. Either failure is only logged, so the load flag
     * stays true and scans are still attempted.
     */
    private static void initQbar()
    {
        int isInit = QbarNative.Init(2, 0, 0, "ANY", "UTF-8");
        if (isInit == 1)
        {
            int[] readerarray = { 2, 0 };
            int nreaderval = QbarNative.SetReaders(readerarray, readerarray.length);
            if (nreaderval == 1)
            {
                QRomLog.d("QbarManager", "QbarInit success");
            } else
            {
                QRomLog.d("QbarManager", "QbarSetReaders Failed");
            }
        } else
        {
            QRomLog.d("QbarManager", "QbarInit Failed");
        }
    }

    /**
     * Creation is timed from library load to the end of init, and the time is logged in
     * milliseconds.
     */
    public static QBarManager getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new QBarManager();
            long currentTime = System.currentTimeMillis();
            loadLib();
            if(mIslibLoadSucceed)
            {
                initQbar();
            }
            QRomLog.d("edsheng", "init QbarEngine total time"+ (System.currentTimeMillis() - currentTime) + "ms");
            
            
        }
        return INSTANCE;
    }

    /**
     * Clearing the static flag and instance makes every method return -1 or null until getInstance
     * runs loadLib and initQbar again.
     */
    public void release()
    {
        if(mIslibLoadSucceed)
        {
            QbarNative.Release();
            ImgProcessScan.Release();
            mIslibLoadSucceed = false;
            INSTANCE = null;
        }
    }

    /**
     * Maps each destination pixel back to a source pixel by rotating its offset from the integer
     * centre (width/2, height/2) and truncating with (int); destinations whose source falls
     * outside the frame stay 0. The output keeps the same width and height, and the result is also
     * copied into pixels, so the caller's array is overwritten.
     */
    private int[] rotate_pixels(double angle, int[] pixels, int width, int height)
    {
        double radians = Math.toRadians(angle);
        double sine = Math.sin(radians);
        double cosine = Math.cos(radians);
        int[] rotated = new int[pixels.length];

        for (int x = 0; x < width; x++)
        {
            for (int y = 0; y < height; y++)
            {
                int sourceX;
                int sourceY;
                // rotate around the image center
                sourceX = (int) ((x - width / 2) * cosine + (y - height / 2) * sine);
                sourceY = (int) ((y - height / 2) * cosine - (x - width / 2) * sine);
                sourceX += width / 2;
                sourceY += height / 2;
                if (sourceX >= 0 && sourceX < width && sourceY >= 0 && sourceY < height)
                {
                    rotated[y * width + x] = pixels[sourceY * width + sourceX];
                }
            }
        }
        System.arraycopy(rotated, 0, pixels, 0, pixels.length);
        return rotated;
    }

    public String decodePic(int[] pixles, int imgWidth, int imgHeight)
    {
        String data = null;
        if (mIslibLoadSucceed)
        {
            byte[] szImg = new byte[imgWidth * imgHeight];
            ImgProcessScan.TransBytes(pixles, szImg, imgWidth, imgHeight);
            int ret = QbarNative.ScanImage(szImg, imgWidth, imgHeight, 0);
            // Only a result of exactly 0 triggers the rotated retry; a negative result skips it.
            if(ret == 0)
            {
                int[] rotateImg = rotate_pixels(90,pixles,imgWidth, imgHeight);
                // The rotated pixels reuse szImg and the original width and height.
                ImgProcessScan.TransBytes(rotateImg, szImg, imgWidth, imgHeight);
                ret = QbarNative.ScanImage(szImg, imgWidth, imgHeight, 0);
            }
            if (ret >= 1)
            {
                StringBuilder sdata = new StringBuilder();
                StringBuilder stype = new StringBuilder();
                // Only the decoded text is returned; the type written into stype is discarded.
                QbarNative.GetOneResult(stype, sdata);
                data = sdata.toString();
            }
        }
        return data;
    }

    /**
     * imgBuffer must already be one byte per pixel, as decodePic builds with TransBytes. There is
     * no rotated retry, and null means the libraries are not loaded or nothing was found.
     */
    public String decode(byte[] imgBuffer, int imgWidth, int imgHeight)
    {
        String data = null;
        if (mIslibLoadSucceed)
        {
            int ret = QbarNative.ScanImage(imgBuffer, imgWidth, imgHeight, 0);
            if (ret > 0)
            {
                StringBuilder sdata = new StringBuilder();
                StringBuilder stype = new StringBuilder();
                QbarNative.GetOneResult(stype, sdata);
                data = sdata.toString();
            }
        }
        return data;
    }
}
