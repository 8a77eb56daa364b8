/*
 * Public entry point for managing apps on the watch. It is a lazily created singleton whose
 * methods log the call and forward it unchanged to the ApplicationManagerCore singleton. Where the
 * core returns a value, that result is passed straight back to the caller. Listeners set through
 * setAppEventListener are stored on the core, so query, install and delete results arrive there
 * rather than through this class.
 */
package com.tencent.tws.packagemanager;

import android.content.Context;

import com.tencent.tws.framework.global.GlobalObj;

import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 手表应用管理的入口，调用都转交给 ApplicationManagerCore
 */
public class ApplicationManager {

    private static final String TAG = "ApplicationManager";
    private static Object INSTANCE_LOCK = new Object();
    private static ApplicationManager INSTANCE;
    boolean mIsApplicationManagerCoreBound = false;
    Context mContext;

    /**
     * Creates the instance on the first call. Checking again inside the lock means two threads
     * that both pass the first null test still build only one object.
     */
    public static ApplicationManager getInstance() {
        if (INSTANCE == null) {
            synchronized (INSTANCE_LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new ApplicationManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The constructor is public, so callers can also create extra instances besides the shared
     * one. mContext captures GlobalObj.g_appContext as it is at construction time.
     */
    public ApplicationManager() {
        QRomLog.d(TAG, "ApplicationManager()");

        mContext = GlobalObj.g_appContext;
    }

    /**
     * 设置 监听事件。
     */
    public void setAppEventListener(AppEventListener listener) {
        // A null listener throws a NullPointerException here, before anything reaches the core.
        QRomLog.d(TAG, "adding AppEventListener listener: " + listener.toString());
        ApplicationManagerCore.getInstance().setAppEventListener(listener);
    }

    /**
     * 通过 指定的路径 来查询对应的 APK 信息
     */
    public void queryPackageByPath(String filePath) {
        QRomLog.d(TAG, "queryPackageByPath()");
        ApplicationManagerCore.getInstance().queryPackageByPath(filePath);
    }

    /**
     * 通过 指定的包名 来查询对应的 APK 信息
     */
    public void queryPackageByPackgeName(String packageName) {
        QRomLog.d(TAG, "queryPackageByPackgeName()");

        ApplicationManagerCore.getInstance().queryPackageByPackgeName(packageName);

    }

    /**
     * 通过指定的路径 安装对应的APK 到对端设备。
     */
    public long installPackage(String filePath, boolean negotiation) {
        QRomLog.d(TAG, "installPackage()");

        // Both the path and the negotiation flag go to the core as given, and the core's long
        // result is returned.
        return ApplicationManagerCore.getInstance().installPackage(filePath, negotiation);
    }

    /**
     * 删除指定的安装包。 使用前要知道包名称
     */
    public void deletePackage(String packageName) {
        QRomLog.d(TAG, "deletePackage()");

        ApplicationManagerCore.getInstance().deletePackage(packageName);

    }

    /**
     * 查询手表已安装的apk
     */
    public long fetchAppInfo(int withIcon) {
        QRomLog.d(TAG, "fetchAppInfo()");

        // withIcon is an int flag passed through untouched, so its meaning is set by the core.
        return ApplicationManagerCore.getInstance().fetchAppInfo(withIcon);
    }

    public long fetchAppInfoByPkgNames(List<String> pkgNames, int withIcon) {
        // Works like fetchAppInfo but limits the query to the given package names. Unlike the
        // other methods, this one logs nothing.
        return ApplicationManagerCore.getInstance().fetchAppInfoByPkgNames(pkgNames, withIcon);
    }

}
