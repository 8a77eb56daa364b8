package com.tencent.tws.notification;

import com.tencent.tws.api.notification.Notification;

/**
 * Read-only view of one cached notification: its identity, source package, post time and
 * notification object.
 */
public interface StreamItem {
    /**
     * Gets the notification ID for this item.
     */
    public StreamItemEntryId getId();

    /**
     * Gets the original package name this notification was posted from.
     */
    public String getOriginalPackageName();

    /**
     * Gets the {@link System#currentTimeMillis System.currentTimeMillis()}
     * representing when this notification was posted.
     */
    public long getPostTime();

    /**
     * Gets the {@link Notification} object originally created for this stream item.
     */
    public Notification getNotification();
}
