/*
 * Keeps the spinner animation looping by starting the running animator set again each time it
 * ends. Once the stop flag is set, it instead marks the animator as no longer playing.
 */
package com.tencent.tws.phoneside.widget;

import android.animation.Animator;

final class LoopRestartListener extends SpinnerViewAnimator.BaseAnimatorListener {
    private SpinnerViewAnimator mAnimator;

    LoopRestartListener(SpinnerViewAnimator animator) {
        animator.super();
        this.mAnimator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!mAnimator.mShouldStopLoop) {
            mAnimator.mRunningAnimatorSet.start();
        } else {
            mAnimator.mIsAnimatorPlaying = false;
        }
    }
}
