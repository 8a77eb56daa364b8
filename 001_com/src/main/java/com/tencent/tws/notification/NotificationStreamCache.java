/*
 * Process-wide cache of posted notifications, keyed by the string key of each entry's
 * NotificationItemEntryId. addNotification stores an entry, and hasNotification checks for one
 * using a removal message's package and id. triggerAction looks an entry up and sends either its
 * content intent or one of its action intents by index. Entries are added but never removed by
 * this class. Only creation of the single instance is synchronized.
 */
package com.tencent.tws.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.proto.NotificationRemovedNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qrom.component.log.QRomLog;

public final class NotificationStreamCache {
    
    /**
     * It is volatile so that the double-checked creation in getInstance shows a fully built
     * instance to other threads.
     */
    private static volatile NotificationStreamCache gStreamCacher;
    
    private static final Object gObject = new Object();
    
    private Map<String, StreamItemEntry2> cacheItems = new HashMap<String, StreamItemEntry2>();
    
    private NotificationStreamCache() {}
    
    public static NotificationStreamCache getInstance() {
        // The check is made outside the lock and again inside it, so later callers skip locking
        // and at most one instance is created.
        if (gStreamCacher == null) {
            synchronized (gObject){
                if (gStreamCacher == null) {
                    gStreamCacher = new NotificationStreamCache();
                }
            }
        }
        
        return gStreamCacher;
    }
    
    public boolean hasNotification(NotificationRemovedNotify removeNotify){
    	// The key is built from the package name, a null middle part and the notification id. It
    	// finds an entry only if that entry's id yields the same key.
    	NotificationItemEntryId itemEntryId = new NotificationItemEntryId(removeNotify.getStrPackageName(),null,removeNotify.getIntId());
    	StreamItemEntry2 streamItemEntry2 = cacheItems.get(itemEntryId.getKey());
    	if (streamItemEntry2 != null) {
    		return true;
    	}
    	return false;
    }
    
    public void addNotification(StreamItemEntry2 entry) {
        QRomLog.v("StreamCacher", "======= AddNotification : " + entry.getEntryId().getKey());
        
        // A later entry with the same key replaces the earlier one.
        cacheItems.put(entry.getEntryId().getKey(), entry);
    }
    
    /**
     * actionIndex 0 means the content area; a value n above 0 picks action n-1. Negative indexes,
     * unknown keys and entries without a notification do nothing.
     */
    public void triggerAction(NotificationItemEntryId entryId,int actionIndex) {
        
        QRomLog.v("StreamCacher", "triggerNotificationAction :  key = "
                + entryId.getKey() + " , actionIndex = " + actionIndex);
        
        if (actionIndex < 0)
            return;
        
        QRomLog.v("StreamCacher", "GetNotification and mAllCacheItems.size  : " + cacheItems.size());

        StreamItemEntry2 strEitem = cacheItems.get(entryId.getKey());
        Notification n = null;
        if (strEitem == null) {
            n = null;
        } else {
            n = strEitem.getNotification();
        }
        
        if (n == null)
            return;
        
        // 点击了内容区域执行Content中的Action
        if (actionIndex == 0 && n.contentIntent != null) {
        	sendPendingIntent(n.contentIntent);
        }
        
        // 执行内部Action
        if (actionIndex > 0) {
        	// Prefer the wearable extender's actions, fall back to the notification's own actions
        	NotificationCompat.WearableExtender wearableExtender = CommonUtils.getWearableExtender(n);
        	List<NotificationCompat.Action> extenderActions = wearableExtender.getActions();
        	boolean wearableActionExist = extenderActions != null && extenderActions.size() > 0;
            // Example: with three wearable actions, actionIndex 3 sends actions.get(2), while
            // actionIndex 4 fails the bound check and is ignored.
            if (wearableActionExist) {
                List<NotificationCompat.Action> actions = CommonUtils.getWearableExtender(n).getActions();
                if (actions != null && actionIndex -1< actions.size()) {
                    sendPendingIntent(actions.get(actionIndex - 1).actionIntent);
                }
            } else {
                // With no wearable actions, the notification's own actions are copied into a list;
                // if it has none, the method returns.
                int count = NotificationCompat.getActionCount(n);
                List<NotificationCompat.Action> listactions = new ArrayList<NotificationCompat.Action>(count);
                
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                    	listactions.add(NotificationCompat
                        			.getAction(n, i));
                    }
                } else {
                	return;
                }
                
                // Only the upper bound needs checking, because actionIndex is at least 1 on this
                // path.
                if (actionIndex  - 1 < listactions.size()) {
                	NotificationCompat.Action action = listactions.get(actionIndex  -1);
                	sendPendingIntent(action.actionIntent);
                }
            }    
        }   
    }
    
    /**
     * A cancelled PendingIntent is printed and skipped, so the call returns normally.
     */
    private static void sendPendingIntent(PendingIntent pendingIntent) {
    	try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
    }
}
