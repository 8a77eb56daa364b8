package com.tencent.tws.qrom.animation.ease;

/**
 * Quadratic ease-in: starts slowly and speeds up.
 */
public class QuadEaseIn extends BaseEase {

    public QuadEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float times, float begin, float change, float duration) {
        float t = times / duration;
        return change * t * t + begin;
    }
}
