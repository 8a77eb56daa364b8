/*
 * Static helpers for download tasks. They broadcast a task's full state as a Bundle under an
 * action built from the provider authority, compute a progress fraction, and percent-encode
 * Chinese characters in URLs. The only state is the action string, which is fixed when the class
 * loads.
 */
package qrom.component.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qrom.component.download.db.DownloadProvider;

public final class DownloadUtil {
    private static String downloadStateAction =DownloadProvider
            .getAuthority() + ".engine.action.START_DOWNLOAD";

    static {
        // The static block runs after the field initializer, so the action that gets sent is the
        // DOWNLOAD_STATE one.
        downloadStateAction = DownloadProvider
                .getAuthority() + ".engine.action.DOWNLOAD_STATE";
    }

    public static void sendDownloadBroadcast(Context context, DownloadTask task) {
        // A null task sends nothing. Receivers read the Bundle under KEY_DOWNLOAD_DATA, and
        // KEY_ISDELETEFILE is always false.
        if (task != null) {
            Intent intent = new Intent(downloadStateAction);
            Bundle data = null;
            if (task == null) {
                data = null;
            } else {
                data = new Bundle();
                data.putInt("KEY_ID", task.getId());
                data.putString("KEY_URL", task.getUrl());
                data.putString("KEY_TITLE", task.getTitle());
                data.putString("KEY_FILENAME", task.getFileName());
                data.putString("KEY_FILEFOLDER",
                        task.getFileFolder());
                data.putLong("KEY_TOTALSIZE", task.getTotalSize());
                data.putLong("KEY_DOWNLOADSIZE", task.getDownloadedSize());
                data.putInt("KEY_STATUS", task.getStatus());
                data.putInt("KEY_TASKTYPE", task.getTaskType());
                data.putBoolean("KEY_ISPATCH", task.isPatch());
                data.putString("KEY_MD5", task.getMd5());
                data.putString("KEY_EXTRASTR", task.getExtraStr());
                data.putBoolean("KEY_ISCHECKEXIST", task.isCheckExist());
                data.putBoolean("KEY_ISAUTORENAME", task.isAutoRename());
                data.putBoolean("KEY_ISDELETEFILE", false);
                data.putInt("KEY_ERRCODE", task.getErrCode());
                data.putInt("KEY_APKTYPE", task.getApkType());
                data.putString("KEY_PKGNAME", task.getPkgName());
                data.putString("KEY_APPWATCHFACE_NAME", task.getAppWatchFaceName());
            }
            intent.putExtra("KEY_DOWNLOAD_DATA", data);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 获得下载进度
     *
     * @return 0—1 的下载进度；文件大小未知时最多为0.95
     */
    public static float getDownloadProgress(DownloadTask task) {
        float progress = 0;
        if (task == null) {
            progress = 0;
        } else {
            long currentLength = task.getDownloadedSize();
            long totalLength = task.getTotalSize();
            float MAX_PROGRESS = 0.95f;
            if (totalLength <= 0) { // 如果获取不到文件大小，就粗略的按3M为单位来表示下载进度
                // With an unknown size, every 3 MiB counts as 1.0 and the result is capped at
                // 0.95: 1.5 MiB gives 0.5, while 6 MiB gives 2.0, which is cut to 0.95.
                progress = currentLength / (3 * 1024 * 1024f);
                if (progress > MAX_PROGRESS) {
                    progress = MAX_PROGRESS;
                }
            } else {
                // A known size gives the plain ratio, so 300 of 1200 bytes is 0.25; this branch
                // has no cap, so a downloaded size above the total gives more than 1.
                progress = ((float)currentLength / (float)totalLength);
            }
        }
        return progress;
    }

    /**
     * 对url中的中文有效编码
     */
    public static String encodeChineseChars(String url, String charset) {
        StringBuffer sb = new StringBuffer();
        try {
            // Matches runs of CJK ideographs from U+4E00 to U+9FA5 and encodes each run as a
            // whole, so with UTF-8 "中" becomes "%E4%B8%AD" while ASCII parts stay as they are.
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
            Matcher m = p.matcher(url);
            while (m.find()) {
                m.appendReplacement(sb,
                        URLEncoder.encode(m.group(0), charset));
            }
            m.appendTail(sb);
        } catch (Exception e) {
            // Any failure, such as an unsupported charset name, returns the input URL unchanged.
            return url;
        }
        return sb.toString();
    }
}
