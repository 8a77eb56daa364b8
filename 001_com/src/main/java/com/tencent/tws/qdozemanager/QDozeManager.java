/*
 * Client-side singleton that binds to a remote doze service and forwards listener registrations
 * and keep-screen-on requests to it. Each public call becomes an IDozeServiceReady command passed
 * to waitDozeServiceReady, which runs it at once under mServiceLock when connected, or queues it
 * for onServiceConnected. Caller listeners are wrapped in Binder stubs kept in maps keyed by the
 * caller's object, so unregistering and reconnect replay reuse the same binder the service already
 * knows. Screen-on requests are reference-counted per tag in InnerActionGuard, and only a count
 * moving from 0 to 1 or from 1 to 0 reaches the service.
 */
package com.tencent.tws.qdozemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.qdozeservice.IDozeModeListener;
import com.tencent.tws.qdozeservice.IDozeService;
import com.tencent.tws.qdozeservice.IScreenStatusChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class QDozeManager {
    private final String TAG = "QDozeManager";
    /**
     * Package and action used to build the explicit bind intent in bindService.
     */
    private final static String TARGET_PACKAGENAME = "com.tencent.tws.qdozemanager";
    private final static String DOZE_SERVICE = "com.tencent.tws.qdozeservice.QDozeService";

    /**
     * Guards lazy creation of the single instance in getInstance.
     */
    private static Object mInstanceLock = new Object();
    private static QDozeManager mDozeManager = null;

    /**
     * One binder per caller listener; registering the same listener again reuses the entry, and
     * the values are what a reconnect re-registers.
     */
    private HashMap<DozeModeListener, DozeModeListenerBinder> mListeners = new HashMap<>();
    private HashMap<ScreenStatusChangedListener, ScreenStatusChangedListenerBinder> mScreenListeners = new HashMap<>();
    /**
     * Per-tag guards; guarded by their own monitor, not mServiceLock.
     */
    private ArrayList<InnerActionGuard> mActionGuards = new ArrayList<>();
    /**
     * Commands queued while mService is null; drained in insertion order, then emptied, by
     * registerFromCallbackListLocked.
     */
    private ArrayList<IDozeServiceReady> mServiceReadyCallbackList = new ArrayList<>();
    public final static String IS_AUTO_SCREEN_OFF = "is_auto_screen_off";

    public final static String QDOZE_STATUS_CHANGED = "Action.Tws.QDoze_status_changed";

    /**
     * Connection state drives replay: every connect runs the queued ready callbacks, and later
     * connects first re-register every wrapped listener. Both branches hold mServiceLock, so callers of
     * waitDozeServiceReady wait for a replay to finish.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (mServiceLock) {
                // This flag makes the next onServiceConnected replay the listener maps before
                // the pending callback list.
                mReConnected = true;
                mService = null;
                // Commands queued but not yet run are dropped, and guard counts restart from zero
                // on the next connection.
                mServiceReadyCallbackList.clear();
                mActionGuards.clear();
                Log.d("ActionGuard", "onServiceDisconnected");
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (mServiceLock) {
                // asInterface turns the raw binder into the typed proxy every command uses.
                mService = IDozeService.Stub.asInterface(service);
                // A first connect only drains the queue; after a drop the maps are replayed first,
                // so a queued unregister still removes its listener after the replay has re-added
                // it.
                if (!mReConnected) {
                    registerFromCallbackListLocked();
                } else {
                    registerFromListenerMapLocked();
                    registerFromCallbackListLocked();
                }
                mReConnected = false;
                Log.d("ActionGuard", "onServiceConnected");
            }
        }
    };

    /**
     * Returns null for a null listener, else the cached binder or a new one; registering the same
     * listener twice yields the same binder instance.
     */
    private ScreenStatusChangedListenerBinder wrapListener(ScreenStatusChangedListener listener) {
        ScreenStatusChangedListenerBinder listenerBinder = null;
        if (listener == null) {
            return listenerBinder;
        }
        synchronized (mScreenListeners) {
            listenerBinder = mScreenListeners.get(listener);
            if (listenerBinder == null) {
                listenerBinder = new ScreenStatusChangedListenerBinder(listener);
            }
            mScreenListeners.put(listener, listenerBinder);
        }

        return listenerBinder;
    }

    /**
     * Adapts service callbacks to the caller's listener; incoming remote calls run on a binder
     * thread, not the main thread.
     */
    private class ScreenStatusChangedListenerBinder extends IScreenStatusChangedListener.Stub {
        private static final String TAG = "DozeModeListenerBinder";
        private final ScreenStatusChangedListener mListener;

        ScreenStatusChangedListenerBinder(ScreenStatusChangedListener listener) {
            mListener = listener;
        }

        @Override
        public void onCompletelyScreenOffEntered() throws RemoteException {
            mListener.onCompletelyScreenOffEntered();
        }

        @Override
        public void onCompletelyScreenOffExited() throws RemoteException {
            mListener.onCompletelyScreenOffExited();
        }
    }

    /**
     * Keeps timeout and freq so registerFromListenerMapLocked can re-register with them after a
     * reconnect; priority is not stored, so the replay uses the call without priority.
     */
    private class DozeModeListenerBinder extends IDozeModeListener.Stub {
        private static final String TAG = "DozeModeListenerBinder";
        private final long mTimeout;
        private final int mFreq;
        private final DozeModeListener mListener;
        private Object mActionDoneSync = new Object();
        private boolean mActionDone = false;

        DozeModeListenerBinder(DozeModeListener callback, long timeout, int freq) {
            mListener = callback;
            mTimeout = timeout;
            mFreq = freq;
        }

        @Override
        public void dozeModeEntered(int serial) throws RemoteException {
            // Each event carries a serial; the proxy lets the listener send that serial back once
            // its work is finished.
            mListener.dozeModeEntered(new DozeActionDoneProxy(serial));
        }

        @Override
        public void dozeModeExited(int serial) throws RemoteException {
            mListener.dozeModeExited(new DozeActionDoneProxy(serial));
        }

        @Override
        public void dozeModeUpdate(int serial) throws RemoteException {
            mListener.dozeModeUpdate(new DozeActionDoneProxy(serial));
        }

        @Override
        public void dozeActionTimeout() throws RemoteException {
            mListener.dozeActionTimeout();
        }

        private class DozeActionDoneProxy implements DozeActionDone {
            private int mSerial;

            DozeActionDoneProxy(int serial) {
                mSerial = serial;
            }

            @Override
            public void actionDone() {
                // If the service has disconnected by the time the listener acknowledges, the
                // serial is not sent.
                if (mService != null) {
                    try {
                        mService.dozeActionDone(mSerial);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private IDozeService mService;
    private Context mContext = null;
    /**
     * Guards mService, mReConnected and the pending command list; all commands run while it is
     * held.
     */
    private Object mServiceLock = new Object();
    private boolean mReConnected;

    /**
     * The first registration's timeout and freq stay in the cached binder: register(L, 1000, 2)
     * then register(L, 5000, 3) sends 5000/3 on the second call, but a reconnect replays 1000/2.
     */
    private DozeModeListenerBinder wrapListener(DozeModeListener listener, long timeout, int freq) {
        DozeModeListenerBinder listenerBinder = null;
        if (listener == null) {
            return listenerBinder;
        }
        synchronized (mListeners) {
            listenerBinder = mListeners.get(listener);
            if (listenerBinder == null) {
                listenerBinder = new DozeModeListenerBinder(listener, timeout, freq);
            }
            mListeners.put(listener, listenerBinder);
        }

        return listenerBinder;
    }

    /**
     * A null context before the first call returns null; once created, later contexts are ignored
     * and the same instance is returned.
     */
    public static QDozeManager getInstance(Context context) {
        synchronized (mInstanceLock) {
            if (mDozeManager == null && context != null) {
                mDozeManager = new QDozeManager(context);
                if (!mDozeManager.bindService())
                    ;
            }
        }
        return mDozeManager;
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unbindService();

        mContext = null;
    }

    private boolean bindService() {
        Intent intent = new Intent(DOZE_SERVICE);

        // Setting the package makes the intent explicit, which Android requires for bindService;
        // BIND_AUTO_CREATE starts the service if needed, and the connection arrives later through
        // mServiceConnection.
        intent.setPackage(TARGET_PACKAGENAME);
        return mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindService() {
        mContext.unbindService(mServiceConnection);
    }


    /**
     * Does not bind; only getInstance calls bindService, so on an instance built here mService
     * stays null and commands stay queued.
     */
    public QDozeManager(Context context) {
        mContext = context;
        mReConnected = false;
    }

    /**
     * Example: ensureScreenOn("a", true) twice gives count 2 with one service call; false once
     * gives 1 with no call; false again gives 0, sends false and removes the guard.
     */
    private void addActionGuard(String tag) {
        synchronized (mActionGuards) {
            InnerActionGuard actionGuard = findActionGuardLocked(tag);
            if (actionGuard == null) {
                actionGuard = new InnerActionGuard(tag);
                mActionGuards.add(actionGuard);
            }
            actionGuard.incrementReference();
        }
    }

    private void deleteActionGuard(String tag) {
        synchronized (mActionGuards) {
            InnerActionGuard actionGuard = findActionGuardLocked(tag);
            Log.d("ActionGuard", "actionGuard = " + actionGuard);
            if (actionGuard != null) {
                // A release for an unknown tag finds no guard and does nothing.
                actionGuard.dedecrementReference();
                if (actionGuard.isFree()) {
                    mActionGuards.remove(actionGuard);
                }
            }
        }
    }

    /**
     * mToken is a fresh Binder identifying this guard to the service; a tag whose guard was
     * removed gets a new token next time.
     */
    private final class InnerActionGuard {
        private final String mTag;
        private int mCount;
        private final IBinder mToken;

        InnerActionGuard(String tag) {
            mTag = tag;
            mCount = 0;
            mToken = new Binder();
        }

        public boolean isSameActionGuard(String tag) {
            return mTag.equals(tag);
        }

        public void incrementReference() {
            if (++mCount == 1) {
                try {
                    // mService is non-null here because this runs inside a command executed under
                    // mServiceLock after connection.
                    mService.ensureScreenOn(mToken, mTag, true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            Log.d("ActionGuard", "incrementReference(), mCount = " + mCount);
        }

        public void dedecrementReference() {
            // Stops the count going negative when releases outnumber acquires.
            if (mCount > 0) {
                if (--mCount == 0) {
                    try {
                        mService.ensureScreenOn(mToken, mTag, false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("ActionGuard", "dedecrementReference(), mCount = " + mCount);
            }
        }

        public boolean isFree() {
            return mCount == 0;
        }
    }


    /**
     * Caller must hold the mActionGuards monitor; linear search by tag equality, and a null tag
     * finds nothing.
     */
    private InnerActionGuard findActionGuardLocked(String tag) {
        if (tag == null) {
            return null;
        }

        final int actionGuardCounts = mActionGuards.size();
        for (int i = 0; i < actionGuardCounts; i++) {
            InnerActionGuard actionGuard = mActionGuards.get(i);
            if (actionGuard.isSameActionGuard(tag)) {
                return actionGuard;
            }
        }
        return null;
    }

    /**
     * When connected, the command runs synchronously on the caller's thread with the lock held.
     * contains uses equals, which the command classes do not override, so each new command is
     * queued separately.
     */
    private void waitDozeServiceReady(IDozeServiceReady callback) {
        synchronized (mServiceLock) {
            if (mService != null) {
                callback.onDozeServiceReady();
            } else if (!mServiceReadyCallbackList.contains(callback)) {
                mServiceReadyCallbackList.add(callback);
            }
        }
    }

    /**
     * Called with mServiceLock held and mService set; a command that calls waitDozeServiceReady
     * re-enters the lock, sees mService non-null and runs directly, so the list does not grow
     * during the loop.
     */
    private void registerFromCallbackListLocked() {
        final int listenerCount = mServiceReadyCallbackList.size();
        for (int i = 0; i < listenerCount; i++) {
            Log.d(TAG, "registerFromCallbackListLocked: " + i);
            IDozeServiceReady callback = mServiceReadyCallbackList.get(i);
            callback.onDozeServiceReady();
        }
        mServiceReadyCallbackList.clear();
    }

    /**
     * Re-sends every stored binder after a reconnect; one failed call is logged and the rest are
     * still tried.
     */
    private void registerFromListenerMapLocked() {
        Iterator<DozeModeListenerBinder> iterator = mListeners.values().iterator();
        while (iterator.hasNext()) {
            DozeModeListenerBinder listenerBinder = iterator.next();
            try {
                Log.d(TAG, "registerFromListenerMapLocked, transport = " + listenerBinder
                        + ", timeout = " + listenerBinder.mTimeout
                        + ", freq = " + listenerBinder.mFreq);
                mService.registerDozeModeListener(listenerBinder,
                        listenerBinder.mTimeout, listenerBinder.mFreq);
            } catch (RemoteException e) {
                Log.e(TAG, "RemoteException", e);
            }
        }
        Iterator<ScreenStatusChangedListenerBinder> iterator1 = mScreenListeners.values().iterator();
        while (iterator1.hasNext()) {
            ScreenStatusChangedListenerBinder listenerBinder = iterator1.next();
            try {
                Log.d(TAG, "registerFromListenerMapLocked, transport = " + listenerBinder
                        + ", hashCode = " + listenerBinder.hashCode());
                mService.registerCompletelyScreenOffListener(listenerBinder);
            } catch (RemoteException e) {
                Log.e(TAG, "RemoteException", e);
            }
        }
    }

    public void registerDozeModeListener(DozeModeListener listener, long timeout, int freq) {
        Log.d("DozeModeListener", "registerDozeModeListener, listener = " + listener
                + ", timeout = " + timeout
                + ", freq = " + freq
                + " " + "oooooo");
        // Plain registration uses priority 0.
        waitDozeServiceReady(new registerDozeModeListenerImpl(listener, timeout, freq, 0));
    }

    public void unregisterDozeModeListener(DozeModeListener listener) {
        Log.d("DozeModeListener", "unregisterDozeModeListener, listener = " + listener + " " + "oooooo");
        waitDozeServiceReady(new unregisterDozeModeListenerImpl(listener));
    }

    public void ensureScreenOn(String tag, boolean on) {
        Log.d("ActionGuard", "tag = " + tag + ", on = " + on + " " + "oooooo");
        // A null tag is ignored; true acquires a reference on the tag's guard, false releases one.
        if (tag != null) {
            waitDozeServiceReady(new ScreenOnImpl(tag, on));
        }
    }

    public void registerDozeModeListenerWithPriority(DozeModeListener listener,
                                                     long timeout, int freq, int priority) {
        Log.d("DozeModeListener", "registerDozeModeListener, listener = " + listener
                + ", timeout = " + timeout
                + ", freq = " + freq
                + ", priority = " + priority
                + " " + "oooooo");
        waitDozeServiceReady(new registerDozeModeListenerImpl(listener, timeout, freq, priority));
    }

    public void registerScreenStatusChangedListener(
            ScreenStatusChangedListener listener) {
        Log.d("DozeModeListener", "registerScreenStatusChangedListener, listener = " + listener + " " + "oooooo");
        waitDozeServiceReady(new registerScreenStatusChangedListenerImpl(listener));
    }

    public void unregisterregisterScreenStatusChangedListener(
            ScreenStatusChangedListener listener) {
        Log.d("DozeModeListener", "unregisterDozeModeListener, listener = " + listener + " " + "oooooo");
        waitDozeServiceReady(new unregisterScreenStatusChangedListenerImpl(listener));
    }

    /**
     * Serves both as a public callback type and as the command type queued by
     * waitDozeServiceReady.
     */
    public interface IDozeServiceReady {
        public void onDozeServiceReady();
    }

    public interface ScreenStatusChangedListener {
        public void onCompletelyScreenOffEntered();
        public void onCompletelyScreenOffExited();
    }

    /**
     * Enter, exit and update each hand over a DozeActionDone that the listener calls when it has
     * finished handling the event.
     */
    public interface DozeModeListener {
        public void dozeModeEntered(DozeActionDone callback);

        public void dozeModeExited(DozeActionDone callback);

        public void dozeModeUpdate(DozeActionDone callback);

        public void dozeActionTimeout();
    }

    public interface DozeActionDone {
        public void actionDone();
    }

    private class registerDozeModeListenerImpl implements IDozeServiceReady {

        private DozeModeListener mListener;
        private long mTimeout;
        private int mFreq;
        private int mPriority;

        registerDozeModeListenerImpl(DozeModeListener listener, long timeout, int freq, int priority) {
            mListener = listener;
            mTimeout = timeout;
            mFreq = freq;
            mPriority = priority;
        }

        /**
         * A null listener makes wrapListener return null, so nothing is sent.
         */
        @Override
        public void onDozeServiceReady() {
            DozeModeListenerBinder listenerBinder = wrapListener(mListener,
                    mTimeout, mFreq);
            if (listenerBinder != null) {
                try {
                    Log.d("DozeModeListener", "registerDozeModeListener, transport = " + listenerBinder
                            + ", listener = " + mListener
                            + ", timeout = " + mTimeout
                            + ", freq = " + mFreq + " " + "kkkkkk");
                    // Sent even for an already cached listener, with this call's values rather
                    // than the cached ones.
                    mService.registerDozeModeListenerWithPriority(listenerBinder,
                            mTimeout, mFreq, mPriority);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException", e);
                }
            }
        }
    }

    private class registerScreenStatusChangedListenerImpl implements IDozeServiceReady {

        private ScreenStatusChangedListener mListener;

        registerScreenStatusChangedListenerImpl(ScreenStatusChangedListener listener) {
            mListener = listener;
        }

        @Override
        public void onDozeServiceReady() {
            ScreenStatusChangedListenerBinder listenerBinder = wrapListener(mListener);
            if (listenerBinder != null) {
                try {
                    Log.d("DozeModeListener", "registerDozeModeListener, transport = " + listenerBinder
                            + ", listener = " + mListener+ " " + "kkkkkk");
                    mService.registerCompletelyScreenOffListener(listenerBinder);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException", e);
                }
            }
        }
    }


    private class unregisterDozeModeListenerImpl implements IDozeServiceReady {

        private DozeModeListener mListener;

        unregisterDozeModeListenerImpl(DozeModeListener listener) {
            mListener = listener;
        }

        @Override
        public void onDozeServiceReady() {
            // The map entry is removed first so a later reconnect does not replay it; a listener
            // never registered gives no binder and no service call.
            if (mListener != null) {
                DozeModeListenerBinder listenerBinder = null;
                synchronized (mListeners) {
                    listenerBinder = mListeners.remove(mListener);
                }

                Log.d("DozeModeListener", "unregisterDozeModeListener, transport = " + listenerBinder +
                        ", listener = " + mListener + " " + "kkkkkk");
                if (listenerBinder != null) {
                    try {
                        mService.unregisterDozeModeListener(listenerBinder);
                    } catch (RemoteException e) {
                        Log.e(TAG, "RemoteException", e);
                    }
                }
            }
        }
    }

    private class unregisterScreenStatusChangedListenerImpl implements IDozeServiceReady {
        private ScreenStatusChangedListener mListener;

        unregisterScreenStatusChangedListenerImpl(ScreenStatusChangedListener listener) {
            mListener = listener;
        }

        @Override
        public void onDozeServiceReady() {
            // Same order as the doze-listener unregister: drop the cached binder, then tell the
            // service with that same binder.
            if (mListener != null) {
                ScreenStatusChangedListenerBinder listenerBinder = null;
                synchronized (mScreenListeners) {
                    listenerBinder = mScreenListeners.remove(mListener);
                }

                Log.d("DozeModeListener", "unregisterDozeModeListener, transport = " + listenerBinder +
                        ", listener = " + mListener + " " + "kkkkkk");
                if (listenerBinder != null) {
                    try {
                        mService.unregisterCompletelyScreenOffListener(listenerBinder);
                    } catch (RemoteException e) {
                        Log.e(TAG, "RemoteException", e);
                    }
                }
            }
        }
    }

    /**
     * Runs in the service-ready path so the guard's service calls see a connected mService.
     */
    private class ScreenOnImpl implements IDozeServiceReady {

        private String mTag;
        private boolean mOn;

        ScreenOnImpl(String tag, boolean on) {
            mTag = tag;
            mOn = on;
        }

        @Override
        public void onDozeServiceReady() {
            if (mOn) {
                addActionGuard(mTag);
            } else {
                deleteActionGuard(mTag);
            }
            Log.d("ActionGuard", "tag = " + mTag + ", on = " + mOn + " " + "kkkkkk");
        }
    }
}
