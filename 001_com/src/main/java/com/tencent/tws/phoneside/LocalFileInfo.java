package com.tencent.tws.phoneside;

import java.io.File;

/**
 * A row of ApkFileListActivity: a file in external storage and the state of its transfer to the
 * watch (ApkFileListActivity.STATUS_*, progress in percent).
 */
public class LocalFileInfo {
    private final File file;
    private int status = ApkFileListActivity.STATUS_IDLE;
    private int progress;

    public LocalFileInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
