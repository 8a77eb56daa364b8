/*
 * Draws a pie wedge, filled with a tiled half_transparent bitmap, over the view's bounds to cover
 * the part of the circle that progress has not yet reached. setProgress clamps its input to [0,1]
 * and turns it into a negative sweep from the top. For example, 0.25 gives -(0.75)*360 = -270, a
 * wedge running 270 degrees counter-clockwise from 12 o'clock that leaves the first clockwise
 * quarter uncovered; 0 covers the whole disc and 1 covers nothing.
 */
package com.tencent.tws.phoneside.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tws.devicemanager.R;

/**
 * @brief 进度跟新 - [0,1]
 * 半透明效果的扇形区域
 *     
 */
public class ArcViewHalfTransparent extends View {
    private Context mContext;

    private float mSweepAngle = 0.0f;
    private BitmapShader mBitmapShader;
    private Paint mPaint;

    public ArcViewHalfTransparent(Context context) {
        this(context, null);
    }

    public ArcViewHalfTransparent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcViewHalfTransparent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init(attrs);
    }

    private void init(AttributeSet attrs){
        // The bitmap is decoded once. REPEAT in both directions tiles it across the bounds from
        // the top-left, whatever the view size.
        Bitmap shaderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.half_transparent);

        mPaint = new Paint();

        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);

        mBitmapShader = new BitmapShader(shaderBitmap,
                                         Shader.TileMode.REPEAT,
                                         Shader.TileMode.REPEAT);

        mPaint.setShader(mBitmapShader);
    }

    // 设置进度 , [0 , 1], 1代表100%, 0代表0%
    public void setProgress(float value){
        if (value > 1.0f){
            value = 1.0f;
        }

        value = (value < 0.0f) ? 0.0f : value;

        mSweepAngle = (-(1.0f - value)) * 360.0f;

        invalidate();
    }

    // 擦除自身
    public void clearProgress(){
        // A sweep of 0 draws no area, which looks the same as progress 1.
        mSweepAngle = 0.0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full bounds are used as the oval, so a non-square view draws an elliptical wedge.
        // useCenter=true closes the arc through the centre into a filled sector.
        canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), -90, mSweepAngle, true, mPaint);
    }

}
