/*
 * Wraps Android storage and asset queries for the rest of the app. The application context held in
 * GlobalObj opens assets and looks up the storage service, while StatFs measures free and total
 * bytes for the system root, the data partition, primary external storage and caller-given paths.
 * getSdcaradPaths combines the mount check in isExternalStorageAvailable with a reflective volume
 * lookup and falls back to the primary external directory. All members are static, and the only
 * state besides constants is the MIME map, which is filled once at class load.
 */
package com.tencent.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.tws.framework.global.GlobalObj;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Pattern;

import qrom.component.log.QRomLog;

public class QubeFileUtil {
    public static final String BACKUP_ROOT_DIR = "backup";
    public static final String BACKUP_ROOT_ZIP = "backup.zip";
    private static final String BACKUP_COUNT_START = "startcount";

    public static final String TENCENT_SCHEME = "tencent://";

    public static final String TAG = "QubeFileUtil";

    //匹配形如 name(数字) 的文件名
    private static final Pattern FILE_NAME_PATTERN = Pattern.compile(
            "^(.*)\\\\((\\\\d+)\\\\)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME_VALID_PATTERN = Pattern.compile(
            "[\\\\\\\\\\\\/\\\\:\\\\*\\\\?\\\\\\\"\\\\|\\\\<\\\\>]", Pattern.CASE_INSENSITIVE);

    public final static String DIR_THEME = "themes";
    private final static String DIR_DATA = "data";

    /**
     * These two values are the keys of the SparseArray built by getSdcaradPaths: 0 for the first
     * reported volume and 1 for the second.
     */
    public final static int EXTERNAL_SDCARAD_TYPE = 1; //外置sd卡的type
    public final static int INTERNAL_SDCARAD_TYPE = 0;//内置sd卡的type

    /**
     * Maps a lowercase extension without the dot to its MIME type; only the static block below
     * fills it.
     */
    private static HashMap<String, String> mMimeMap = new HashMap<String, String>();

    static {
        mMimeMap.put("flv", "video/flv");
        mMimeMap.put("rmvb", "video/rmvb");
    }

    /**
     * GlobalObj.g_appContext must already be set before this is called. ACCESS_STREAMING asks the
     * asset manager for a stream suited to sequential reading, and a missing asset reaches the
     * caller as IOException.
     */
    public static InputStream openAssetsInput(String assetsName) throws IOException {
        return GlobalObj.g_appContext.getAssets().open(assetsName, AssetManager.ACCESS_STREAMING);
    }


    /**
     * Free bytes are block size times available blocks for the primary external directory.
     */
    public static long getSdcardFreeSpace() {
        StatFs sf = new StatFs(getExternalStorageDirectory().getAbsolutePath());
        // The cast to long comes before the multiply, so 4096-byte blocks times 1,000,000
        // available blocks give 4,096,000,000 instead of overflowing int.
        return ((long) sf.getBlockSize()) * sf.getAvailableBlocks();
    }

    /**
     * This uses the same computation as getSdcardFreeSpace, but on the system partition root.
     */
    public static long getSystemFreeSpace() {
        StatFs sf = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        return ((long) sf.getBlockSize()) * sf.getAvailableBlocks();
    }

    private static final String SD_FILE_PATH = "/tencent/qube/";

    /**
     * 非主包时在sd卡路径后追加包名限定目录
     */
    public static String getSDCardFilePath() {
        // The result is a path fragment that starts with a slash and has no storage root in front,
        // so callers must prepend one.
        String path = SD_FILE_PATH;
        // For the trunk package the result is exactly SD_FILE_PATH. Any other package gets its
        // qualifier appended as a subdirectory, with a trailing separator.
        if(!TextUtils.equals(LauncherConstants.PACKAGE_NAME,BuildInfo.getTrunkOriginalPackageName())){
            path = path + BuildInfo.getPackageNameQualify() + File.separator;
        }
        return path;
    }

    private static final String SD_USER_INFO_FILENAME_OLD = "user.cache";

    private static final String SD_USER_INFO_FILENAME = "user1.cache";

    private static final String FILE_USER_INFO = "user.inf";

    private static final String FILE_USER_INFO_NEW = "user_new.inf";

    private static final String FILE_USER_INFO_NEW1 = "user_new1.inf";

    private static final String FILE_USER_IMPORT_GUID = "user_import_guid.data";

    private static final String FILE_CHANNEL_INFO = "channel.ini";

    private static final String FILE_USER_QIMEI = "qimei.inf";


    private static final String QUBE_CONFI_FINE = "qube_confi.inf";

    private static final String FILE_WUP_OLD = "local.pro";

