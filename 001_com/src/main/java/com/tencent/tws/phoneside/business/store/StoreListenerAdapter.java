/*
 * Gives every StoreListener method an empty body so subclasses implement only what they need. Four
 * are final, so only onPackageListChanged and onPackageDeleted can be overridden.
 */
package com.tencent.tws.phoneside.business.store;

import java.util.ArrayList;

public abstract class StoreListenerAdapter implements StoreListener {

    @Override
    public final void onRecvGetAllWatchfaceReq() {}

    @Override
    public void onPackageListChanged(int option,
            ArrayList<String> packageNameList) {}

    @Override
    public void onPackageDeleted(String packageName, int returnCode) {}

    @Override
    public final void onSyncStateChanged(boolean show) {}

    @Override
    public final void onDataReady() {}

    @Override
    public final void onUpdateFinished(boolean syncManagedOnly) {}
    
}
