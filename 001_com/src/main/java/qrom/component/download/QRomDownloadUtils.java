/*
 * Moves download tasks between components by flattening a QRomDownloadData into a Bundle and
 * broadcasting it. It then rebuilds an equal-looking object from that Bundle on the receiving
 * side. Both broadcast actions are prefixed with the provider's package name. It also estimates
 * download progress, including when the total size is unknown, and percent-encodes runs of Chinese
 * characters in a URL.
 */
package qrom.component.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qrom.component.download.db.DownloadProvider;

public final class QRomDownloadUtils {
    /**
     * Both action strings are built once, when the class is initialised, from
     * DownloadProvider.getPackageName(). They therefore differ per package, and a receiver must
     * register for the same computed string.
     */
    public static final String ACTION_START_DOWNLOAD = DownloadProvider.getPackageName() + ".engine.action.START_DOWNLOAD";
    public static final String ACTION_DOWNLOAD_STATE = DownloadProvider.getPackageName() + ".engine.action.DOWNLOAD_STATE";

    public static final String KEY_INTENT_FLAG = "KEY_INTENT_FLAG";
    public static final String KEY_DOWNLOAD_DATA = "KEY_DOWNLOAD_DATA";
    public static final String KEY_TASK_ID = "KEY_TASK_ID";

    // 页码标志
    public static final String KEY_PAGE_INDEX = "KEY_EXPAND_INDEX";

    /**
     * 发送启动下载的广播
     */
    public static void sendDownloadBroadcast(Context context, int intentFlag, QRomDownloadData downloadData) {
        // A null task sends nothing. intentFlag travels as an int extra under KEY_INTENT_FLAG and
        // is not applied as Intent flags.
        if (downloadData != null) {
            Intent it = new Intent(ACTION_START_DOWNLOAD);
            it.putExtra(KEY_INTENT_FLAG, intentFlag);
            it.putExtra(KEY_DOWNLOAD_DATA, QRomDownloadUtils.putDownloadDataToBundle(downloadData));
            context.sendBroadcast(it);
        }
    }

    /**
     * 发送下载状态变化的广播
     *
     * @param context 上下文
     * @param downloadData 下载数据
     */
    public static void sendDownloadStateBroadcast(Context context, QRomDownloadData downloadData) {
        if (downloadData != null) {
            // Unlike the start broadcast, this one carries no KEY_INTENT_FLAG extra, only the task
            // Bundle.
            Intent it = new Intent(ACTION_DOWNLOAD_STATE);
            it.putExtra(KEY_DOWNLOAD_DATA, QRomDownloadUtils.putDownloadDataToBundle(downloadData));
            context.sendBroadcast(it);
        }
    }

    /**
     * 将下载任务数据对象存入Bundle对象中
     * @param downloadData 下载任务数据对象
     * @return [返回的数据对象,null表示失败]
     */
    public static Bundle putDownloadDataToBundle(QRomDownloadData downloadData) {
        if (downloadData == null) {
            return null;
        }
        // The title is stored through getTitle, so an empty title is written as the file name.
        // Create and modify times, speed, remaining size, response code, host name, process name,
        // the must-save flag and the version minima are not written.
        Bundle bundle = new Bundle();
        bundle.putInt(QRomDownloadData.KEY_ID, downloadData.getId());
        bundle.putString(QRomDownloadData.KEY_URL, downloadData.getUrl());
        bundle.putString(QRomDownloadData.KEY_TITLE, downloadData.getTitle());
        bundle.putString(QRomDownloadData.KEY_FILENAME, downloadData.getFileName());
        bundle.putString(QRomDownloadData.KEY_FILEFOLDER, downloadData.getFileFolder());
        bundle.putLong(QRomDownloadData.KEY_TOTALSIZE, downloadData.getTotalSize());
        bundle.putLong(QRomDownloadData.KEY_DOWNLOADSIZE, downloadData.getDownloadedSize());
        bundle.putInt(QRomDownloadData.KEY_STATUS, downloadData.getStatus());
        bundle.putInt(QRomDownloadData.KEY_TASKTYPE, downloadData.getTaskType());
        bundle.putBoolean(QRomDownloadData.KEY_ISPATCH, downloadData.isPatch());
        bundle.putString(QRomDownloadData.KEY_MD5, downloadData.getMd5());
        bundle.putString(QRomDownloadData.KEY_EXTRASTR, downloadData.getExtraStr());
        bundle.putBoolean(QRomDownloadData.KEY_ISCHECKEXIST, downloadData.isCheckExist());
        bundle.putBoolean(QRomDownloadData.KEY_ISAUTORENAME, downloadData.isAutoRename());
        bundle.putBoolean(QRomDownloadData.KEY_ISDELETEFILE, downloadData.isDeleteFile());
        bundle.putInt(QRomDownloadData.KEY_ERRCODE, downloadData.getErrCode());
        bundle.putInt(QRomDownloadData.KEY_APKTYPE, downloadData.getApkType());
        bundle.putString(QRomDownloadData.KEY_PKGNAME, downloadData.getPkgName());
        bundle.putString(QRomDownloadData.KEY_APPWATCHFACE_NAME, downloadData.getAppWatchFaceName());
        return bundle;
    }

