/*
 * Static helpers the download code uses to check text, network, storage and file names. Each
 * method stands alone and keeps no state, reading the system services or the file system at call
 * time.
 */
package qrom.component.download.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.webkit.URLUtil;

import java.io.File;

public class BaseHelper {
    public static boolean isEmpty(String s) {
        // Whitespace is not empty: " " gives false, while null and "" give true.
        return s == null || s.length() == 0;
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes of the external storage. */
    public static long getSdcardFreeSpace() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            // Any failure, such as missing storage, reads as 0 free bytes, the same as a full
            // card.
            return 0;
        }
    }

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    /** The name itself when no such file is in the folder, else "name(n).ext" for the first free n. */
    public static String renameFileIfExist(String folder, String fileName) {
        // For example, with a.txt present, a(1).txt is tried next, then a(2).txt, and the first
        // missing one is returned; the loop runs until it finds a free name.
        if (!new File(folder, fileName).exists()) {
            return fileName;
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps a leading dot as part of the name, so .nomedia becomes .nomedia(1); a name
        // with no dot, such as readme, becomes readme(1).
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String ext = dot > 0 ? fileName.substring(dot) : "";
        for (int n = 1; ; n++) {
            String candidate = base + "(" + n + ")" + ext;
            if (!new File(folder, candidate).exists()) {
                return candidate;
            }
        }
    }
}
