/*
 * Wraps a Handler.Callback, such as an Activity or Fragment, in a Handler built on the UI thread.
 * The callback is held only weakly, so queued messages do not keep it alive.
 */
package com.tencent.tws.handler;

import android.os.Handler;
import android.os.Message;

import com.tencent.tws.util.PreCondition;

import java.lang.ref.WeakReference;

/**
 * 一个执行于ui线程的Handler，用来保证UI安全。
 * <br>1、避免Handler引用造成的Context泄漏
 * 
 */
public class UiHandler<T extends Handler.Callback> extends Handler {
    /** 接收并处理消息 */
    private WeakReference<T> callbackRef;

    /**
     * 声明一个UiHandler
     * 
     * @param callback 消息处理回调，可以是Activity，Fragment，或普通Handler.Callback
     */
    public UiHandler(T callback) {
        PreCondition.checkNull(callback, "UIHandler constructor param");
        // The implicit Handler() constructor binds to the calling thread's Looper, so building
        // here decides which thread runs the messages.
        PreCondition.checkUIThread();
        this.callbackRef = new WeakReference<T>(callback);
    }


    /**
     * 派发消息
     */
    @Override
    public final void handleMessage(Message msg) {
        Handler.Callback callback = callbackRef.get();
        // The reference is null once the callback has been garbage collected, and the message is
        // then dropped silently.
        if(callback != null) {
            callback.handleMessage(msg);
        }
    }

}
