/*
 * Runnable that animates the background sweep of one arc. It drives a float property of the shared
 * ArcChartAnimator, picked by index from SWEEP_BG_ANGLE, from 0 to 1 over 500 ms on a symmetric
 * Bezier easing curve.
 */
package com.tencent.tws.phoneside.healthkit;

import android.animation.ObjectAnimator;

import com.tencent.tws.phoneside.widget.BezierInterpolator;

/**
 * 弧形背景扫过动画
 */
final class ArcSweepAnimationTask implements Runnable {
    private ArcChartAnimator animator;
    private int index;

    /**
     * idx must be a valid index into SWEEP_BG_ANGLE, or run throws ArrayIndexOutOfBoundsException.
     */
    ArcSweepAnimationTask(ArcChartAnimator animator,int idx) {
        this.animator = animator;
        this.index=idx;
    }


    @Override
    public final void run() {
        //调用对象animator的ArcChartAnimator.SWEEP_BG_ANGLE[index]属性以０和１为极限取值从０－１单调
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(animator,ArcChartAnimator.SWEEP_BG_ANGLE[index], 0,1.0f);
        mAnimator.setInterpolator(new BezierInterpolator(0.33, 0, 0.67, 1));
        // Reuses the animator's own update listener, so every frame of this sweep reaches the same
        // per-frame handling as its other animations.
        mAnimator.addUpdateListener(animator.mAnimatorUpdateListener);
        mAnimator.setDuration(500L);
        mAnimator.start();
    }
}
