/*
 * A callback pair for the watch's package replies: the result of a deletion, by package name, and
 * a requested app list with its scope and state.
 */
package com.tencent.tws.packagemanager;

import com.tencent.tws.packagemanager.module.AppItemInfo;

import java.util.List;

/**
 * Told when the watch has deleted a package (result code 1 means success) and when it sent its
 * app list (cmd 3005).
 */
public interface AppDeleteListener {

    void packageDeleted(String packageName, int returnCode);

    void onAppListReceived(long requestId, int appScope, int state, List<AppItemInfo> appInfoList);
}
