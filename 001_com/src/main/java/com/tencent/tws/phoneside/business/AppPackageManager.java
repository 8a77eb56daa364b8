/*
 * A single shared instance registers one package-event listener with ApplicationManager and passes
 * package events on to callers. Install-state answers and install results reach every
 * AppStatusListener in a concurrent queue, through PackageEventListener calling
 * dispatchPackageInfo and dispatchInstallResult. Delete results and app-list results go only to
 * the one AppEventCallback set by addListener. App-list fetches are handed to
 * ApplicationManager.processPackageList, whose long value is returned as is.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.AppEventCallback;
import com.tencent.tws.packagemanager.AppEventListener;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.phoneside.store.listener.AppStatusListener;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import qrom.component.log.QRomLog;

/**手机端对包名、应用进行处理，包括应用状态查询（安装/未安装）以及安装卸载结果的回调
 */
public final class AppPackageManager {
    /**
     * PackageEventListener also uses this tag for its log lines.
     */
    final String logTag = getClass().getSimpleName();
  
    private static volatile AppPackageManager instance = null;
    /**
     * Holds a single callback, so a second addListener call replaces the first; it may be null,
     * and PackageEventListener checks for that before each use.
     */
    protected AppEventCallback listener;
    /**
     * A LinkedBlockingQueue lets the dispatch loops iterate while other threads add or remove
     * listeners, without ConcurrentModificationException; duplicates are kept, so a listener added
     * twice is notified twice.
     */
    private Queue<AppStatusListener> listeners = new LinkedBlockingQueue<AppStatusListener>();
    Context context = GlobalObj.g_appContext;
    /**
     * Built in the field initializer, which runs before the constructor body, so it already exists
     * when the constructor registers it.
     */
    private AppEventListener packageListener = new PackageEventListener(this);
   
    private static Object sLock = new Object();

    /**
     * The constructor is public, so each direct construction registers one more listener with
     * ApplicationManager; getInstance builds only one instance.
     */
    public AppPackageManager() {
        ApplicationManager.getInstance();
        ApplicationManager.addAppEventListener(packageListener);
    }

    /**
     * 获取manager实例
     */
    public static AppPackageManager getInstance() {
        // Double-checked locking: the volatile field plus the second null check under sLock leave
        // one instance even when the first calls race.
        if (instance == null) {
            synchronized (sLock) {
                if (instance == null) {
                    instance = new AppPackageManager();
                }
            }
        }
        return instance;
    }


    /**
     * 设置事件监听器
     */
    public final void addListener(AppEventCallback l) {
        listener = l;
    }

    /**
     * 添加状态监听器
     */
    public final void addStatusListener(AppStatusListener l) {
        if(l != null){
            listeners.add(l);
        }
    }
    
    public final void removeStatusListener(AppStatusListener l) {
        if(l != null){
            listeners.remove(l);
        }
    }

    /**
     * 返回给外面注册的observer，应用安装状态
     * @param filePath
     * @param isInstalled 判断app否安装
     * @param versionMatched 判断app版本是否匹配
     * @param isCertificationMatched 判断app签名是否匹配
     */
    public final void dispatchPackageInfo(String filePath, boolean isInstalled ,int versionMatched, boolean isCertificationMatched) {
    	// Listeners are called on the caller's thread, in the order they were added.
    	for (AppStatusListener l : listeners) {
            l.onPackageStateChanged(filePath, isInstalled,versionMatched,isCertificationMatched);
        }
    }

    /**
     * 返回给外面注册的observer,安装结果
     * @param packageName 包名
     * @param result 安装结果
     */
    public final void dispatchInstallResult(String packageName,int result){
    	for (AppStatusListener l : listeners) {
            l.onPackageUpdated(packageName,result);
        }
    }

    /**
     * 检查apk安装状态
     * @param packageName 待查包名，若为空只记录错误日志
     */
    public final void queryPackage(String packageName) {
    	// An empty name is only logged; the call below still runs with it.
    	if(TextUtils.isEmpty(packageName)){
			QRomLog.e(logTag, "package name is null");
		}
    	
    	ApplicationManager.getInstance();
		ApplicationManager.deletePackage2(packageName);
    }
 
    /**
     * 获取所有应用
     */
    public final long fetchAllAppInfo(int type) {
        // Calls fetchAppInfo with a null list, which its doc says means every app, and with type
        // 0.
        return fetchAppInfo(null,0);
    }
    
    /**
     * 返回设备端安装的app
     * @param listPackageName 要获取的包名列表，为空时获取所有app
     * @param type 获取类型
     */
    public static long fetchAppInfo(List<String> listPackageName,int type) {
        ApplicationManager.getInstance();
        return ApplicationManager.processPackageList(listPackageName,type);
    }
}
