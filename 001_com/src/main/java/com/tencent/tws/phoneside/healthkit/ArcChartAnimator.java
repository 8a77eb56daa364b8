/*
 * Holds the animated fractions for the arc chart: seven background fractions and one value
 * fraction, each run from 0 to 1. ObjectAnimator sets them by property name through the
 * setR0..setR6 and setValue setters. The listener given to the constructor is called on every
 * frame and reads the current fractions back through getRadius and getValue.
 */
package com.tencent.tws.phoneside.healthkit;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.tencent.tws.phoneside.widget.CubicBezierInterpolator;

import qrom.component.log.QRomLog;

public class ArcChartAnimator {

    private static final String TAG = "ArcChartAnimator";
    // Property names animated through the setR0..setR6 setters
    private static final String SWEEP_BG_ANGLE[] = new String[] { "r0", "r1", "r2", "r3", "r4", "r5", "r6" };
    /**
     * Bound to the constructing thread's looper, so the staggered starts are posted to that
     * thread.
     */
    private Handler handler = new Handler();
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;
    private float value;
    /**
     * One fraction per background arc, indexed 0 to 6 like the property names.
     */
    private float[] rArray = new float[7];

    public ArcChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mAnimatorUpdateListener = listener;
    }

    protected float getValue() {
        return value;
    }

    protected void setValue(float value) {
        this.value = value;
    }

    protected void setR0(float r0) {
        rArray[0] = r0;
    }

    protected void setR1(float r1) {
        rArray[1] = r1;
    }

    protected void setR2(float r2) {
        rArray[2] = r2;
    }

    protected void setR3(float r3) {
        rArray[3] = r3;
    }

    protected void setR4(float r4) {
        rArray[4] = r4;
    }

    protected void setR5(float r5) {
        rArray[5] = r5;
    }

    protected void setR6(float r6) {
        rArray[6] = r6;
    }

    /**
     * An index past 6 is logged and returns 0 instead of reading the array.
     */
    protected float getRadius(int i) {
        float f = 0;
        if (i > rArray.length - 1) {
            QRomLog.e(TAG, "i is bigger than arrays");
        } else {
            f = rArray[i];
        }
        return f;
    }

    /**
     * Arc i starts 50 ms after arc i-1, at 0, 50, …, 300 ms. Each runs for 500 ms, so the last one
     * finishes about 800 ms after the call.
     */
    public void startBGAnimate() {
        for (int i = 0; i < 7; i++) {
            final int index = i;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(ArcChartAnimator.this,
                            SWEEP_BG_ANGLE[index], new float[] { 0, 1f });
                    mAnimator.setInterpolator(new CubicBezierInterpolator(0.33, 0, 0.67, 1.0));

                    mAnimator.addUpdateListener(mAnimatorUpdateListener);
                    mAnimator.setDuration(500);
                    mAnimator.start();
                }
            }, 50 * i);
        }
    }

    /**
     * A single 1500 ms run of the value fraction from 0 to 1, with a different easing curve from
     * the arcs.
     */
    public void startValueAnimate() {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(ArcChartAnimator.this, "value", new float[] { 0, 1f });
        mAnimator.setInterpolator(new CubicBezierInterpolator(0.4, 0, 0.7, 1.0));
        mAnimator.addUpdateListener(mAnimatorUpdateListener);
        mAnimator.setDuration(1500);
        mAnimator.start();
    }

}
