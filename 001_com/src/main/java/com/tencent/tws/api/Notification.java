/*
 * Constants for the notify content provider: its authority and URI, the posting permission,
 * default local account values, and deny and allow status codes.
 */
package com.tencent.tws.api;

import android.net.Uri;

public final class Notification {
    public static final String NOTIFY_AUTHORITY = "com.tencent.tws.db.notify";
    public static final Uri URI = Uri.parse("content://" + NOTIFY_AUTHORITY + "/" + Notification.NOTIFY_PARAMS_STR);

    public static final String NOTIFY_PERMISSION = "tencent.tws.permission.POST_NOTIFICATION";
    public static final String NOTIFY_PARAMS_STR = "notify_params";
    public static final String LOCAL_DEFAULT_UIN = "default";
    public static final String LOCAL_DEFAULT_PKG = "tws_local_account";

    public static final int STATUS_DENY = 0;
    public static final int STATUS_ALLOW = 1;
}
