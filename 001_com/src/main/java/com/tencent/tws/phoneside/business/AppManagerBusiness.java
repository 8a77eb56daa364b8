/*
 * Wraps the shared ApplicationManager so phone-side screens can query, install and delete apps and
 * hear back about the results. Building the instance registers one anonymous AppEventListener with
 * ApplicationManager. Its install and package-query callbacks are passed to every queued
 * AppInstallObserver, while delete and app-list callbacks go to the single AppDeleteListener. A
 * finished delete also shows a toast built from the result code. Callers must set the delete
 * listener before fetching app lists, because list results that arrive with no listener are logged
 * and discarded.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.AppDeleteListener;
import com.tencent.tws.packagemanager.AppEventListener;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.phoneside.store.observer.AppInstallObserver;
import com.tencent.tws.widget.QToast;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import qrom.component.log.QRomLog;

public class AppManagerBusiness {
    public static final int FLAG_ALL_APPS = 0;
    public static final int FLAG_PARTICAL_APPS = 1;
    public static final int FLAG_WITHOUT_ICON = 0;
    public static final int FLAG_WITH_ICON = 1;

    AppEventListener mAppEventListener;

    protected AppDeleteListener mAppDeleteListener;

    private final String TAG = getClass().getSimpleName();

    /**
     * Read once when the instance is built, so the global application context has to be set before
     * the first getInstance call; the delete toast depends on it.
     */
    Context mContext = GlobalObj.g_appContext;

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance published by
     * another thread.
     */
    private static volatile AppManagerBusiness INSTANCE = null;

    private static Object INSTANCE_LOCK = new Object();
    
    /**
     * A concurrent queue, so observers can be added or removed from other threads while a dispatch
     * loop iterates; its iterators are weakly consistent and do not throw
     * ConcurrentModificationException.
     */
    private Queue<AppInstallObserver> mAppInstallObservers = new LinkedBlockingQueue<AppInstallObserver>();

    /**
     * Constructing registers a fresh listener with ApplicationManager, replacing whatever listener
     * was set there before.
     */
    public AppManagerBusiness() {
        initComponents();
    }

    public static AppManagerBusiness getInstance() {
        if (INSTANCE == null) {
            synchronized (INSTANCE_LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new AppManagerBusiness();
                }
            }
        }
        return INSTANCE;
    }

    public void setAppDeleteListener(AppDeleteListener listener) {
        mAppDeleteListener = listener;
    }
    
    /**
     * Null observers are ignored. Adding the same observer twice makes it receive each event
     * twice, and one remove call drops only one copy.
     */
    public void addAppInstallObserver(AppInstallObserver observer) {
        if(observer!=null) {
            mAppInstallObservers.add(observer);
        }
    }
    
    public void removeAppInstallObserver(AppInstallObserver observer) {
        if(observer!=null) {
            mAppInstallObservers.remove(observer);
        }
    }
    
    public void dispatchOnPackageInfoQueryObserver(String string, boolean isInstall, int versionMatched, boolean isCertificationMatched) {
        for(AppInstallObserver item:mAppInstallObservers) {
            item.onPackageInfoQuery(string, isInstall, versionMatched, isCertificationMatched);
        }
    }
    
    public void dispatchOnPackageInstalledObserver(String packageName, int resultCode) {
        for(AppInstallObserver item:mAppInstallObservers) {
            item.onPackageInstalled(packageName, resultCode);
        }
    }

    public void delete(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            QRomLog.e(TAG, "package name is null");
        }

        ApplicationManager.getInstance().deletePackage(packageName);
    }

    /**
     * Fetches across all packages by passing a null name list; the icon flag goes straight through
     * as the flag argument.
     */
    public long fetchAppInfo(int withIcon) {
        return fetchAppInfoByPkgNames(null, withIcon);
    }

    public long fetchAppInfoByPkgNames(List<String> packageNames, int flag) {
        return ApplicationManager.getInstance().fetchAppInfoByPkgNames(packageNames, flag);
    }

    /**
     * Detaches from ApplicationManager and drops the delete listener. The event listener is only
     * registered from the constructor, so the singleton receives no further events after this
     * call.
     */
    public void release() {
        ApplicationManager.getInstance().setAppEventListener(null);
        mAppDeleteListener = null;
    }

    private void initComponents() {
        initAppMgrListener();
    }

    /*---------------------------------------- 安装部分------------------------*/

    private void initAppMgrListener() {
        mAppEventListener = new AppEventListener() {
            @Override
            public void onPackageInfoQuery(String packageName, boolean isInstalled, int versionMatched,
                    boolean isCertificationMatched) {
                
                QRomLog.d(TAG, "onPackageInfoQuery -- isInstalled = " + isInstalled + ", versionMatched = "
                        + versionMatched + ", isCertificationMatched = " + isCertificationMatched + ", filePath = "
                        + packageName);
                
                dispatchOnPackageInfoQueryObserver(packageName, isInstalled, versionMatched, isCertificationMatched);
            }

            @Override
            public void onPackageInstalled(String packageName, int resultCode) {
                dispatchOnPackageInstalledObserver(packageName, resultCode);
            }

            /*-----------------------卸载回调部分-----------------------*/
            @Override
            public void onPackageDeleted(String packageName, int resultCode) {
                if (mAppDeleteListener != null) {
                    QRomLog.d(TAG, "onPackageDeleted");
                    mAppDeleteListener.packageDeleted(packageName, resultCode);
                }

                String result;
                // Result code 1 means success. Any other value shows the failure text followed by
                // the code; for example, code 5 gives "<delete_failed text>, 失败代码：5". The toast is
                // shown whether or not a delete listener is set.
                if (resultCode == 1) {
                    result = String.format("%s", mContext.getString(R.string.delete_success));
                } else {
                    result = String.format("%s, 失败代码：%d", mContext.getString(R.string.delete_failed), resultCode);
                }

                QToast.makeText(mContext, result, 0).show();
            }

            @Override
            public void onFetchAppInfoReceived(long requestId, int appScope, int state, List<AppItemInfo> appInfoList) {
                // Without a delete listener the fetched list has no receiver, so it is dropped
                // here.
                if (mAppDeleteListener == null) {
                    QRomLog.e(TAG, "listener is null");
                    return;
                }

                QRomLog.d(TAG, "onFetchAppInfoReceived() size = " + appInfoList.size());
                mAppDeleteListener.onAppListReceived(requestId, appScope, state, appInfoList);
            }
        };
        ApplicationManager.getInstance().setAppEventListener(mAppEventListener);
    }

}
