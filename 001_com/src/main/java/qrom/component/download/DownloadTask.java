/*
 * Exposes TaskBase's protected fields through final accessors and adds a few derived reads: a
 * title that falls back to the file name, a host parsed lazily from the URL, and a timed flag
 * taken from the task type. DownloadDao fills these objects from database rows, and DownloadUtil
 * copies them into broadcasts.
 */
package qrom.component.download;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

import qrom.component.download.task.TaskBase;

public final class DownloadTask extends TaskBase {

    // task type 5 marks a timed download
    public final boolean isTimedTask() {
        return taskType == 5;
    }

    public DownloadTask() {

    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        if (url != null) {
            this.url = url.trim();
        }
    }

    public final String getTitle() {
        // A null or empty title falls back to fileName, so a task that has only a file name still
        // shows a title.
        return TextUtils.isEmpty(title) ? fileName : title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String fileName) {
        if (fileName != null) {
            this.fileName = fileName.trim();
        }
    }

    public final String getFileFolder() {
        return fileFolder;
    }

    public final void setFileFolder(String fileFolder) {
        if (fileFolder != null) {
            this.fileFolder = fileFolder.trim();
        }
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final int getStatus() {
        return status;
    }

    public final int getTaskType() {
        return taskType;
    }
    public final void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public final String getExtraStr() {
        return extraStr;
    }

    public final void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }

    public final String getHost() {
        // The parsed host is cached in the field, and once it is non-empty, later setUrl calls do
        // not refresh it. A malformed URL prints the trace and leaves host as it was.
        if (TextUtils.isEmpty(host)) {
            try {
                URL url1 = new URL(url);
                host = url1.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return host;
    }

    public final int getErrCode() {
        return errCode;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public final int getSubType() {
        return subType;
    }

    public final int getApkType() {
        return apkType;
    }

    public final void setApkType(int apkType) {
        this.apkType = apkType;
    }
}
