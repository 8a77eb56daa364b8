/*
 * Caches one QubeRemoteWupManager per model type and creates it on first request; only type 1 maps
 * to a QWearWupManager.
 */
package com.tencent.weather.wup;

import android.util.SparseArray;

public class WupManagerFactory {
    private static SparseArray<QubeRemoteWupManager> mWupManangerCache=new SparseArray<QubeRemoteWupManager>(1);
    public static synchronized  QubeRemoteWupManager createRemoteWupManager(int modelType){
        QubeRemoteWupManager rWup=mWupManangerCache.get(modelType);
        if(rWup==null){
            switch (modelType){
                case 1:
                    rWup=new QWearWupManager();
                    break;
                default:
                    break;
            }
            // For any other type null is stored, so later calls for it return null again.
            mWupManangerCache.put(modelType,rWup);
        }
        return rWup;
    }

    public static QWearWupManager getWearWupManager(){
        return (QWearWupManager)createRemoteWupManager(1);
    }
}
