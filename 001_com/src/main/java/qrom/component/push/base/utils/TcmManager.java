/*
 * Holds process-wide push state behind a lazily created singleton: the application context, the
 * current TCM mode, an integer state, and two maps of register and unregister callbacks keyed by
 * int id. init must be called before getContext or getSystemInfo return anything useful. The mode
 * is detected lazily and cached, while callbacks are looked up by exact id or by the highest
 * registered id.
 */
package qrom.component.push.base.utils;

import android.content.Context;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import qrom.component.push.TCMRegisterCallback;
import qrom.component.push.TCMUnRegisterCallback;
import qrom.component.push.core.TcmModeDetector;

public class TcmManager {
    private static TcmManager sInstance = null;
    private Context mContext;
    private TmsConstant.eTCMMode mTcmMode;

    private Map mRegisterCallbacks;
    private Map mUnRegisterCallbacks;

    /**
     * Starts at 1 and changes only through setState.
     */
    private int mState = 1;

    /**
     * Double-checked locking: only creation of the first instance takes the class lock.
     */
    public static TcmManager getInstance() {
        if (sInstance == null) {
            synchronized (TcmManager.class) {
                if (sInstance == null) {
                    sInstance = new TcmManager();
                }
            }
        }

        return sInstance;
    }

    public TcmManager() {
        mTcmMode = TmsConstant.eTCMMode.UnKnown;
        mRegisterCallbacks = new Hashtable();
        mUnRegisterCallbacks = new Hashtable();
    }

    public final void init(Context context) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        } else {
            // Only the application context is kept, so holding it in the singleton does not pin an
            // Activity.
            mContext = context.getApplicationContext();
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public final String getSystemInfo() {
        return PushDeviceUtil.getDeviceInfo(mContext);
    }

    public final void setTcmMode(TmsConstant.eTCMMode tcmMode) {
        mTcmMode = tcmMode;
    }

    public final TmsConstant.eTCMMode getTcmMode() {
        // Detection runs only while the mode is UnKnown; once found, it is cached until setTcmMode
        // or refreshTcmMode changes it. If detection itself returns UnKnown, the next call detects
        // again.
        switch (mTcmMode) {
        case UnKnown:

            mTcmMode = TcmModeDetector.detectTcmMode();

            break;

        default:
            break;
        }

        return mTcmMode;
    }

    public final TmsConstant.eTCMMode refreshTcmMode() {
        LogUtil.LogD("ContextHolder", "======ContextHolder.refreshTcmMode, before mMode=" + mTcmMode);

        // Always re-runs detection, ignoring any cached value.
        mTcmMode = TcmModeDetector.detectTcmMode();

        LogUtil.LogD("ContextHolder", "======ContextHolder.refreshTcmMode, after mMode=" + mTcmMode);
        return mTcmMode;
    }

    public final void registerCallback(int id, TCMRegisterCallback callback) {
        // A null callback is ignored; registering an existing id replaces the earlier callback.
        if (callback != null)
            mRegisterCallbacks.put(Integer.valueOf(id), callback);
    }

    public final TCMRegisterCallback getRegisterCallback(int id) {
        // Returns null when no callback is registered under the id.
        return (TCMRegisterCallback) mRegisterCallbacks.get(id);
    }

    public final void unregisterCallback(int id) {
        mRegisterCallbacks.remove(Integer.valueOf(id));
    }

    /**
     * "Latest" means the highest id: the loop's update clause runs after each key is read and
     * keeps the larger of it and latestid. E.g. keys {3, 7, 5} give 7. Starting from 0, an empty
     * map or only negative ids leaves 0, so the lookup returns null unless something is registered
     * under 0.
     */
    public final TCMRegisterCallback getLatestRegisterCallback() {
        int latestid = 0;
        Set keys = mRegisterCallbacks.keySet();
        if (keys != null) {
            Integer id;
            for (Iterator iterator = keys.iterator(); iterator.hasNext(); latestid = id.intValue() <= latestid ? latestid : id
                    .intValue()) {
                id = (Integer) iterator.next();
            }

        }

        return (TCMRegisterCallback) mRegisterCallbacks.get(latestid);
    }

    public final void clearRegisterCallbacks() {
        mRegisterCallbacks.clear();
    }

    public final void registerUnRegisterCallback(int id, TCMUnRegisterCallback callback) {
        if (callback != null)
            mUnRegisterCallbacks.put(Integer.valueOf(id), callback);
    }

    public final TCMUnRegisterCallback getUnRegisterCallback(int id) {
        return (TCMUnRegisterCallback) mUnRegisterCallbacks.get(id);
    }

    public final void removeUnRegisterCallback(int id) {
        mUnRegisterCallbacks.remove(Integer.valueOf(id));
    }

    /**
     * Same highest-id selection as getLatestRegisterCallback, applied to the unregister callbacks.
     */
    public final TCMUnRegisterCallback getLatestUnRegisterCallback() {
        int latestid = 0;
        Set keys = mUnRegisterCallbacks.keySet();
        if (keys != null) {
            Integer id;
            for (Iterator iterator = keys.iterator(); iterator.hasNext(); latestid = id.intValue() <= latestid ? latestid : id
                    .intValue()) {
                id = (Integer) iterator.next();
            }

        }

        return (TCMUnRegisterCallback) mUnRegisterCallbacks.get(latestid);
    }

    public final void clearUnRegisterCallbacks() {
        mUnRegisterCallbacks.clear();
    }

	public final int getState() {
		return mState;
	}

	/**
	 * The parameter shadows the field, hence the explicit this.
	 */
	public final void setState(int mState) {
		this.mState = mState;
	}
}
