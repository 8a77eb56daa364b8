/*
 * Holds, in final fields, one cached notification: its entry id, the Notification, the package it
 * came from and its post time. NotificationStreamCache keys entries by getEntryId().getKey() and
 * reads the notification back to fire its intents.
 */
package com.tencent.tws.notification;

import android.app.Notification;

public final class StreamItemEntry2 {
    
    private final NotificationItemEntryId entryId;
    
    private final Notification notification;
    
    private final String originalPackageName;
    
    private final long postTime;
    
    public StreamItemEntry2(NotificationItemEntryId entryId, Notification notification,
            long postTime, String originalPackageName) {
        this.entryId = entryId;
        this.notification = notification;
        this.originalPackageName = originalPackageName;
        this.postTime = postTime;
    }

    public NotificationItemEntryId getEntryId() {
        return entryId;
    }

    public Notification getNotification() {
        return notification;
    }
    
    @Override
    public String toString () {
        StringBuilder buffer = new StringBuilder();
        buffer.append("StreamItemEntry[").append(entryId).append(", originalPackageName=")
                .append(originalPackageName).append(", postTime=").append(postTime)
                .append(", notification=").append(notification).append("]");
        return buffer.toString();
    }
}
