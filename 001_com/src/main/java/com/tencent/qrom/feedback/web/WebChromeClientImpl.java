/*
 * Forwards page titles to a WebListener and sends the page's console output to QRomLog at a
 * matching level. Progress updates are ignored, and requests to open a new window are declined.
 */
package com.tencent.qrom.feedback.web;

import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import qrom.component.log.QRomLog;

public class WebChromeClientImpl extends WebChromeClient {
    private static final String TAG = WebChromeClientImpl.class.getSimpleName();

    private WebListener mListener;

    /**
     * 构造函数。
     * 
     * @param listener 用以处理WebView的某些涉及UI状态变换的事件
     */
    public WebChromeClientImpl(WebListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mListener != null) {
            mListener.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false tells WebView that no new window was created, so window.open calls do
        // nothing.
        return false;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean isLegalMsg = true;
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder.append("[");
        msgBuilder.append(consoleMessage.sourceId());
        msgBuilder.append(":");
        msgBuilder.append(consoleMessage.lineNumber());
        msgBuilder.append("] ");
        msgBuilder.append(consoleMessage.message());
        // Level mapping: DEBUG goes to d, TIP to i, WARNING to w, ERROR to e, and LOG to v.
        if (ConsoleMessage.MessageLevel.DEBUG == consoleMessage.messageLevel()) {
            QRomLog.d(TAG, msgBuilder.toString());
        } else if (ConsoleMessage.MessageLevel.TIP == consoleMessage.messageLevel()) {
            QRomLog.i(TAG, msgBuilder.toString());
        } else if (ConsoleMessage.MessageLevel.WARNING == consoleMessage.messageLevel()) {
            QRomLog.w(TAG, msgBuilder.toString());
        } else if (ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel()) {
            QRomLog.e(TAG, msgBuilder.toString());
        } else if (ConsoleMessage.MessageLevel.LOG == consoleMessage.messageLevel()) {
            QRomLog.v(TAG, msgBuilder.toString());
        } else {
            // For any other level, returning false leaves the message to WebView's default
            // handling instead of marking it handled.
            isLegalMsg = false;
        }
        return isLegalMsg;
    }
}
