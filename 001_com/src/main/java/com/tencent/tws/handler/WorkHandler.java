/*
 * Runs messages on its own background HandlerThread and passes each one to a listener that is held
 * only weakly. create starts the thread, names it after the listener's class when no name is
 * given, and binds the handler to that thread's Looper. build does the same for a Callback, whose
 * default onMessage forwards to handleWorkMessage. handleMessage drops messages once the listener
 * has been collected. The thread keeps running until quit or quitHandlerThread is called.
 */
package com.tencent.tws.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.util.PreCondition;

import java.lang.ref.WeakReference;

/**
 * 一个执行于后台线程的Handler。
 * 1、启动时自动创建一个Background HandlerThread
 * 2、避免Handler引用造成的内存泄漏
 * 3、支持退出，调用Background HandlerThread.quit()
 * 
 */
public final class WorkHandler<T extends WorkHandler.MessageListener> extends Handler {
    /** 接收并处理消息 */
    private WeakReference<T> listenerRef;
    /** 后台工作线程 */
    private HandlerThread thread;

    /**
     * 声明一个WorkHandler，自动启动新的后台线程
     * 
     * @param name 后台工作线程名字
     * @param listener 消息处理回调，建议不要使用Activity
     * @return 绑定到新后台线程的WorkHandler
     */
    public static <T extends MessageListener> WorkHandler<MessageListener> create(String name, T listener) {
        PreCondition.checkNull(listener, "WorkHandler build param");
        PreCondition.checkUIThread();
        String threadName = name;
        if(TextUtils.isEmpty(threadName)) {
            // For example, a listener of class com.example.Foo with a null or empty name gives the
            // thread name WorkHandler-com.example.Foo.
            threadName = "WorkHandler-" + listener.getClass().getName();
        }
        HandlerThread thread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits until the thread has prepared
        // its Looper.
        thread.start();
        return new WorkHandler<>(thread.getLooper(), thread, listener);
    }

    private WorkHandler(Looper looper, HandlerThread thread, T listener) {
        super(looper);
        this.thread = thread;
        this.listenerRef = new WeakReference<T>(listener);
    }


    public interface MessageListener {
        /**
         * 在某一个工作线程中被呼叫
         * 
         * @param msg 收到的消息
         */
        public void onMessage(Message msg);
    }

    /**
     * The callback of the callers that build a WorkHandler: each message reaches handleWorkMessage
     * on the background thread.
     */
    public interface Callback extends MessageListener {
        public void handleWorkMessage(Message msg);

        @Override
        public default void onMessage(Message msg) {
            handleWorkMessage(msg);
        }
    }

    /**
     * The handler that create makes, typed to Callback.
     */
    @SuppressWarnings("unchecked")
    public static WorkHandler<Callback> build(String name, Callback callback) {
        // create returns WorkHandler<MessageListener>, so the cast through the wildcard only
        // retypes the same object.
        return (WorkHandler<Callback>) (WorkHandler<?>) create(name, callback);
    }

    /**
     * 派发消息
     */
 
    @Override
    public final void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if(listener != null) {
            listener.onMessage(msg);
        }
    }

    /**
     * 退出Background HandlerThread
     * <br><b><font color="#990033">需要保证在Activity或者Fragment退出时调用</font></b>
     */
    public final void quit() {
        if(thread != null) {
            // Quitting stops the Looper, so pending and later messages are not delivered.
            thread.quit();
        }
    }

    public final void quitHandlerThread() {
        quit();
    }
}
