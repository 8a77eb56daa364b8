/*
 * Dispatches Handler messages by msg.what to StoreBusiness work. For what 6, it calls
 * installFromEntity for each item InstallationManager lists as recently uninstalled.
 */
package com.tencent.tws.phoneside.business.store;

import android.os.Handler;
import android.os.Message;

import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.my.installmanager.InstallItem;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;

import java.util.List;

final class StoreHandlerCallback implements Handler.Callback {
    
    private StoreBusiness store;

    StoreHandlerCallback(StoreBusiness store) {
        this.store = store;
    }
    
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            StoreBusiness.access$9300(store);
            break;
            
        case 2:
            StoreBusiness.access$9400(store);
            break;
            
        case 3:
            StoreBusiness.access$9500(store);
            break;
            
        case 4:
            StoreBusiness.access$9600(store);
            break;
            
        case 10:
            // Unlike the cases above, what 10 goes to a static method that receives the whole
            // Message.
            StoreBusiness.handleAppIconRequest(msg);
            break;
            
        case 5:
            store.handleWatchfaceIconRequest(msg);
            break;
            
        case 6:
            List<InstallItem> recentUninstalled = InstallationManager.getInstance(store.context).getRecentUninstalledList();
            if (recentUninstalled != null) {
                for (InstallItem installItem : recentUninstalled) {
                    StoreTaskManager.getInstance().installFromEntity(store.context, installItem);
                }
            }
            break;
        }
        
        // Returning false tells Handler the message was not fully handled, so the Handler's own
        // handleMessage still runs afterwards.
        return false;
        
    }
    
}
