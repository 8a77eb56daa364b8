/*
 * Phone-side start-up hooks: onCreate initialises CacheControl, logs any failure and then starts
 * services on a ServiceStartThread, while getInstance hands back the Context held by
 * TheApplication.
 */
package com.tencent.tws.yiya.phone;

import android.content.Context;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.utils.CacheControl;

import qrom.component.log.Logger;

public class YiyaPhoneApplication {

    public static void onCreate() {
        try {
            CacheControl.init();
        }catch (Exception e) {
            Logger.logException("YiyaPhoneApplication", e);
            e.printStackTrace();
        }
        // Runs even when cache setup throws, so services still start.
        initService();
    }

    public static void initService() {
        // 开启service
        new ServiceStartThread().start();
    }

    public static Context getInstance() {
        return TheApplication.getContext();
    }
}
