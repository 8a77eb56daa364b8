/*
 * Redraws the arc chart on every frame of any ValueAnimator this listener is attached to.
 */
package com.tencent.tws.phoneside.healthkit;

import android.animation.ValueAnimator;

final class ArcChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener  {
    private ArcChartView view;

    ArcChartInvalidateListener(ArcChartView v){
        this.view=v;
    };

    @Override
    public final void onAnimationUpdate(ValueAnimator animation){
        // postInvalidate queues the redraw on the view's UI thread, so this works even if frames
        // are delivered on another thread.
        view.postInvalidate();
    }
}
