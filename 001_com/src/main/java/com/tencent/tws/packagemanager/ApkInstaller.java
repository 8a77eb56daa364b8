/*
 * Exposes the executor's install and uninstall under the names its callers use; both block until
 * the system reports a status or the wait runs out.
 */
package com.tencent.tws.packagemanager;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/**
 * PackageCommandHandler's installer; the work is ApplicationManagerExecutor's.
 */
public class ApkInstaller extends ApplicationManagerExecutor {

    public ApkInstaller(Context context) throws SecurityException, NoSuchMethodException {
        super(context);
    }

    /**
     * 1 on success, negative on failure.
     */
    public int installApk(String filePath) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        // Blocks for at most the executor's five-minute wait; see install.
        return install(filePath);
    }

    /**
     * 1 on success, negative on failure.
     */
    public int deletePackage(String packageName) {
        return uninstall(packageName);
    }
}
