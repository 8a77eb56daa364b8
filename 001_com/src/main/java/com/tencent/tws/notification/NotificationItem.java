package com.tencent.tws.notification;

import android.app.Notification;

/**
 * A cached notification together with its id, original package name and
 * post time.
 */
public interface NotificationItem {

	/**
	 * Id whose key ignores the tag; see NotificationItemEntryId.getKey.
	 */
	NotificationItemEntryId getId();

    Notification getNotification();

    String getOriginalPackageName();
    
    long getPostTime();
}
