package com.tencent.tws.phoneside.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.tws.devicemanager.CommonDefine;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import qrom.component.log.QRomLog;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    private static final int TIMEOUT_MS = 15000;

    /** Folder of the album pictures sent to the watch. */
    private static final String ALBUM_DIR = Const.TWS_FILE_DIR + "album" + File.separator;

    /**
     * Downloads the image at url to dir + fileName (dir ends with a separator). A partial
     * download is removed. Must run off the main thread.
     */
    public static boolean saveImgFileFromUrl(String url, String dir, String fileName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        File tmp = new File(dir + fileName + ".tmp");
        HttpURLConnection conn = null;
        boolean suc = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                QRomLog.e(TAG, "saveImgFileFromUrl, http code " + conn.getResponseCode());
                return false;
            }
            // writeFile makes the folder and closes the stream
            suc = FileUtils.writeFile(tmp, conn.getInputStream())
                    && FileUtils.fileRename(tmp.getPath(), dir + fileName);
        } catch (IOException e) {
            QRomLog.e(TAG, "saveImgFileFromUrl err: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (!suc) {
                tmp.delete();
            }
        }
        return suc;
    }

    /**
     * Deletes the stored picture of the watch described by info.
     */
    public static void deleteDeviceImg(WatchDeviceInfo info) {
        if (info == null) {
            return;
        }
        String vendor = TextUtils.isEmpty(info.m_strVendorName) ? "" : info.m_strVendorName;
        String product = TextUtils.isEmpty(info.m_strProductName) ? "" : info.m_strProductName;
        new File(CommonDefine.DEVICE_IMG_FOLDER + CommonDefine.DEVICE_IMG_NAME_HEADER + vendor + product).delete();
    }

    /**
     * Scales bitmap so that its longer side is maxSide, keeping its aspect ratio.
     */
    public static Bitmap transferBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null || maxSide <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return scale(bitmap, (float) maxSide / Math.max(width, height));
    }

    /**
     * Scales bitmap down to fit in maxWidth x maxHeight, keeping its aspect ratio; a bitmap that
     * fits already is returned as it is.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        return scale(bitmap, Math.min((float) maxWidth / width, (float) maxHeight / height));
    }

    private static Bitmap scale(Bitmap bitmap, float scale) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Saves bitmap as ALBUM_DIR + name + ".jpg" and returns that path.
     */
    public static String saveMyBitmap(Bitmap bitmap, String name) throws IOException {
        String fileName = name + ".jpg";
        if (!BitmapUtil.saveBitmapToSDcard(bitmap, ALBUM_DIR, fileName)) {
            throw new IOException("save bitmap failed: " + ALBUM_DIR + fileName);
        }
        return ALBUM_DIR + fileName;
    }
}
