package com.tencent.tws.qrom.animation.ease;

import android.animation.TypeEvaluator;

/**
 * An easing curve as an animator's evaluator: the fraction of the animation becomes a time within
 * the duration, and {@link #calculate} gives the value at that time.
 */
public abstract class BaseEase implements TypeEvaluator<Number> {
    protected final float mDuration;

    /**
     * @param duration the duration the curve is computed over, in the same unit as the times
     */
    public BaseEase(float duration) {
        mDuration = duration;
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        float begin = startValue.floatValue();
        return calculate(mDuration * fraction, begin, endValue.floatValue() - begin, mDuration);
    }

    /**
     * @param times    the time within the duration
     * @param begin    the start value
     * @param change   the end value less the start value
     * @param duration the duration
     */
    public abstract Float calculate(float times, float begin, float change, float duration);
}
