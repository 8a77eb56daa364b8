/*
 * A singleton WUP manager that sends requests without retry and routes each response or error to
 * the observer registered under that request's id. reqWup stores the observer in a SparseArray
 * keyed by the id, and the receive callbacks take it out and remove it. Each observer therefore
 * fires at most once, and a request sent without an observer gets no callback. The map is guarded
 * by its own lock because sends and deliveries run on different threads.
 */
package com.tencent.tws.phoneside.framework;

import android.util.SparseArray;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

/**
 * The app's general WUP channel: each asynchronous request carries its own result observer, which
 * is called once, on the WUP worker thread, with the response or the error.
 */
public class WupMgr extends QRomComponentWupManager {
    private static final String TAG = "WupMgr";

    public interface WupResultObserver {
        void onReceiveAllData(int fromModelType, int nReqId, int operType, byte[] oResponse);

        void onReceiveError(int fromModelType, int nReqId, int operType, int nErrCode, String strDescription);
    }

    private static WupMgr sInstance;

    /**
     * Pending observers by request id; an entry leaves only when its result or error arrives.
     */
    private final SparseArray<WupResultObserver> mObservers = new SparseArray<WupResultObserver>();

    /**
     * Synchronized so two first callers cannot build two managers.
     */
    public static synchronized WupMgr getInstance() {
        if (sInstance == null) {
            sInstance = new WupMgr();
        }
        return sInstance;
    }

    private WupMgr() {
        // Starts up with the global app context, which must be set before the first getInstance.
        super.startup(GlobalObj.g_appContext);
    }

    /**
     * Sends packet; returns the request id, or -1 when nothing was sent.
     */
    public int reqWup(int fromModelType, int operType, UniPacket packet, long timeout, WupResultObserver observer) {
        // The observer is registered under the lock before the request can complete.
        synchronized (mObservers) {
            int reqId = requestWupNoRetry(fromModelType, operType, packet, timeout);
            // -1 means nothing was sent, so no observer is kept for it.
            if (reqId != -1 && observer != null) {
                mObservers.put(reqId, observer);
            }
            return reqId;
        }
    }

    private WupResultObserver takeObserver(int reqId) {
        synchronized (mObservers) {
            WupResultObserver observer = mObservers.get(reqId);
            // Removed as it is taken, so a second callback for the same id finds nothing.
            mObservers.remove(reqId);
            return observer;
        }
    }

    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String funcName, byte[] data) {
        WupResultObserver observer = takeObserver(reqId);
        if (observer != null) {
            observer.onReceiveAllData(fromModelType, reqId, operType, data);
        }
    }

    @Override
    public void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String funcName, int errorCode, String errorMsg) {
        QRomLog.e(TAG, funcName + " failed, reqId = " + reqId + ", err = " + errorCode + " " + errorMsg);
        WupResultObserver observer = takeObserver(reqId);
        if (observer != null) {
            observer.onReceiveError(fromModelType, reqId, operType, errorCode, errorMsg);
        }
    }

    @Override
    public void onGuidChanged(byte[] guid) {
        // Guid changes are only logged.
        QRomLog.d(TAG, "onGuidChanged");
    }
}
