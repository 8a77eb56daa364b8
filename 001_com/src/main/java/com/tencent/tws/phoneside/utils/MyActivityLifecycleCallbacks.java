package com.tencent.tws.phoneside.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import qrom.component.log.QRomLog;

/**
 * Registered by TheApplication; logs the screens as they open and close.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        QRomLog.d(TAG, "created: " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        QRomLog.d(TAG, "resumed: " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        QRomLog.d(TAG, "destroyed: " + activity.getClass().getName());
    }
}
