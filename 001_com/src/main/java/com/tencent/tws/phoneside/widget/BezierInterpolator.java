/*
 * Maps animation progress through a cubic Bézier curve from (0,0) to (1,1), whose two inner
 * control points are set at construction. getInterpolation first solves x(t0) = input for the
 * curve parameter t0 by Newton iteration, then evaluates y(t0) and returns it. The polynomial
 * coefficients live in instance fields that every call overwrites, so they act as scratch state
 * for the current call.
 */
package com.tencent.tws.phoneside.widget;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class BezierInterpolator implements Interpolator {

    /**
     * Per-axis coefficients of the curve, written as ((a·s + b)·s + c)·s. The x halves are filled
     * during the Newton loop and the y halves just before the result is computed.
     */
    private PointF coefficientC;
    private PointF coefficientB;
    private PointF coefficientA;

    private PointF startPoint, endPoint;

    private BezierInterpolator(PointF start, PointF end) {
        coefficientC = new PointF();
        coefficientB = new PointF();
        coefficientA = new PointF();

        // Check if the x values are in the range [0, 1]
        if (start.x < 0 || start.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (end.x < 0 || end.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }

        this.startPoint = start;
        this.endPoint = end;
    }

    private BezierInterpolator(float startX, float startY, float endX, float endY) {
        this(new PointF(startX, startY), new PointF(endX, endY));
    }

    // the y values are fixed to 0 and 1
    public BezierInterpolator(double startX, double startY, double endX, double endY) {
        this((float) startX, 0.0f, (float) endX, 1.0f);
    }

    @Override
    public final float getInterpolation(float t) {
        // Approximate Newton's Method
        float t0 = t;
        // Runs at most 13 Newton steps and stops once x(t0) is within 0.001 of the input. Example
        // with start x 0 and end x 1: c=0, b=3, a=-2, so for input 0.5, x(0.5)=0.75-0.25=0.5, the
        // loop exits at once, and y(0.5) also gives 0.5.
        for (int i = 1; i < 14; i++) {
            coefficientC.x = 3.0f * startPoint.x;
            coefficientB.x = 3.0f * (endPoint.x - startPoint.x) - coefficientC.x;
            coefficientA.x = 1.0f - coefficientC.x - coefficientB.x;

            float slope_diff = coefficientC.x + (2.0f * coefficientB.x + 3.0f * coefficientA.x * t0) * t0;
            float x_diff = (coefficientC.x + (coefficientB.x + coefficientA.x * t0) * t0) * t0 - t;
            if (Math.abs(x_diff) < 0.001) {
                break;
            }

            t0 -= x_diff / slope_diff;
        }

        coefficientC.y = 3.0f * startPoint.y;
        coefficientB.y = 3.0f * (endPoint.y - startPoint.y) - coefficientC.y;
        coefficientA.y = 1.0f - coefficientC.y - coefficientB.y;
        return (coefficientC.y + (coefficientB.y + coefficientA.y * t0) * t0) * t0;
    }
}
