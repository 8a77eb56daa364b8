/*
 * Requests a redraw of the spinner view on every animation frame; postInvalidate allows this from
 * a thread other than the UI thread.
 */
package com.tencent.tws.phoneside.widget;

import android.animation.ValueAnimator;

final class SpinnerInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    private SpinnerView spinnerView;

    SpinnerInvalidateListener(SpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        spinnerView.postInvalidate();
    }
}
