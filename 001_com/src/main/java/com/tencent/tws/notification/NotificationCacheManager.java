/*
 * Keeps one process-wide cache of posted notifications, keyed by the string from
 * NotificationItemEntryId.getKey, which joins the id and the package name. addNotification and
 * removeNotification keep the map current, and isAlreadyPushToWear reports whether a removal
 * notice matches a cached entry. triggerNotificationAction looks up a cached notification and
 * fires its content intent or one of its actions.
 */
package com.tencent.tws.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

import com.tencent.tws.phoneside.utils.LegacyNotificationUtil;
import com.tencent.tws.proto.NotificationRemovedNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qrom.component.log.QRomLog;

public class NotificationCacheManager {
	private static final String TAG = "StreamCacher";

	/**
	 * Using volatile together with the second null check under mLock lets getInstance create
	 * exactly one instance without locking on every call.
	 */
	private static volatile NotificationCacheManager sInstance;
	private static final Object mLock = new Object();
	/**
	 * Adding a second entry with the same package and id replaces the first, since the key holds
	 * only those two parts.
	 */
	private Map<String, NotificationItemEntry> mAllCacheItems = new HashMap<String, NotificationItemEntry>();

	private NotificationCacheManager() {
	}

	public static NotificationCacheManager getInstance() {
		if (sInstance == null) {
			synchronized (mLock) {
				if (sInstance == null) {
					sInstance = new NotificationCacheManager();
				}
			}
		}

		return sInstance;
	}

	public boolean isAlreadyPushToWear(NotificationRemovedNotify oRemoveData) {
		boolean bret = false;
		// The tag is passed as null, which still matches because getKey never uses the tag.
		NotificationItemEntryId tempId = new NotificationItemEntryId(oRemoveData.getStrPackageName(), null, oRemoveData.getIntId());
		NotificationItemEntry notifItem = mAllCacheItems.get(tempId.getKey());
		if (notifItem != null) {
			bret = true;
		}

		return bret;
	}

	public void addNotification(NotificationItemEntry data) {
		QRomLog.v(TAG, "======= AddNotification : " + data.getId().getKey());
		mAllCacheItems.put(data.getId().getKey(), data);
	}

	public void removeNotification(NotificationItemEntryId dataId) {
		QRomLog.v(TAG, "======= RemoveNotification : " + dataId.getKey());
		mAllCacheItems.remove(dataId.getKey());
	}

	public void removeAllNotification(String packageName) {
		QRomLog.v(TAG, "======= removeAllNotification !!!!!!!!!!!!!!");
	}

	public Notification getNotification(NotificationItemEntryId dataId) {
		QRomLog.v(TAG, "GetNotification and mAllCacheItems.size  : "
				+ mAllCacheItems.size());

		NotificationItemEntry notifItem = mAllCacheItems.get(dataId.getKey());

		return notifItem == null ? null : notifItem.getNotification();
	}

	public void triggerNotificationAction(NotificationItemEntryId dataId, int actionIndex) {

        QRomLog.v(TAG, "triggerNotificationAction :  key = " + dataId.getKey() + " , actionIndex = " + actionIndex);

		// index 0 is the content intent, index n > 0 is action n - 1
		if (actionIndex >= 0) {
	        // For example, index 0 sends contentIntent, index 2 sends the action at list position
	        // 1, and an index past the last action sends nothing.
	        Notification notif = getNotification(dataId);
	        if(notif != null){
	        	if(actionIndex == 0){
	        		sendPendingIntent(notif.contentIntent);
	        	}
	        	if(actionIndex > 0){
	        		// When the wearable extender has any actions, those are used and the
	        		// notification's standard actions are ignored.
	        		if(isWearAction(notif)){
	            		NotificationCompat.WearableExtender wExtender = LegacyNotificationUtil.getWearableOptions(notif);
	    				List<NotificationCompat.Action> actions = wExtender.getActions();
	    				if (actions != null && actionIndex-1 < actions.size()) {
	    					sendPendingIntent(actions.get(actionIndex-1).actionIntent);
	    				}
	            	}else{
	            		int actionCount = NotificationCompat.getActionCount(notif);
	            		
	            		// The standard actions are copied into a list so that the same bounds
	            		// check as in the wearable branch applies.
	            		List<NotificationCompat.Action> actions = new ArrayList<NotificationCompat.Action>(actionCount);
	            		if(actionCount > 0){
	            			for(int i=0;i<actionCount;i++){
	            				actions.add(NotificationCompat.getAction(notif, i));
	            			}
	            			
	            			if (actions != null && actionIndex-1 < actions.size()) {
		    					sendPendingIntent(actions.get(actionIndex-1).actionIntent);
		    				}
	            		}
	            	}
	        	}
	        }
		}
	}
	
	private boolean isWearAction(Notification notif){
		NotificationCompat.WearableExtender wExtender = LegacyNotificationUtil.getWearableOptions(notif);
		if(wExtender.getActions() != null && wExtender.getActions().size() > 0){
			return true;
		}else{
			return false;
		}
	}
	
	private void sendPendingIntent(PendingIntent actionPendingIntent){
		// A missing intent is skipped, and an intent whose sender has cancelled it throws
		// CanceledException, which is caught and printed.
		if (actionPendingIntent == null) {
			return;
		}
		try {
            actionPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
	}
}
