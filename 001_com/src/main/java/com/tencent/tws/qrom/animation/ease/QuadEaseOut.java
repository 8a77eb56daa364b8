package com.tencent.tws.qrom.animation.ease;

/**
 * Quadratic ease-out: starts fast and slows down.
 */
public class QuadEaseOut extends BaseEase {

    public QuadEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float times, float begin, float change, float duration) {
        float t = times / duration;
        return -change * t * (t - 2) + begin;
    }
}
