/*
 * Draws up to seven concentric half-rings hanging from the view's top edge, one per step count,
 * each filled in proportion to GOAL. setData and setGoal store their input and redraw. On each
 * draw every ring first gets a background track whose sweep comes from the animator's per-ring
 * value, then, if an entry exists, a coloured arc scaled by the animator's value. startBgAnim
 * starts both animations, and each frame posts an invalidate.
 */
package com.tencent.tws.phoneside.healthkit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ArcChartView extends View {
	
	private Paint mRenderPaint;
	private ArrayList<Integer> stepsEntries;
	protected final RectF mOvalArc = new RectF();
	private float startAngle =180f;
	
	private ArcChartAnimator mArcChartAnimator;
	
	//半圆总角度
	private float getPercent(int steps){
		DecimalFormat df = new DecimalFormat("#.##");
		float temp = steps * 180 / GOAL;
		if (temp >= 180f) {
			return 180f;
		}else {
			String result = df.format(temp);
			return Float.valueOf(result);
		}
	}
	
	/**
	 * Entries 0 to 6 colour the data arcs of rings 0 to 6; the last entry colours every ring's
	 * background track.
	 */
	public final static int[] STEP_PROCESS_COLORS = {
		R.color.step_process_red_100_alpha,
		R.color.step_process_100_alpha,
		R.color.step_process_90_alpha,
		R.color.step_process_80_alpha,
		R.color.step_process_70_alpha,
		R.color.step_process_60_alpha,
		R.color.step_process_50_alpha,
		R.color.step_process_bg_10_alpha
	};
	
	// 步数目标
	public int GOAL = 8000;


	public void setGoal(int goal) {
		this.GOAL = goal;
		this.invalidate();
	}
	
	private boolean isFirstAnimator = true;
	public ArcChartView(Context context) {
		super(context);
		init();
	}

	public ArcChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	} 
	
	public ArcChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		init();
		
	} 
	
	private void init() {
		// Each frame only posts an invalidate, so drawDataSet re-reads the animator's current
		// values.
		mArcChartAnimator = new ArcChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				postInvalidate();
			}
		});
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	public void startBgAnim(){
		mArcChartAnimator.startBGAnimate();
		mArcChartAnimator.startValueAnimate();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	private int resolveMeasured(int measureSpec, int desired) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
			case MeasureSpec.UNSPECIFIED:
				result = desired;
				break;
			case MeasureSpec.AT_MOST:
				result = Math.min(specSize, desired);
				break;
			default:
				result = specSize;
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawDataSet(canvas, stepsEntries);
	}
	
	/**
	 * Copies the list so the caller's later edits are not drawn; a null list throws
	 * NullPointerException.
	 */
	public void setData(ArrayList<Integer> entries){
		this.stepsEntries = new ArrayList<Integer>(entries);
		invalidate();
	}
	
	
	protected void drawDataSet(Canvas c, ArrayList<Integer> entries) {
		
		if ( mRenderPaint == null ){
			mRenderPaint = new Paint();
			mRenderPaint.setAntiAlias(true);
			mRenderPaint.setStrokeCap(Paint.Cap.BUTT);
			mRenderPaint.setStyle(Paint.Style.STROKE);
		}
		// Rings without an entry get only their track; entries past the seventh are never drawn.
		int parts = entries == null ? 0 : entries.size();
		
		int widthFromLeft = 0;
		
		int mViewWidth = getWidth();
		  
		int diameterGoal; // 外环圆半径
		
		int margin = getResources().getDimensionPixelSize(R.dimen.arc_margin_left);
		
		int mStrokeWidth;
		int mColor;
		// widthFromLeft is the distance from the left edge to the centre of ring i's stroke. With
		// 10 px strokes and a 4 px margin, ring 0 sits at 5 and ring 1 at 5 + 5 + 4 + 5 = 19, so
		// radii shrink inward.
		for (int i = 0; i < 7; i++) {
			mStrokeWidth = getStrokeWidth(i);
			mRenderPaint.setStrokeWidth(mStrokeWidth);
			if ( i == 0 ){
				widthFromLeft = mStrokeWidth / 2;
			}
			else{		
				widthFromLeft += mStrokeWidth / 2 + margin + getStrokeWidth( i -1 ) / 2;    
			}
	
	        /*绘制所有节点   start*/
			diameterGoal = mViewWidth /2 - widthFromLeft; // 外环圆半径
		    mColor = getContext().getResources().getColor(STEP_PROCESS_COLORS[STEP_PROCESS_COLORS.length - 1]);
		    mRenderPaint.setColor(mColor);
		     // Multiplying by 180 puts the animator's per-ring value on getPercent's half-circle
		     // scale.
		     drawAngleArc(c,mViewWidth,mViewWidth, mArcChartAnimator.getRadius(i) * 180,diameterGoal,mRenderPaint);
		    /*绘制所有节点  end */
				    
			if ( i < parts ){
				mColor = getContext().getResources().getColor( STEP_PROCESS_COLORS[i]);
				mRenderPaint.setColor(mColor);
				int steps = stepsEntries.get(i);
				float percentage = getPercent(steps) * mArcChartAnimator.getValue();
				drawAngleArc(c,mViewWidth,mViewWidth, percentage,diameterGoal,mRenderPaint);	
			}
		}
		
	}

	/**
	 * Rings 0 and 1 share the first width; ring 5 and higher use the fifth.
	 */
	private int getStrokeWidth(int i) {
		int mStrokeWidth;
		if ( i == 0 || i == 1)
			mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.arc_width1);
		else if ( i == 2 )
			mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.arc_width2);
		else if ( i == 3)
			mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.arc_width3);
		else if ( i == 4)
			mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.arc_width4);
		else
			mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.arc_width5);
		
		return mStrokeWidth;
	}

	/**
	 * The oval is centred on the top edge (y = 0), so only its lower half is visible. Starting at
	 * 180 degrees with a negative sweep runs counter-clockwise through the bottom; a 180-degree
	 * sweep ends at the right point.
	 */
	private void drawAngleArc( Canvas c, int mWidth, int mHeight,float sweepAngle, float r ,Paint mPaint) {
		
		float x1 = mWidth / 2 - r;
		float x2 = mWidth / 2 + r;
		float y1 = -r;
		float y2 = r;
		mOvalArc.set(x1, y1, x2, y2);
		c.drawArc(mOvalArc, startAngle, -sweepAngle, false, mRenderPaint);
		
	}
}
