/*
 * FrameLayout that frames a round image with a progress ring and can show an update badge. The
 * updatetype attribute chooses watch-face or app dimensions for the layout and image sizes. onDraw
 * strokes a clockwise arc from 12 o'clock, with its sweep set by setProgress. showUpdateStatus
 * places a badge ImageView centred on the upper-right 45-degree point of the image circle.
 */
package com.tencent.tws.phoneside.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.tws.devicemanager.R;

/**
 * @Description: 用于我的表盘以及我的应用布局，可显示边框
 */
public class CircleMaskBorderLayout extends FrameLayout
{
    private final String TAG = this.getClass().getSimpleName();

    private Resources mResources;
    private Paint mBorderPaint;
    protected TypedArray mTypedArray;
    private RectF mRectF;
    private boolean mUpdateWatchface;
    public ImageView mUpdateImageView;
    private int mBorderWidth;
    private int mLayoutWidth;
    private int mLayoutRadius;
    private int mImageRadius;
    private int mImageSize;
    private boolean isShowUpdate;

    private float mSweepAngle = 0.0f;

    private Context mContext;

    public CircleMaskBorderLayout(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);
        mContext = context;
        mResources = getResources();
        // FrameLayout skips onDraw by default; without this call the ring would never be drawn.
        setWillNotDraw(false);
        init(attrs);
    }

    public CircleMaskBorderLayout(Context context)
    {
        this(context, null);
    }

    public CircleMaskBorderLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs)
    {
        mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.updatetype);
        // Index 0 of the updatetype styleable defaults to true, so watch-face sizes apply when the
        // attribute is absent or attrs is null.
        mUpdateWatchface = mTypedArray.getBoolean(0, true);
        
        if (mUpdateWatchface)
        {
            mLayoutWidth = (int) mResources.getDimension(R.dimen.my_watchface_img_and_border_size);
            mImageSize = (int) mResources.getDimension(R.dimen.my_watchface_img_size);
            mImageRadius = mImageSize/2;
        }
        else
        {
            mLayoutWidth = (int) mResources.getDimension(R.dimen.my_app_img_and_border_size);
            mImageSize = (int) mResources.getDimension(R.dimen.my_app_img_size);
            mImageRadius = mImageSize / 2;
        }
        
        Log.d(TAG, "mLayoutWidth = " + mLayoutWidth);
        // The radius comes from the fixed dimension and not from the measured size, so the ring
        // and badge geometry assume the layout is drawn at that size.
        mLayoutRadius = mLayoutWidth / 2;
        mBorderWidth = (int) mResources.getDimension(R.dimen.my_watchface_and_app_border_width);
        initBorder();
        mTypedArray.recycle();
    }

    private void initBorder()
    {
        // The rect is inset by half the stroke so the centred stroke stays inside the square. For
        // example, width 100 and border 4 give the rect (2,2,98,98), and the stroke covers 0 to
        // 100. Integer division drops the half pixel for odd border widths.
        mRectF = new RectF(mBorderWidth / 2, mBorderWidth / 2, 
                mLayoutWidth - mBorderWidth / 2, mLayoutWidth - mBorderWidth / 2);
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mResources.getColor(R.color.my_watchface_app_border));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // useCenter=false draws an open outline instead of a wedge, and a sweep of 0 draws
        // nothing.
        canvas.drawArc(mRectF, -90.0f, mSweepAngle, false, mBorderPaint);
    }

    // 设置进度 , [0 , 1], 1代表100%, 0代表0%
    public void setProgress(float progress)
    {
        if (progress > 1.0f)
        {
            progress = 1.0f;
        }

        progress = (progress < 0.0f) ? 0.0f : progress;

        // For example, 0.5 gives a 180-degree ring from the top down the right side.
        mSweepAngle = 360 * progress;
        invalidate();
    }

    // 擦除自身
    public void clearProgress()
    {
        mSweepAngle = 0.0f;
        invalidate();
    }
    
    public void showUpdateStatus(){
        if (mUpdateImageView == null){
            mUpdateImageView = new ImageView(mContext);
            mUpdateImageView.setBackgroundResource(R.drawable.twatch_dm_action_icon_update);
        }
        int updateImgSize = (int)mResources.getDimension(R.dimen.my_watchface_update_img_size);
        int updateImageRadius = updateImgSize/2;
        LayoutParams params = new LayoutParams(updateImgSize , updateImgSize);
        // The badge centre sits at (center + r·√2/2, center − r·√2/2), and subtracting the badge
        // radius turns it into top-left margins. For example, with layout radius 60, image radius
        // 50 and badge size 20, this gives 60+35.36-10 → 85 and 60-35.36-10 → 14.
        int marginLeft = (int)(mLayoutRadius + Math.sqrt(2)/2*mImageRadius - updateImageRadius); 
        int marginTop = (int)(mLayoutRadius - Math.sqrt(2)/2*mImageRadius - updateImageRadius);
        params.setMargins(marginLeft, marginTop, 0, 0);
        // A view can have only one parent, so the badge is detached from any earlier parent before
        // addView, which would otherwise throw IllegalStateException.
        ViewGroup vg = (ViewGroup) mUpdateImageView.getParent();
        if (vg != null){
            vg.removeView(mUpdateImageView);
        }
        addView(mUpdateImageView, params);
        isShowUpdate = true;
    }
    
    public void removeUpdateStatus(){
        if (mUpdateImageView != null){
            ViewGroup vg = (ViewGroup) mUpdateImageView.getParent();
            if (vg != null){
                removeView(mUpdateImageView);
            }
        }
        // The flag is cleared even if no badge was ever created.
        isShowUpdate = false;
    }
    
    public boolean isShowUpdate(){
        return isShowUpdate;
    }

}
