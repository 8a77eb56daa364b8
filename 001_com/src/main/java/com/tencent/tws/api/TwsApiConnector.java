/*
 * Binds to a versioned API service in the phone-side or watch-side companion package and reports
 * its state to registered callbacks on the main thread. connectApi records a callback. If the API
 * binder is already held, it posts a connect notice for just that callback; otherwise it binds the
 * version service first, whose connection checks compatibility and then binds the service named by
 * the subclass's getBindIntent. Both ServiceConnections only update shared fields under the
 * connector's own lock and post messages, and the handler callback delivers those messages to the
 * callback set under the same lock. init must run before connectApi, because binding and posting
 * use the context and handler it sets.
 */
package com.tencent.tws.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import java.util.HashSet;

/**
 * 手表API底层链接器抽象<br>
 * 调用bindService绑定Service获取Api接口Binder对象，并将其返回给实现者<br>
 *
 * <br>
 */
public abstract class TwsApiConnector {
    // 以下消息用于在主线程中通知各种事件
    private static final int MSG_NOTIFY_CONNECTED_ON_DST_CALLBACK = 1;

    private static final int MSG_NOTIFY_CONNECTED_ON_ALL_CALLBACK = 2;

    private static final int MSG_NOTIFY_DISCONNECT_ON_ALL_CALLBACK = 3;

    /**
     * Posted when the version service reports the API missing or older than this side requires;
     * every registered callback receives it.
     */
    private static final int MSG_NOTIFY_API_UNCOMPATIBLE = 4;

    /**
     * 应用上下文对象
     */
    protected Context m_oContext = null;

    /**
     * 手机端包名
     */
    private final String PHONE_SIDE_PKG = "com.tencent.tws.devicemanager";

    /**
     * 手表端包名
     */
    private final String WATCH_SIDE_PKG = "com.tencent.tws.watchside";

    /**
     * API版本用于Service
     */
    private final String API_SERVICE_ACTION = "com.tencent.tws.commonbusiness.TwsApiVersionService";

    /**
     * Service Binder对象
     */
    private IBinder m_oBinder = null;

    /**
     * 版本接口对象
     */
    private ITwsVersionService m_oApiVersionService = null;

    /**
     * 主线程handler(用于在主线程中发送通知)
     */
    private Handler m_oHandler = null;

