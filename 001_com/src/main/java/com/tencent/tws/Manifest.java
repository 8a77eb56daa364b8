/*
 * Declares the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.tencent.tws;

public final class Manifest {
    public static final class permission {
        public static final String qq_service = "com.tencent.tws.devicemanager.qq_service";
        public static final String POST_NOTIFICATION = "tencent.tws.permission.POST_NOTIFICATION";
    }
}