    /**
     * 从Bundle对象读取下载任务数据
     * @param bundle 存有下载任务数据的Bundle
     * @return [返回的数据对象,null表示失败]
     */
    public static QRomDownloadData getDownloadDataFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        QRomDownloadData downloadData = new QRomDownloadData();
        // Each missing key falls back to a default: -1 for id, TASK_STATUS_CREATED,
        // TASK_TYPE_NONE, and true for check-exist and auto-rename. These match the base-class
        // defaults. Fields that are not carried come back at those defaults too.
        downloadData.setId(bundle.getInt(QRomDownloadData.KEY_ID, -1));
        downloadData.setUrl(bundle.getString(QRomDownloadData.KEY_URL));
        downloadData.setTitle(bundle.getString(QRomDownloadData.KEY_TITLE));
        downloadData.setFileName(bundle.getString(QRomDownloadData.KEY_FILENAME));
        downloadData.setFileFolder(bundle.getString(QRomDownloadData.KEY_FILEFOLDER));
        downloadData.setTotalSize(bundle.getLong(QRomDownloadData.KEY_TOTALSIZE, 0));
        downloadData.setDownloadedSize(bundle.getLong(QRomDownloadData.KEY_DOWNLOADSIZE, 0));
        downloadData.setStatus(bundle.getInt(QRomDownloadData.KEY_STATUS, QRomDownloadData.TASK_STATUS_CREATED));
        downloadData.setTaskType(bundle.getInt(QRomDownloadData.KEY_TASKTYPE, QRomDownloadData.TASK_TYPE_NONE));
        downloadData.setIsPatch(bundle.getBoolean(QRomDownloadData.KEY_ISPATCH, false));
        downloadData.setMd5(bundle.getString(QRomDownloadData.KEY_MD5));
        downloadData.setExtraStr(bundle.getString(QRomDownloadData.KEY_EXTRASTR));
        downloadData.setIsCheckExist(bundle.getBoolean(QRomDownloadData.KEY_ISCHECKEXIST, true));
        downloadData.setIsAutoRename(bundle.getBoolean(QRomDownloadData.KEY_ISAUTORENAME, true));
        downloadData.setIsDeleteFile(bundle.getBoolean(QRomDownloadData.KEY_ISDELETEFILE, false));
        downloadData.setErrCode(bundle.getInt(QRomDownloadData.KEY_ERRCODE, QRomDownloadData.ERROR_CODE_UNKNOWN));
        downloadData.setApkType(bundle.getInt(QRomDownloadData.KEY_APKTYPE, 0));
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a null package name or watch-face name comes back as "".
        downloadData.setPkgName(bundle.getString(QRomDownloadData.KEY_PKGNAME, ""));
        downloadData.setAppWatchFaceName(bundle.getString(QRomDownloadData.KEY_APPWATCHFACE_NAME, ""));
        return downloadData;
    }

    /**
     * 获取任务的下载进度
     *
     * @param entity 下载任务数据对象
     * @return float 进度比例(0~1)，总大小未知时按3MB估算且不超过0.95
     */
    public static float getProgress(QRomDownloadData entity) {
        if (entity == null) {
            return 0;
        }
        long dowloadedSize = entity.getDownloadedSize();
        long totalSize = entity.getTotalSize();
        float progress = 0;
        // A total of 0 or less is treated as unknown, and the estimate divides by 3145728 bytes (3
        // × 1024 × 1024). So 1572864 downloaded gives 0.5, while 6 MB gives 2.0, which is capped
        // to 0.95 so the bar never looks finished.
        if (totalSize <= 0) {
            progress = (float) dowloadedSize / (float) 3145728l;
            progress = progress > 0.95f ? 0.95f : progress;
        } else {
            // With a known total there is no cap, so a downloaded size above the total yields a
            // value above 1.
            progress = (float) dowloadedSize / (float) totalSize;
        }
        return progress;
    }

	/**
     * 替换url字符串中的中文字符串, 如果替换过程中出现异常, 则返回原字符串
     * @param charsetName 编码集
     * @param url url字符串
     * @return 替换后的url字符串
     */
    public static String replaceChinese(String url, String charsetName) {
        // Each maximal run of matching characters is replaced by its URLEncoder form in the given
        // charset, and all other characters are copied unchanged by appendTail. An unsupported
        // charset, or a null url, throws inside the try, and the input url is returned as is.
        StringBuffer sb = new StringBuffer();
        try {
            Pattern p = Pattern.compile(ZH_PATTERN);
            Matcher m = p.matcher(url);
            while (m.find()) {
                m.appendReplacement(sb, URLEncoder.encode(m.group(0), charsetName));
            }
            m.appendTail(sb);

        } catch (Exception e) {
            return url;
        }
        return sb.toString();
    }
    /**
     * The character class covers U+4E00 to U+9FA5, and the trailing + makes adjacent ideographs
     * encode as one match. The pattern is recompiled on every replaceChinese call.
     */
    private static final String ZH_PATTERN = "[\u4e00-\u9fa5]+";
}
