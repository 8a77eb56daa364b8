/*
 * One process-wide manager, created by initInstance and later fetched by getInitedInstance, which
 * returns null until then. It holds the observer that TCMMsgReceiverBase asks first. register and
 * unRegister answer asynchronously on a new thread per call, and only ever through onSuccess.
 */
package qrom.component.push;

import android.content.Context;

import java.util.UUID;

import qrom.component.log.QRomLog;

/**
 * The app's push client. Messages come as broadcasts to TCMMsgReceiverBase on this phone, so
 * registering hands out a token made here, and unregistering drops it. The callbacks run on a
 * thread of their own, as a service's answer would.
 */
public class TCMManager {
    private static final String TAG = "TCMManager";
    private static TCMManager sInstance;

    private final String mQua;
    private TCMServiceObserver mObserver;

    private TCMManager(Context context, String qua) {
        mQua = qua;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their qua.
     */
    public static synchronized TCMManager initInstance(Context context, String qua) {
        if (sInstance == null) {
            sInstance = new TCMManager(context, qua);
        }
        return sInstance;
    }

    public static synchronized TCMManager getInitedInstance() {
        return sInstance;
    }

    public synchronized void registerTCMServiceObserver(TCMServiceObserver observer) {
        mObserver = observer;
        if (observer != null) {
            // onCreate runs synchronously inside this call, under the manager's lock; a null
            // observer clears the previous one.
            observer.onCreate();
        }
    }

    /**
     * Package-private so the receiver in this package can hand messages to the observer.
     */
    synchronized TCMServiceObserver getTCMServiceObserver() {
        return mObserver;
    }

    public void register(final TCMRegisterCallback callback) {
        QRomLog.d(TAG, "register, qua=" + mQua);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token is a random UUID with its four hyphens removed, so 32 hex characters.
                // The callback must not be null, since it is called on the new thread.
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        }, "TCMRegister").start();
    }

    public void unRegister(String tokenId, final TCMUnRegisterCallback callback) {
        QRomLog.d(TAG, "unRegister " + tokenId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // unRegister only logs and reports success, whatever token is given; no state
                // changes here.
                callback.onSuccess();
            }
        }, "TCMUnRegister").start();
    }
}
