package com.tencent.tws.phoneside.utils;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

import com.tencent.tws.provider.CommonUtils;

/**
 * Reads the group and the wearable options of notifications posted through the support library.
 */
public class LegacyNotificationUtil {

    public static String getGroup(Notification notification) {
        return CommonUtils.getNotificationGroup(notification);
    }

    public static NotificationCompat.WearableExtender getWearableOptions(Notification notification) {
        return CommonUtils.getWearableExtender(notification);
    }
}
