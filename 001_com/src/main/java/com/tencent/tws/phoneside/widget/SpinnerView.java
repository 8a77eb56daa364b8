/*
 * Fixed-size animated disc whose drawing state comes from SpinnerViewAnimator. The animator's
 * update listener posts an invalidate on each frame, and onDraw reads the current angle fraction
 * and alpha from the animator. The end callback hides the view. startAngleAnimate only starts when
 * nothing is playing and makes the view visible, so start and end toggle visibility. show and
 * dismiss forward to the start and stop methods.
 */
package com.tencent.tws.phoneside.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;

import qrom.component.log.QRomLog;

@SuppressWarnings("unused")
public class SpinnerView extends View {
    private static final String TAG = "SpinnerView";
    
    private int mRadius;
    // display options
    private int mColor;
    private SpinnerViewAnimator mAnimator;
    private int mDiameter;
    private Paint mRenderPaint;
    private final RectF mArcRect = new RectF();
    private float startAngle = -90f;

    public SpinnerView(Context context) {
        super(context);
        init(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView);
        try {
            // Defaults to a radius of 48 dp converted to pixels; at density 2.0 that is 96 px,
            // giving a 192 px diameter.
            mRadius = ta.getDimensionPixelSize(0, (int) (48 * getResources().getDisplayMetrics().density));
            mColor = ta.getColor(1, 0x7f03a9f4);
        } finally {
            ta.recycle();
        }
        
        mAnimator = new SpinnerViewAnimator(new ValueAnimator.AnimatorUpdateListener() {
			
        	@Override
        	public void onAnimationUpdate(ValueAnimator animation) {
        		// postInvalidate is used because it can be called from any thread, unlike
        		// invalidate.
        		SpinnerView.this.postInvalidate();
        	}
        }, SpinnerView.this);
        
        mAnimator.setAnimateEndCallback(new SpinnerViewAnimator.Callback() {
			
        	@Override
        	public void onAnimationEnd() {
        		// Hides the view when the animation ends, so a stopped spinner disappears.
        		SpinnerView.this.setVisibility(GONE);
        	}
        });
        
        mDiameter = mRadius * 2;

        setWillNotDraw(false);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Ignores the parent's measure specs entirely, so the view is always a mDiameter square
    	// and parent constraints never shrink it.
    	setMeasuredDimension(mDiameter,mDiameter);
    }

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		
		// The paint and rect are created on first draw only. The rect uses mDiameter, which is
		// fixed in init.
		if ( mRenderPaint == null ) {
			mRenderPaint = new Paint();
			mRenderPaint.setAntiAlias(true);
			mRenderPaint.setStyle(Paint.Style.FILL);
			mRenderPaint.setColor(mColor);

			mArcRect.set(0 , 0 , mDiameter , mDiameter);
		}

		// The animator value is treated as a fraction of a full turn; for example, 0.25 becomes a
		// 90-degree sweep.
		float angleA = mAnimator.getAngleA() * 360;
		// Half of the animator's alpha. For example, an alpha of 1 gives (int)127.5 = 127.
		mRenderPaint.setAlpha((int) (0.5 * mAnimator.getAlpha() * 255));
		
		// Both draws use the same translucent paint, so the sector is painted twice and looks
		// denser than the rest of the disc.
		c.drawArc(mArcRect, startAngle, angleA, true , mRenderPaint);
		
		// 绘制完整的圆形底色
		c.drawArc(mArcRect, startAngle, 360, true , mRenderPaint);
	}

    public void startAngleAnimate() {
        // A start request is refused while an animation is playing, which avoids restarting it.
        boolean okStart = !mAnimator.IsAnimatorPlaying();
        QRomLog.i(TAG, "startAngleAnimate okStart = " + okStart);

        if (okStart) {
            mAnimator.startAngleAnimate();
            this.setVisibility(VISIBLE);
        }
    }
    
    public void stopAngleAnimate() {
        stopAngleAnimate(null);
    }
    
    public void stopAngleAnimate(SpinnerViewAnimator.Callback callback) {
        // The stop request, and with it the callback, is passed on only while the animation is
        // playing; otherwise the callback is never handed to the animator.
        if (mAnimator.IsAnimatorPlaying()) {
            mAnimator.stopAngleAnimate(callback);
        }
    }

    // The names under which the web detail page shows and hides the spinner.
    public void show() {
        startAngleAnimate();
    }

    public void dismiss(SpinnerViewAnimator.Callback callback) {
        // As with stopAngleAnimate, this does nothing when no animation is playing.
        stopAngleAnimate(callback);
    }
}
