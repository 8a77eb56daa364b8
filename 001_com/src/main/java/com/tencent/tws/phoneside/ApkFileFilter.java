package com.tencent.tws.phoneside;

import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only regular files whose names do not start with a dot.
 */
final class ApkFileFilter implements FilenameFilter {

    ApkFileFilter(ApkFileListActivity.LoadApkInfoTask task) {
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Logs every name considered, whether or not it is accepted.
        Log.d("ApkFileListActivity", "scanFile(): " + dir.getPath() + "/" + name);

        if (name.toLowerCase().startsWith(".")) {
            return false;
        }
        File f = new File(dir, name);

        // Directories and missing paths fail isFile(), so subfolders are never accepted.
        return f.isFile();
    }
}
