/*
 * Holds one cached notification together with the id it is stored under, the package that posted
 * it and its post time; every field is final and set once in the constructor.
 */
package com.tencent.tws.notification;

import android.app.Notification;

/**
 * Entry to a stream item. Every stream item also has a datetime.
 */
public class NotificationItemEntry implements NotificationItem {

       private final NotificationItemEntryId mId;
       private final Notification mNotification;
       private final String mOriginalPackageName;
       private final long mPostTime;

       /**
        * The post time comes third and the package name last, the reverse of the field order, so
        * callers must pass them in this order.
        */
       public NotificationItemEntry(NotificationItemEntryId id, Notification notification,
                       long time, String originalPackageName) {
              mId = id;
              mNotification = notification;
              mOriginalPackageName = originalPackageName;
              mPostTime = time;
       }

       @Override
       public NotificationItemEntryId getId() {
              return mId;
       }

       @Override
       public Notification getNotification() {
              return mNotification;
       }

       @Override
       public String getOriginalPackageName() {
              return mOriginalPackageName;
       }

       @Override
       public long getPostTime() {
    	   return mPostTime;
       }
       
       public String toString() {
              // The id part is printed through NotificationItemEntryId.toString, so it leaves out
              // a null tag and a zero id.
              StringBuilder sb = new StringBuilder();
              sb.append("StreamItemEntry[").append(getId())
                              .append(", originalPackageName=").append(mOriginalPackageName)
                              .append(", postTime=").append(mPostTime)
                              .append(", notification=").append(mNotification).append("]");
              return sb.toString();
       }
}