    /**
     * Handler回调
     */
    private Handler.Callback m_oNotifyHandlerCallBack = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the main looper while holding the connector's lock, so the callback set and
            // binder cannot change under connectApi, disconnectApi or the service connections
            // while callbacks run.
            synchronized (TwsApiConnector.this) {
                switch (msg.what) {
                    case MSG_NOTIFY_CONNECTED_ON_DST_CALLBACK:
                        // Targeted notice posted by connectApi when the binder was already held;
                        // msg.obj carries that one callback.
                        notifyApiConnected(msg);
                        break;

                    case MSG_NOTIFY_CONNECTED_ON_ALL_CALLBACK:
                        notifyApiConnected();
                        break;

                    case MSG_NOTIFY_DISCONNECT_ON_ALL_CALLBACK:
                        notifyApiDisconnected();
                        break;

                    case MSG_NOTIFY_API_UNCOMPATIBLE:
                        notifyApiUnCompatible();
                        // 继续执行default，返回false

                    default:
                        return false;
                }

                return true;
            }
        }

    };

    /**
     * ServiceConnection当调用bindService绑定Service后，Service连接和断开连接都必须通过该接口进行通知
     */
    private ServiceConnection m_oServiceCon = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (TwsApiConnector.this) {
                // Clearing the binder makes the next connectApi go through the version check and
                // bind again instead of reporting an immediate connect.
                m_oBinder = null;
                postNotifyApiDisconnected();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (TwsApiConnector.this) {
                // The binder is stored before the notice is posted, and the handler needs the same
                // lock, so getService already returns it when onConnect runs.
                m_oBinder = service;
                postNotifyApiConnected();
            }
        }

    };

    /**
     * 用于获取api version信息的ServiceConnection
     */
    private ServiceConnection m_oApiVerServiceCon = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (TwsApiConnector.this) {
                m_oApiVersionService = null;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (TwsApiConnector.this) {
                // Wraps the raw binder in the version interface; the compatibility check below
                // calls it synchronously while the lock is held.
                m_oApiVersionService = ITwsVersionService.Stub.asInterface(service);
                try {
                    // An incompatible API stops the chain here, so the API service is never bound
                    // and callbacks only receive onApiUncompatible.
                    if (!TwsApiConnector.this.apiCompatible()) {
                        postNotifyApiUnCompatible();
                        return;
                    }
                } catch (RemoteException e) {
                    // A failed remote call leaves the API service unbound and posts nothing;
                    // because the version interface stays set, a later connectApi repeats the
                    // check.
                    return;
                }

                // Skips a second bind when the API binder is already held, for example when the
                // version service reconnects while the API service is still connected.
                if (m_oBinder == null) {
                    bindApiService();
                }
            }
        }

    };

    public TwsApiConnector() {
    }

    /**
     * 初始化
     * 
     * @param oContext
     *            应用上下文对象
     */
    public void init(Context oContext) {
        // Tying the handler to the context's main looper makes every notification run on the main
        // thread, whichever thread the binding callbacks arrive on.
        m_oHandler = new Handler(oContext.getMainLooper(), m_oNotifyHandlerCallBack);
        m_oContext = oContext;
    }

    /**
     * 返回Service接口对象
     * 
     * @return IBinder对象
     */
    protected IBinder getService() {
        synchronized (this) {
            // Returns null before the API service connects and again after it disconnects.
            return m_oBinder;
        }
    }

    /**
     * 供外部连接底层API使用，但API状态就绪时会通过ITwsApiConnectCallBack通知调用者<br>
     * 调用者可以通过调用ITwsApiConnectCallBack.onConnect获得本对象，本对象封装了底层API的IBinder接口对象
     * 
     * @param oConnectCallBack
     *            连接状态回调接口
     * @return 总是返回true
     * @see {ITwsApiConnectCallBack} 连接状态回调接口
     */
    protected boolean connectApi(ITwsApiConnectCallBack oConnectCallBack) {
        // The callback is recorded even when binding cannot start yet, so it still receives the
        // later broadcast connect, disconnect or incompatibility notices.
        synchronized (this) {
            // 记录回调接口
            recordApiCallBackIfNeed(oConnectCallBack);

            if (m_oBinder != null) {
                // Posted rather than called directly so onConnect always runs on the main thread;
                // only this callback is told because the binder was already held.
                postNotifyApiConnected(oConnectCallBack);
            }
            else {
                // With no binder, this binds the API service at once when the version check
                // passes, or starts binding the version service, whose connection continues the
                // chain.
                if (canContinueToBindApiService()) {
                    bindApiService();
                }
            }

            return true;
        }
    }

    /**
     * 供外部使用已消除某个ITwsApiConnectCallBack回调接口
     * 
     * @param oConnectCallBack
     *            欲消除的回调接口对象
     */
    protected void disconnectApi(ITwsApiConnectCallBack oConnectCallBack) {
        synchronized (this) {
            HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
            // Removal also suppresses a targeted connect notice that is still queued, because
            // notifyApiConnected(Message) checks membership before calling.
            oSetOfCallBack.remove(oConnectCallBack);
        }
    }

    /**
     * 判断是否可以继续绑定API服务<br/>
     * 版本服务尚未连接时先绑定版本服务并返回false<br/>
     * 
     * @return API兼容时返回true
     */
    private boolean canContinueToBindApiService() {
        boolean bRet = false;

        // 版本服务已连接时检查API是否兼容
        if (m_oApiVersionService != null) {
            try {
                // Calls the version service synchronously; an incompatible result posts the notice
                // to all callbacks and leaves the result false.
                if (!apiCompatible()) {
                    postNotifyApiUnCompatible();
                }
                else {
                    bRet = true;
                }
            } catch (RemoteException ex) {
            }
        }
        else {
            // The version connection later does the compatibility check and binds the API service
            // itself, so false here means the bind is deferred.
            bindTwsVersionService();
        }

        // A RemoteException from the check also leaves false, so nothing is bound and nothing is
        // posted.
        return bRet;
    }

    /**
     * 绑定API版本服务
     * 
     * @return bindService的返回值
     */
    private boolean bindTwsVersionService() {
        Intent oIntent = new Intent(API_SERVICE_ACTION);
        // Both bindings target the same companion package chosen by getBindPkgName.
        oIntent.setPackage(getBindPkgName());

        // Callers ignore this return value; progress arrives only through m_oApiVerServiceCon.
        return m_oContext.bindService(oIntent, m_oApiVerServiceCon, Context.BIND_AUTO_CREATE);
    }

    /**
     * 绑定API服务
     * 
     * @return 绑定成功返回true 发送绑定请求失败返回false
     */
    private boolean bindApiService() {
        Intent oBindIntent = getBindIntent();
        oBindIntent.setPackage(getBindPkgName());

        // Progress after this call is reported through m_oServiceCon, which stores the binder and
        // broadcasts the connect notice.
        return m_oContext.bindService(oBindIntent, m_oServiceCon, Context.BIND_AUTO_CREATE);
    }

    /**
     * 查看当前的version是否符合
     * 
     * @return 符合返回true 不符合返回false
     */
    private boolean apiCompatible() throws RemoteException {
        // Asks the remote side which version it offers under this subclass's API name.
        ApiVersionResult oResult = m_oApiVersionService.getTwsApiVersion(getApiName());
        // Compatible only when the remote API exists and offers at least the locally required
        // version: with 1 required, a remote 2 passes and a remote 0 fails. A name missing from
        // TwsApiVersion yields -1, so any remote version of 0 or more passes.
        if (oResult != null && oResult.apiExist() && TwsApiVersion.getApiVersion(getApiName()) <= oResult.apiVersion()) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 由子类继承实现，返回用于bind Service的Intent
     * 
     * @return 用于绑定Service的Intent
     */
    protected abstract Intent getBindIntent();

    /**
     * 由子类继承实现，返回API名称
     * 
     * @return API名称
     */
    protected abstract String getApiName();

    /**
     * 获取bind的包名
     * 
     * @return 包名
     */
    private String getBindPkgName() {
        // TwsApiCfg.API_SIDE_TYPE selects the phone-side package for the phone type and the
        // watch-side package for any other value.
        return TwsApiCfg.API_SIDE_TYPE == TwsApiCfg.TwsApiSideType.TYPE_PHONE ? PHONE_SIDE_PKG : WATCH_SIDE_PKG;
    }

    /**
     * 发送主线程通知某个回调接口手表API就绪
     * 
     * @param oCallBack
     *            回调接口对象
     */
    private void postNotifyApiConnected(ITwsApiConnectCallBack oCallBack) {
        Message oMsg = Message.obtain();
        oMsg.what = MSG_NOTIFY_CONNECTED_ON_DST_CALLBACK;
        oMsg.obj = oCallBack;
        m_oHandler.sendMessage(oMsg);
    }

    /**
     * 发送主线程通知所有回调接口手表API已断开
     */
    private void postNotifyApiDisconnected() {
        Message oMsg = Message.obtain();
        oMsg.what = MSG_NOTIFY_DISCONNECT_ON_ALL_CALLBACK;
        m_oHandler.sendMessage(oMsg);
    }

    /**
     * 发送主线程通知所有回调接口手表API已就绪
     */
    private void postNotifyApiConnected() {
        Message oMsg = Message.obtain();
        oMsg.what = MSG_NOTIFY_CONNECTED_ON_ALL_CALLBACK;
        m_oHandler.sendMessage(oMsg);
    }

    /**
     * 发送主线程通知所有回调接口手表API不兼容
     */
    private void postNotifyApiUnCompatible() {
        Message oMsg = Message.obtain();
        oMsg.what = MSG_NOTIFY_API_UNCOMPATIBLE;
        m_oHandler.sendMessage(oMsg);
    }

    /**
     * API不兼容（从主线程开始处理）
     */
    private void notifyApiUnCompatible() {
        HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
        for (ITwsApiConnectCallBack oCallBack : oSetOfCallBack) {
            oCallBack.onApiUncompatible();
        }
    }

    /**
     * 通知某个回调接口手表API就绪（从主线程开始处理）
     * 
     * @param msg
     *            消息对象
     */
    private void notifyApiConnected(Message msg) {
        // msg.obj为目标回调接口对象
        ITwsApiConnectCallBack oCallBack = (ITwsApiConnectCallBack) msg.obj;
        HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
        // Skips a callback that disconnectApi removed between the post and the delivery.
        if (oSetOfCallBack.contains(oCallBack)) {
            oCallBack.onConnect(this);
        }
    }

    /**
     * 通知所有回调接口手表API已断开（从主线程开始处理）
     */
    private void notifyApiDisconnected() {
        HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
        for (ITwsApiConnectCallBack oCallBack : oSetOfCallBack) {
            oCallBack.onDisconnect();
        }
    }

    /**
     * 通知所有回调接口手表API已就绪（从主线程开始处理）
     */
    private void notifyApiConnected() {
        HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
        for (ITwsApiConnectCallBack oCallBack : oSetOfCallBack) {
            oCallBack.onConnect(this);
        }
    }

    /**
     * 记录回调对象（尚未记录时才添加）
     * 
     * @param oCallBack
     *            回调接口对象
     */
    private void recordApiCallBackIfNeed(ITwsApiConnectCallBack oCallBack) {
        HashSet<ITwsApiConnectCallBack> oSetOfCallBack = getSetOfConnectCallBack();
        // HashSet membership uses the callback's equals and hashCode, so registering the same
        // callback twice keeps one entry and gives one notice per broadcast.
        if (!oSetOfCallBack.contains(oCallBack)) {
            oSetOfCallBack.add(oCallBack);
        }
    }

    /**
     * 用于记录所有未取消的回调对象
     */
    private HashSet<ITwsApiConnectCallBack> m_oSetOfConnectCallBack;

    /**
     * 获取保有所有已记录的回调接口集合
     * 
     * @return 回调接口集合
     */
    private HashSet<ITwsApiConnectCallBack> getSetOfConnectCallBack() {
        // Created lazily; every caller reaches this while holding the connector's lock, so the
        // check and the creation do not race.
        if (m_oSetOfConnectCallBack == null) {
            m_oSetOfConnectCallBack = new HashSet<ITwsApiConnectCallBack>();
        }

        return m_oSetOfConnectCallBack;
    }
}
