package com.tencent.qrom.feedback.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 用于响应WebViewClientImpl以及WebChromeClientImpl的回调
 */
public class WebListener {

   /*
    * 收到页面标题时回调
    */
    public void onReceivedTitle(String title) {
        
    }
    
    /***
     * started加载页面的时候回调这个方法
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        
    }

    /***
     * 页面Finish事件
     */
    public void onPageFinished(WebView view, String url) {
        
    }

    /*
     * 新窗口打开时回调
     */
    public void startNewWindow(String url) {
        
    }
}
