/*
 * Shares one pressure sensor among callers that want either a single reading or a stream of
 * readings. Start and stop requests become messages on a private HandlerThread, whose
 * handleMessage keeps one-shot tasks in a set and serial tasks in a map keyed by the handle code
 * that startSerialListenning returns. The sensor listener is registered when a request arrives.
 * Each reading comes back from BerometerSensor through notifyAllTask, is posted to that same
 * thread and is passed to every task, after which the one-shot set is emptied. A clear message
 * that repeats every second unregisters the sensor once both collections are empty.
 */
package com.tencent.tws.api;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class BerometerManager implements Handler.Callback,
        BerometerSensor.ContinueNotifylisterner {
    private static final String TAG = "BerometerManager";

    private final Context mContext;
    private static SensorManager sm;
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    private static BerometerManager mInstance = null;
    private static BerometerSensor mSensor = null;

    /**
     * One-shot tasks, emptied by HandleNotify after every delivered reading.
     */
    private static CopyOnWriteArraySet<BerometerManager.Task> BerometerListenerMaps = new CopyOnWriteArraySet<BerometerManager.Task>();

    /**
     * Serial tasks keyed by handle code; they stay until stopSerialListenning or
     * stopBerometerService removes them.
     */
    private static ConcurrentHashMap<Long, BerometerManager.Task> BerometerListenerMaps1 = new ConcurrentHashMap<Long, BerometerManager.Task>();

    private static final Object sLock = new Object();

    public static final String Berometer_SERVICE_ACTION = "com.tencent.tws.watchside.BerometerService";

    private static final int MSG_QUEUE_EN = 0;
    private static final int MSG_QUEUE_OUT = 1;
    private static final int MSG_QUEUE_TRAVESAL = 2;
    private static final int MSG_QUEUE_CLEAR = 3;
    private static final int MSG_STOP = 4;
    /**
     * True while the sensor listener is unregistered; changed only under sLock.
     */
    private static boolean isEmpty = true;
    /**
     * True while a MSG_QUEUE_CLEAR poll is pending, so HandleNotify schedules at most one poll at
     * a time.
     */
    private static boolean IsExist = false;
    private static long seeds = 0;

    /**
     * Used only when the listener is registered, so a change made through setDelayMode applies at
     * the next registration after the sensor has been closed.
     */
    public static int DELAY_MODE = SensorManager.SENSOR_DELAY_NORMAL;

    /**
     * Synchronized so that two first calls cannot create two managers; it keeps the application
     * context rather than the context that was passed in.
     */
    public synchronized static BerometerManager getInstance(Context context) {
        if (null == context) {
            throw new NullPointerException("context is null");
        } else if (null == context.getApplicationContext()) {
            throw new NullPointerException("application context is null");
        }
        if (null == mInstance) {
            mInstance = new BerometerManager(context.getApplicationContext());
        }

        return mInstance;
    }

    private BerometerManager(Context context) {
        mContext = context;
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), BerometerManager.this);
        sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensor = new BerometerSensor(
                sm.getDefaultSensor(Sensor.TYPE_PRESSURE),
                BerometerManager.this);
        Log.d(TAG, "BerometerManager(Context context)");
    }

    public long startSerialListenning(Berometerlistener mBerometerlistener) {
        if (mBerometerlistener == null) {
            throw new NullPointerException("mBerometerlistener is null");
        }

        doServiceStartCheck();
        mHandler.obtainMessage(MSG_QUEUE_EN,
                new Task(mBerometerlistener, Berometerlistener.SERIAL, seeds))
                .sendToTarget();
        Log.d(TAG, "startSearialListenning");
        // Returns the code given to the task and then advances the counter, so the first serial
        // listener gets 0 and the next gets 1.
        return seeds++;
    }

    /**
     * The removal runs later on the handler thread, so a reading that is already queued can still
     * reach the listener; an unknown code is ignored.
     */
    public void stopSerialListenning(long handleCode) {
        Message mMessage = mHandler.obtainMessage(MSG_QUEUE_OUT);
        Bundle bundle = new Bundle();
        bundle.putLong("seeds", handleCode);
        mMessage.setData(bundle);
        mMessage.sendToTarget();
    }

    public void setDelayMode(int delayMode) {
        DELAY_MODE = delayMode;
    }

    /**
     * Registers only on the first call after a close; while isEmpty is false, later calls do
     * nothing.
     */
    private void doServiceStartCheck() {
        synchronized (sLock) {
            if (isEmpty) {
                isEmpty = false;
                sm.registerListener(mSensor, mSensor.getSensor(), DELAY_MODE);
            }
        }
    }

    private void doServiceClose() {
        synchronized (sLock) {
            if (!isEmpty) {
                isEmpty = true;
                sm.unregisterListener(mSensor);
            }
            // Resetting this lets the next reading schedule a fresh clear poll.
            IsExist = false;
        }
    }

    public void startListening(Berometerlistener mBerometerlistener) {

        if (mBerometerlistener == null) {
            throw new NullPointerException("mBerometerlistener is null");
        }

        doServiceStartCheck();
        mHandler.obtainMessage(MSG_QUEUE_EN,
                new Task(mBerometerlistener, Berometerlistener.ONESHOT))
                .sendToTarget();
        Log.d(TAG, "startListening");
    }

    public int currentAccuracy() {
        return mSensor.getCurrentAccuracy();
    }

    public void stopBerometerService() {
        mHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
        case MSG_QUEUE_EN: {
            Task mTask = (Task) msg.obj;
            Log.d(TAG, "MSG_QUEUE_EN " + mTask.getMode());
            if (mTask.getMode() == Berometerlistener.ONESHOT) {
                BerometerListenerMaps.add(mTask);
                Log.d(TAG, "MSG_QUEUE_EN ONESHOT");
            } else if (mTask.getMode() == Berometerlistener.SERIAL) {
                BerometerListenerMaps1.put(mTask.getCode(), mTask);
                Log.d(TAG, "MSG_QUEUE_EN SERAIAL+ seeds is " + mTask.getCode());
            }
            // Checked again because a clear message handled between the caller's check and this
            // point may have unregistered the sensor while both collections were still empty.
            doServiceStartCheck();
        }
            break;
        case MSG_QUEUE_OUT: {

            long seed = msg.getData().getLong("seeds");
            if (BerometerListenerMaps1.containsKey(seed)) {
                BerometerListenerMaps1.remove(seed);
            }
        }
            break;
        case MSG_QUEUE_TRAVESAL: {
            String result = msg.getData().getString("result");
            // a result that is not a number is reported as a failure
            try {
                Float.parseFloat(result);
                // 0 is success and 1 failure, as Berometerlistener defines.
                HandleNotify(result, 0);
            } catch (Exception e) {
                HandleNotify(result, 1);
            }
        }
            break;
        case MSG_QUEUE_CLEAR: {
            // Repeats every second while any task remains, so a serial task keeps the sensor
            // registered until it is stopped, and then the next poll unregisters it.
            if (!BerometerListenerMaps1.isEmpty()
                    || !BerometerListenerMaps.isEmpty()) {
                Message mMessage = mHandler.obtainMessage(MSG_QUEUE_CLEAR);
                mHandler.sendMessageDelayed(mMessage, 1000);
            } else {
                doServiceClose();
                Log.d(TAG, "MSG_QUEUE_CLEAR");
            }
        }
            break;
        case MSG_STOP: {
            // Dropping queued messages also drops any pending clear poll, which is why
            // doServiceClose below resets IsExist so that later readings can schedule a new one.
            mHandler.removeCallbacksAndMessages(null);
            BerometerListenerMaps.clear();
            BerometerListenerMaps1.clear();
            doServiceClose();
        }
            break;

        default:
            // Returning false leaves unknown message codes to the framework.
            return false;
        }
        return true;
    }

    private void HandleNotify(String result, int resultCode) {
        Log.d(TAG, "HandleNotify " + result);

        Iterator<BerometerManager.Task> iterator = BerometerListenerMaps
                .iterator();
        while (iterator.hasNext()) {
            BerometerManager.Task mBerometerlistener = iterator.next();
            mBerometerlistener.BerometerResultReceive(result, resultCode);
            Log.d(TAG, "HandleNotify do notify1" + result);
        }

        Iterator<Map.Entry<Long, BerometerManager.Task>> iterator1 = BerometerListenerMaps1
                .entrySet().iterator();

        while (iterator1.hasNext()) {
            Map.Entry<Long, BerometerManager.Task> entry = iterator1.next();
            BerometerManager.Task mBerometerlistener = entry.getValue();
            mBerometerlistener.BerometerResultReceive(result, resultCode);
            Log.d(TAG, "HandleNotify do notify2" + result);
        }
        // One-shot tasks receive a single reading and are then discarded; serial tasks stay.
        BerometerListenerMaps.clear();

        if (!IsExist) {
            mHandler.obtainMessage(MSG_QUEUE_CLEAR).sendToTarget();
            IsExist = true;
        }
    }

    /**
     * Wraps a caller's listener together with its mode and handle code; one-shot tasks keep the
     * code -1.
     */
    private class Task implements Berometerlistener {

        Berometerlistener mBerometerlistener;

        private int Mode = Berometerlistener.UNDEFINE;
        private long handleCode = -1;

        Task(Berometerlistener mBerometerlistener, int Mode,
                long handleCode) {
            this.mBerometerlistener = mBerometerlistener;
            this.Mode = Mode;
            this.handleCode = handleCode;
        }

        public Task(Berometerlistener mBerometerlistener) {
            this(mBerometerlistener, Berometerlistener.ONESHOT);
        }

        public Task(Berometerlistener mBerometerlistener,
                int Mode) {
            this(mBerometerlistener, Mode, -1);
        }

        public long getCode() {
            return handleCode;
        }

        public int getMode() {
            return Mode;
        }

        @Override
        public void BerometerResultReceive(String result, int resultCode) {
            if (mBerometerlistener != null) {
                mBerometerlistener.BerometerResultReceive(result, resultCode);
            }

        }
    }

    @Override
    public void notifyAllTask(String result) {

        // Called by BerometerSensor for each reading; posting the reading moves delivery to the
        // handler thread, where the listener collections are changed.
        Message mMessage = mHandler.obtainMessage(MSG_QUEUE_TRAVESAL);
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        mMessage.setData(bundle);
        mMessage.sendToTarget();
        Log.d(TAG, "notifyAllTask+result" + result);

    }

}
