/*
 * Caches, per package, its name, uid and the MD5 of its first signing certificate, loading entries
 * from PackageManager on a cache miss. The instance is itself a receiver for package-removed
 * broadcasts and evicts those packages. It registers on GlobalObj.g_appContext in its constructor,
 * so that context must be set before the first getInstance. The map is guarded by m_oDataLock. A
 * lookup and a load are not atomic together, so two concurrent misses both load, and the later put
 * wins.
 */
package com.tencent.tws.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.PackageUtil;
import com.tencent.tws.util.SignatureUtil;

import java.util.HashMap;

import qrom.component.log.QRomLog;

public class PkgInfoCacher extends BroadcastReceiver{

    private static final String TAG = PkgInfoCacher.class.getName();

    /**
     * volatile makes the double-checked lazy init publish a fully constructed instance.
     */
    private static volatile PkgInfoCacher g_instance = null;
    private static Object g_instanceLock = new Object();

    public static PkgInfoCacher getInstance(){
        if(g_instance == null){
            synchronized (g_instanceLock){
                if(g_instance == null){
                    g_instance = new PkgInfoCacher();
                }
            }
        }
        return g_instance;
    }


    private Object m_oDataLock;
    private HashMap<String, SimplePkgInfo> m_oMapOfPkgInfo;

    private PkgInfoCacher(){
        m_oDataLock = new Object();
        m_oMapOfPkgInfo = new HashMap<String, SimplePkgInfo>();

        init();
    }

    public SimplePkgInfo getSimplePkgInfoOfPkgNameFromCache(String strPkgName){
        synchronized (m_oDataLock){
            return m_oMapOfPkgInfo.get(strPkgName);
        }
    }

    /**
     * On a miss the entry is loaded and then read again from the cache; the result is null when
     * the package is not installed.
     */
    public SimplePkgInfo getSimplePkgInfoOfPkgName(String strPkgName){

        SimplePkgInfo oPkgInfo = getSimplePkgInfoOfPkgNameFromCache(strPkgName);
        if(null != oPkgInfo){
            return oPkgInfo;
        }

        if(!cacheSimplePkgInfoOfPkgName(strPkgName)){
            return null;
        }else{
            oPkgInfo = getSimplePkgInfoOfPkgNameFromCache(strPkgName);
            return oPkgInfo;
        }
    }

    // returns the cached pkg info only if its uid matches
    public SimplePkgInfo getSimplePkgInfo(String strPkgName, int uid){
        if(TextUtils.isEmpty(strPkgName)){
            QRomLog.e(TAG, "getSimplePkgInfo strPkgName is NULL uid is " + uid);
            return null;
        }


        SimplePkgInfo oPkgInfo = getSimplePkgInfoOfPkgName(strPkgName);
        if(null == oPkgInfo){
            QRomLog.e(TAG, "getSimplePkgInfo, can not find pkg info of pkg name: "+ strPkgName + " uid: " + uid);
            return null;
        }

        // Example: cached uid 10050 and caller uid 10051 give null, and the entry stays cached.
        if(uid != oPkgInfo.uid()){
            return null;
        }else{
            return oPkgInfo;
        }
    }

    /**
     * Keyed by PackageInfo.packageName rather than by the argument.
     */
    private boolean cacheSimplePkgInfoOfPkgName(String strPkgName){
        PackageInfo oPkgInfo = PackageUtil.getPkgInfoOfPkgName(strPkgName, PackageManager.GET_SIGNATURES, GlobalObj.g_appContext);

        if(null == oPkgInfo){
            QRomLog.e(TAG, "cant find pkg info of strPkgName " + strPkgName);
            return false;
        }

        // Only the first signature is hashed; other signers are ignored.
        String strSignature = SignatureUtil.getSignMd5(oPkgInfo.signatures[0]);
        SimplePkgInfo oSimplePkgInfo = new SimplePkgInfo(oPkgInfo.packageName, oPkgInfo.applicationInfo.uid, strSignature);

        synchronized (m_oDataLock){
            m_oMapOfPkgInfo.put(oPkgInfo.packageName, oSimplePkgInfo);
        }

        return true;
    }

    private void init(){
        regApkRemovedBroadcastReceiver();
    }

    private void regApkRemovedBroadcastReceiver() {
        IntentFilter oFilter = new IntentFilter();
        oFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        oFilter.addDataScheme("package");
        GlobalObj.g_appContext.registerReceiver(this, oFilter);
    }

    private void delSimplePkgInfoInCache(String pkgName) {
        if(TextUtils.isEmpty(pkgName))
            return ;

        synchronized (m_oDataLock){
            m_oMapOfPkgInfo.remove(pkgName);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getSchemeSpecificPart turns "package:com.x" into "com.x". This action also fires during
        // app updates; the entry is then reloaded on the next lookup.
        if(intent != null && intent.getData() != null && intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
            String pkgName = intent.getData().getSchemeSpecificPart();
            delSimplePkgInfoInCache(pkgName);
        }
    }
}
