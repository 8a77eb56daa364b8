/*
 * Holds one posted notification without change: its id triple, source package, post time in
 * milliseconds and the notification itself. StreamCacher stores these entries, and the service
 * reads them when building messages for the watch.
 */
package com.tencent.tws.notification;

import com.tencent.tws.api.notification.Notification;

/**
 * Encapsulates a single item in a stream.
 */
public class StreamItemEntry implements StreamItem {
    private final StreamItemEntryId mId;
    private final String mOriginalPackageName;
    private final long mPostTime;
    private final Notification mNotification;

    /**
     * Constructs a stream item from a notification.
     */
    public StreamItemEntry(StreamItemEntryId streamItemEntryId, Notification notification, long postTime, String originalPackageName) {
        // No argument is checked for null; the service passes the same package name here as it
        // puts in the id.
        this.mId = streamItemEntryId;
        this.mNotification = notification;
        this.mOriginalPackageName = originalPackageName;
        this.mPostTime = postTime;
    }

    @Override
    public StreamItemEntryId getId() {
        return this.mId;
    }

    @Override
    public Notification getNotification() {
        return this.mNotification;
    }

    @Override
    public String getOriginalPackageName() {
        return this.mOriginalPackageName;
    }

    @Override
    public long getPostTime() {
        return this.mPostTime;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The id is printed with its own toString, which leaves out a null tag and an id of zero.
        stringBuilder.append("StreamItemEntry[").append(this.getId()).append(", originalPackageName=").append(this.mOriginalPackageName).append(", postTime=").append(this.mPostTime).append(", notification=").append(this.mNotification).append("]");
        return stringBuilder.toString();
    }
}
