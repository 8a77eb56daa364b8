package com.tencent.tws.phoneside.widget;

import android.view.animation.Interpolator;

/**
 * The name under which SpinnerViewAnimator and ArcChartAnimator ask for BezierInterpolator's
 * curve: the same control points give the same easing.
 */
public final class CubicBezierInterpolator implements Interpolator {

    private final BezierInterpolator curve;

    public CubicBezierInterpolator(double startX, double startY, double endX, double endY) {
        curve = new BezierInterpolator(startX, startY, endX, endY);
    }

    @Override
    public final float getInterpolation(float t) {
        return curve.getInterpolation(t);
    }
}
