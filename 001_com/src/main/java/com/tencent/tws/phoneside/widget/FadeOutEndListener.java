/*
 * When the fade-out animation ends, marks the animator's loop as stopped and not playing, ends the
 * running animator set, hides the spinner with GONE, and then calls the optional end callback if
 * one is set.
 */
package com.tencent.tws.phoneside.widget;

import android.animation.Animator;
import android.view.View;

final class FadeOutEndListener extends SpinnerViewAnimator.BaseAnimatorListener {
    private SpinnerViewAnimator mAnimator;

    FadeOutEndListener(SpinnerViewAnimator animator) {
        animator.super();
        this.mAnimator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        mAnimator.mShouldStopLoop = true;
        mAnimator.mIsAnimatorPlaying = false;
        mAnimator.mRunningAnimatorSet.end();
        mAnimator.spinnerView.setVisibility(View.GONE);
        if (mAnimator.callback != null) {
            mAnimator.callback.onAnimateEnd();
        }
    }
}
