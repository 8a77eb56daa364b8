/*
 * Draws a circular progress ring: a stroked foreground arc grows clockwise from the top by 3.6
 * degrees per percent, and the rest of the circle is filled as a pie wedge in the background
 * color. Colors come from styled attributes, while stroke width and diameter come from dimension
 * resources. setPercent clamps the value to 0..100 and triggers a redraw and relayout.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;

public class CircleProgressView extends View {
    /** 百分比 */
    private float mPercent;
    /** 背景色 */
    private int mBgColor;
    /** 前景色 */
    private int mFgColor;
    /** 第一条进度弧 */
    private RectF mOvalOut;
    /** 进度条条宽 */
    private int mStrokeWidth;
    /** 起始位置 */
    private float mStartAngle;
    /** 前景画笔 */
    private Paint mFgPaint;
    /** 背景画笔 */
    private Paint mBgPaint;
    /** 视图直径 */
    private int mDiameter;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colors are read before init() runs because init copies them into the paints; reversing
        // the order would give both paints color zero.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        try {
            mBgColor = a.getColor(0, Integer.MAX_VALUE);
            mFgColor = a.getColor(1, 0xff24a0ff);
        } finally {
            a.recycle();
        }

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured size ignores the parent's constraints and is the diameter plus one stroke width
        // on each side, so the rounded stroke fits.
        this.setMeasuredDimension(mDiameter + mStrokeWidth * 2, mDiameter + mStrokeWidth * 2);
    }

    /**
     * 初始化数据
     */
    private void init() {
        mPercent = 0f;
        // 270 degrees is the top of the circle, since Android measures angles clockwise from the
        // right.
        mStartAngle = 270f;
        mStrokeWidth = mContext.getResources().getDimensionPixelSize(R.dimen.store_watch_home_cover_view_strokeWidth);

        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);

        mFgPaint = new Paint();
        mFgPaint.setAntiAlias(true);
        mFgPaint.setStyle(Paint.Style.STROKE);
        mFgPaint.setStrokeWidth(mStrokeWidth);
        mFgPaint.setStrokeCap(Paint.Cap.ROUND);
        mFgPaint.setColor(mFgColor);

        mDiameter = mContext.getResources().getDimensionPixelSize(R.dimen.store_watch_home_cover_view_diameter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOvalOut = new RectF(getPaddingLeft() + mStrokeWidth, getPaddingTop() + mStrokeWidth, getPaddingLeft()
                + mDiameter + mStrokeWidth, getPaddingTop() + mDiameter + mStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background wedge starts where the progress arc ends; for 25 percent the arc sweeps
        // 90 degrees from 270, and the wedge sweeps the remaining 270 degrees starting at 360.
        float startAngle = mStartAngle + mPercent * 3.6f;
        canvas.drawArc(mOvalOut, startAngle, (100 - mPercent) * 3.6f, true, mBgPaint);
        canvas.drawArc(mOvalOut, mStartAngle, mPercent * 3.6f, false, mFgPaint);
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        if (percent <= 0) {
            mPercent = 0f;
        } else if (percent >= 100) {
            mPercent = 100f;
        } else {
            mPercent = percent;
        }
        invalidate();
        requestLayout();
    }
}