    /**
     * Returns null when external storage is not mounted. Otherwise every entry maps a type key to
     * a volume root, and the fallback in finally guarantees that the map holds at least one entry.
     */
    public static SparseArray<String> getSdcaradPaths() {
        SparseArray<String> sdPathInfo = null;

        if (!isExternalStorageAvailable()) {
            return sdPathInfo;
        } else {
            sdPathInfo = new SparseArray<String>();
            // Below API 11 only the primary external directory is reported, under the external
            // key.
            if (DeviceUtils.getSdkVersion() < 11) { //android 3.0之前的唯一一个sd卡路径获取
                String externalPath = getExternalStorageDirectory().getAbsolutePath();
                sdPathInfo.append(EXTERNAL_SDCARAD_TYPE,externalPath);
                QRomLog.d(TAG, "默认取sdcardPathInfo:" + externalPath);
                return sdPathInfo;
            }
            StorageManager storageManager = (StorageManager) GlobalObj.g_appContext.getSystemService(Context.STORAGE_SERVICE);
            String sdPath = null;
            try {
                // The volume list is read by reflection. Any failure (missing method, access
                // error, bad cast) is swallowed by the catch and then handled in finally.
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths", (Class<?>[]) null);
                String[] paths = (String[]) getVolumePaths.invoke(storageManager, (Object[]) null);
                File file = null;
                if (paths != null && paths.length > 0) {
                    for (int i = 0; i < paths.length; i++) {
                        // Index 0 is treated as internal and index 1 as external. Later volumes
                        // reach the break and are ignored, so at most two entries are added.
                        int type = INTERNAL_SDCARAD_TYPE;
                        if(i==1){
                            type = EXTERNAL_SDCARAD_TYPE;
                        }
                        if (i < 2) {
                            sdPath = paths[i];
                            if (!TextUtils.isEmpty(sdPath)) {
                                file = new File(sdPath);
                                //没存储卡或不可读可写时不加入列表
                                if (file.exists() && file.canRead() && file.canWrite()) {
                                    QRomLog.d(TAG, "反射 sd卡 pathInfo index:" + i + ",path" + sdPath);
                                    sdPathInfo.put(type,sdPath);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                // 反射失败时由 finally 回退到默认路径
            } finally {
                // This runs whether or not reflection succeeded. If no volume passed the
                // exists/read/write check, the primary external directory is stored under the
                // external key.
                if (sdPathInfo.size() == 0) {
                    String externalPath = getExternalStorageDirectory().getAbsolutePath();
                    sdPathInfo.put(EXTERNAL_SDCARAD_TYPE,externalPath);
                    QRomLog.d(TAG, "反射调用失败，默认取sdcardPathInfo:" + externalPath);
                }
            }
        }

        return sdPathInfo;
    }

    private static final String SD_DEFAULT_HB_ROOT_PATH = "/tencent/qube/notify";

    private static final String SD_DEFAULT_HB_ETC_PATH = "/etc";

    private static final String SD_DEFAULT_HB_ENV_CONFIG_FILENAME = "env.ini";

    private static final String SD_CHANNEL_INFO_FILENAME = "channel.cache";

    /**
     * 判断外部存储是否已挂载
     */
    public static boolean isExternalStorageAvailable() {
        boolean externalStorageAvailable = false;
        try {
            // Only MEDIA_MOUNTED counts as available. Read-only mounts, other states and any
            // exception from the state query all give false.
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                externalStorageAvailable = true;
            } else {
                externalStorageAvailable = false;
            }
        } catch (Exception e) {
            externalStorageAvailable = false;
        }
        return externalStorageAvailable;
    }

    /**
     * 返回主外部存储目录
     */
    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 获取手机外部存储空间大小
     *
     * @return 以字节为单位 一般情况都是GB为单位标识
     */
    public static long getTotalExternalMemorySize() {
        File path = getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        // Block size and block count are widened to long before they are multiplied, so large
        // volumes do not overflow int.
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取手机内部存储空间大小
     *
     * @return 以字节为单位 一般情况都是GB为单位标识
     */
    public static long getTotalInternalMemorySize() {
        // This measures the data partition rather than external storage.
        File path = Environment.getDataDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取手机内部剩余存储空间
     *
     * @return 以字节为单位      一般情况都是GB为单位标识
     */
    public static long getAvaiableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long blockSize = statFs.getBlockSize();
        // Despite its name, this variable holds available blocks, which are the blocks usable by
        // apps, so the result is the free space and not the capacity.
        long totalBlocks = statFs.getAvailableBlocks();
        return totalBlocks * blockSize;
    }

    /**
     * 获取指定目录所在sd卡的总存储空间
     *
     * @return 以字节为单位      一般情况都是GB为单位标识
     */
    public static long getTotalSdcardMemorySize(String path) {
        // path must name an existing location; StatFs throws IllegalArgumentException when it
        // cannot stat the path.
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取指定目录所在sd卡的剩余存储空间
     *
     * @return 以字节为单位      一般情况都是GB为单位标识
     */
    public static long getAvaiablelSdcardFileMemorySize(String path) {
        // This does the same as getTotalSdcardMemorySize, but counts only the blocks available to
        // the app.
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getAvailableBlocks();
        return totalBlocks * blockSize;
    }
}
