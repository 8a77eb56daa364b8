/*
 * Provides static helpers that build Intents to leave the current screen. The targets are a
 * browser view of a URL, the debug-tool app, the system image picker, and in-app WebActivity
 * subclasses. Each call starts its target at once and returns. Only the album picker returns a
 * result, which goes to the given activity with the supplied request code. The web-activity
 * overloads always pass the URL under the extra "url". They add "title" or "timeout" only in the
 * overloads that take them, so the receiving activity must read these keys.
 */
package com.tencent.qrom.feedback.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.qrom.feedback.activity.WebActivity;

import qrom.component.log.QRomLog;

/**
 * 导航类，处理导航到其他页面的操作
 * 
 */
public class Navigation {
    public static final String TAG = "Navigation";

    /**
     * 用浏览器打开url
     * 
     * @param context
     * @param url
     */
    public static void startBrowser(Context context, String url) {
        // The Uri is parsed once, outside the try, so both the first attempt and the fallback open
        // the same address.
        Uri uri = Uri.parse(url);
        // First tries an explicitly named browser component. Any throwable, such as
        // ActivityNotFoundException when that app is absent, falls through to a plain VIEW intent
        // that any browser can handle. A failure in that fallback is not caught and reaches the
        // caller.
        try {
           Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Throwable e) {
            // 如果没有QQ浏览器，采用默认的浏览器
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            context.startActivity(intent);
        }
    }
    
    /**
     * 启动debugtool
     * @param context
     */
    public static void startDebugTool(Context context) {
        //debugTool未启用时需要先将它启用
        PackageManager pm = null;

        pm = context.getPackageManager();
        // Any state other than ENABLED, including DEFAULT, is switched to ENABLED before
        // launching. Changing another app's enabled state needs the CHANGE_COMPONENT_ENABLED_STATE
        // permission, and an unknown package makes getApplicationEnabledSetting throw
        // IllegalArgumentException.
        if(pm != null) {
            int state = pm.getApplicationEnabledSetting("com.tencent.qrom.debugtool");
            if(state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED ) {
                //是不启用状态,把它改为启用状态
                pm.setApplicationEnabledSetting("com.tencent.qrom.debugtool",
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,0);
            }
        }

        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this launch work from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.tencent.qrom.debugtool", "com.tencent.qrom.debugtool.MainActivity");
        context.startActivity(intent);
    }
    
    /**
     * 启动相册选择照片，用activityContext接收返回结果
     * @param activityContext 接收结果的activity
     * @param requestCode 请求码
     */
    public static void startAlbumForPhoto(Activity activityContext, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");
        activityContext.startActivityForResult(intent, requestCode);    
    }

    /**
     * 开启web页面Activity，名字为空
     * 
     * @param cls 要启动的WebActivity子类
     * @param context
     * @param url url地址
     */
    public static void startWebActivity(Context context, String url,
            Class<? extends WebActivity> cls) {
        QRomLog.v(TAG, "startWebActivity Url is : " + url);
        // No NEW_TASK flag is set here or in the other overloads, so the context is expected to be
        // an Activity. A plain application context generally makes startActivity throw.
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 开启web页面Activity 可以传入标题
     * 
     * @param cls 要启动的WebActivity子类
     * @param context
     * @param url url地址
     * @param title 标题
     */
    public static void startWebActivity(Context context, String url, String title,
            Class<? extends WebActivity> cls) {
        QRomLog.v(TAG, "startWebActivity Url is : " + url + ", title name is : " + title);
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 开启web页面Activity，名字为空
     * 
     * @param context
     * @param url url地址
     * @param cls 要启动的WebActivity子类
     * @param timeout 超时时间
     */
    public static void startWebActivity(Context context, String url,
            Class<? extends WebActivity> cls, long timeout) {
        QRomLog.v(TAG, "startWebActivity Url is : " + url);
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        // The timeout is stored as a long extra, so the receiver must read it with getLongExtra to
        // get the value back.
        intent.putExtra("timeout", timeout);
        context.startActivity(intent);
    }
}
