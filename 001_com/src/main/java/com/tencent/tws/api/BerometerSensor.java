/*
 * Receives pressure sensor events, formats the first value as text with two decimals, and hands
 * that text to the ContinueNotifylisterner it was built with, which BerometerManager implements to
 * queue the text for its listeners. It measures the time between events only for logging. Its
 * accuracy value stays at medium whatever the sensor reports.
 */
package com.tencent.tws.api;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.Locale;

public class BerometerSensor implements SensorEventListener {

    private final String TAG = "BerometerSensor";
    private final Sensor mSensor;
    private final ContinueNotifylisterner mContinueNotifylisterner;
    private final int SensorName = Sensor.TYPE_PRESSURE;
    private int CurrentAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM;
    /**
     * Starts at 0, so the first logged interval equals the current epoch time in milliseconds.
     */
    private long oldtime = 0;

    public BerometerSensor(Sensor mSensor,
            ContinueNotifylisterner mContinueNotifylisterner) {
        this.mSensor = mSensor;
        this.mContinueNotifylisterner = mContinueNotifylisterner;
    }

    /**
     * Returns an instance of the contained {@link Sensor} object.
     * 
     * @return An {@link Sensor} object.
     */
    public Sensor getSensor() {
        return mSensor;
    }

    public int getCurrentAccuracy() {
        return CurrentAccuracy;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // The format has one placeholder, so with two or three values String.format ignores the
        // extra arguments and a reading of 1013.254 becomes 1013.25. Locale.US keeps a dot as the
        // decimal separator, which Float.parseFloat in BerometerManager needs; with a comma the
        // reading would be reported as a failure.
        String mTextFmt = "%.2f";

        int nArgs = event.values.length;
        String result = null;
        long now = System.currentTimeMillis();
        Log.d("BerometerManager", "onSensorChanged timeInterval is "
                + (now - oldtime));
        oldtime = now;
        synchronized (this) {
            // A single-value event is formatted from its only value.
            if (nArgs == 1) {
                result = String.format(Locale.US, mTextFmt, event.values[0]);
            } else if (nArgs == 2) {
                result = String.format(Locale.US, mTextFmt, event.values[0],
                        event.values[1]);
            } else {
                result = String.format(Locale.US, mTextFmt, event.values[0],
                        event.values[1], event.values[2]);
            }
        }

        // Without a listener the formatted reading is dropped.
        if (mContinueNotifylisterner != null) {
            mContinueNotifylisterner.notifyAllTask(result);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The reported accuracy is not stored, so getCurrentAccuracy always returns medium.
        this.CurrentAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM;
    }

    public static interface ContinueNotifylisterner {
        public void notifyAllTask(String result);
    };
}
