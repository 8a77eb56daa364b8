/*
 * Wraps a File as an app item by filling the inherited name and path from it once, in the
 * constructor; the File itself is kept for later reads.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.packagemanager.module.LocalAppItemInfo;

import java.io.File;

/**
 * A row of ApkFileListActivity: a file in external storage, as the app item that a tapped row is
 * read as (its name and path), with the state of its transfer to the watch
 * (ApkFileListActivity.STATUS_*, progress in percent).
 */
public class LocalFileInfo extends LocalAppItemInfo {
    private final File file;

    public LocalFileInfo(File file) {
        this.file = file;
        setAppName(file.getName());
        setFilePath(file.getPath());
    }

    public File getFile() {
        return file;
    }
}
