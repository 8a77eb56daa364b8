/*
 * Drives a spinner's fade and rotation by letting ObjectAnimators write the Alpha and AngleA
 * values of this object, while the shared update listener passed in is notified on each frame.
 * startAngleAnimate fades in over 350 ms and starts an AnimatorSet that restarts itself from its
 * own end listener until mShouldStopLoop is set. stopAngleAnimate fades out, then ends that loop,
 * hides the SpinnerView and runs the stored callback. mIsAnimatorPlaying keeps a second start from
 * stacking animations and makes stop do nothing when nothing is playing.
 */
package com.tencent.tws.phoneside.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class SpinnerViewAnimator {

    /**
     * Run once the fade-out has finished and the SpinnerView has been set to GONE.
     */
    public interface Callback {
        void onAnimationEnd();
    }

    /** The name under which the web detail page hands a Callback to SpinnerView.dismiss. */
    public interface SpinnerAnimationListener extends Callback {
    }


    /**
     * ObjectAnimator finds the setters and getters from these property names, so each string has
     * to stay matched to the method names below.
     */
    private static final String Alpha = "Alpha";
    private static final String TAG = "SpinnerViewAnimator";
    private static final String AngleA = "AngleA";
    private static final String AngleB = "AngleB";

    private SpinnerView spinnerView;

    /**
     * Written by the loop: it rises from 0 to 1 in the first 1300 ms, then runs from -1 to 0, so
     * the value jumps from 1 to -1 at the midpoint.
     */
    private float mAngleA;

    protected float getAngleA() {
        return mAngleA;
    }

    protected void setAngleA(float angleA) {
        this.mAngleA = angleA;
    }

    private float mAngleB;

    protected float getAngleB() {
        return mAngleB;
    }

    protected void setAngleB(float angleB) {
        this.mAngleB = angleB;
    }

    /**
     * Written by the fade animators, running from 0 to 1 on start and from 1 to 0 on stop.
     */
    private float mAlpha;

    protected float getAlpha() {
        return mAlpha;
    }

    protected void setAlpha(float alpha) {
        this.mAlpha = alpha;
    }



    private Callback callback;

    protected void setAnimateEndCallback(Callback callback) {
        this.callback = callback;
    }

    private boolean mIsAnimatorPlaying;

    protected boolean IsAnimatorPlaying() {
        return mIsAnimatorPlaying;
    }

    /**
     * Read by the loop's end listener; only the fade-out's end handler sets it to true.
     */
    private boolean mShouldStopLoop;
    private AnimatorSet mRunningAnimatorSet;

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;

    public SpinnerViewAnimator(ValueAnimator.AnimatorUpdateListener animatorUpdateListener, SpinnerView spinnerView) {
        this.mAnimatorUpdateListener = animatorUpdateListener;
        this.spinnerView = spinnerView;
    }

    public void startAngleAnimate() {
        if (!mIsAnimatorPlaying) {
            mShouldStopLoop = false;
            // Animate Alpha
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this, Alpha, 0, 1);
            alpha.setInterpolator(new CubicBezierInterpolator(0.46, 0.0, 0.64, 1.0));
            alpha.addUpdateListener(this.mAnimatorUpdateListener);
            alpha.setDuration(350);
            alpha.start();

            spinnerLoop();
            mIsAnimatorPlaying = true;
        }
    }

    /**
     * A null callback keeps the one set earlier through setAnimateEndCallback.
     */
    public void stopAngleAnimate(Callback callback) {
        if (callback != null) {
            this.callback = callback;
        }

        if (mIsAnimatorPlaying) {
            stopAngleAnimater();
        }
    }

    private void stopAngleAnimater() {
        // Animate Alpha
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, Alpha, 1, 0);
        alpha.setInterpolator(new CubicBezierInterpolator(0.46, 0.0, 0.64, 1.0));
        alpha.addUpdateListener(this.mAnimatorUpdateListener);
        alpha.addListener(new SimpleAnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Must be set before end(), because end() makes the set's end listener run, and
                // with the flag still false that listener would start the loop again.
                mShouldStopLoop = true;
                mIsAnimatorPlaying = false;
                mRunningAnimatorSet.end();
                spinnerView.setVisibility(View.GONE);

                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }
        });
        alpha.setDuration(350);
        alpha.start();
    }

    private void spinnerLoop() {
        // Animate ParamA
        ObjectAnimator paramA = ObjectAnimator.ofFloat(this, AngleA, 0, 1);
        paramA.setInterpolator(new CubicBezierInterpolator(0.75, 0.0, 0.25, 1.0));
        paramA.addUpdateListener(this.mAnimatorUpdateListener);
        paramA.setDuration(1300);

        // Animate ParamA
        ObjectAnimator paramAReverse = ObjectAnimator.ofFloat(this, AngleA, -1, 0);
        paramAReverse.setInterpolator(new CubicBezierInterpolator(0.75, 0.0, 0.25, 1.0));
        paramAReverse.addUpdateListener(this.mAnimatorUpdateListener);
        paramAReverse.setDuration(1300);

        // Create Loop
        this.mRunningAnimatorSet = new AnimatorSet();
        // One cycle lasts 2600 ms: AngleA goes from 0 to 1, then from -1 to 0.
        this.mRunningAnimatorSet.playSequentially(paramA, paramAReverse);
        this.mRunningAnimatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting from the end listener gives an endless loop without a repeat count.
                if (!mShouldStopLoop) {
                    mRunningAnimatorSet.start();
                } else {
                    mIsAnimatorPlaying = false;
                }
            }
        });
        this.mRunningAnimatorSet.start();
    }

    /**
     * Empty handlers, so the anonymous listeners above need to override only onAnimationEnd.
     */
    abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

}
