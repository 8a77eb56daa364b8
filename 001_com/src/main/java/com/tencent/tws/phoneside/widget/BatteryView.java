/*
 * Battery gauge built from bitmaps. In the normal state it draws the left part of the "full"
 * bitmap, sized by the percentage, and then draws the "empty" bitmap on top. setLowBattery
 * recycles both normal bitmaps and switches to the low icon. Each draw path decodes any bitmap it
 * finds null, so calling setPercent after setLowBattery restores the normal look. onDraw draws
 * nothing for any status other than normal or low.
 */
package com.tencent.tws.phoneside.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tencent.tws.devicemanager.R;

public class BatteryView extends View{
	
	private final String TAG = this.getClass().getSimpleName();
	
	private Resources mResources;
	
	/**
	 * width and height come from the full bitmap. startX starts at width, so a new view shows a
	 * full battery until setPercent is called.
	 */
	private void init() {
		mResources = getResources();
		mBitmapEmpty = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_empty);
		mBitmapFullBattery = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_full);
		width = mBitmapFullBattery.getWidth();
		height = mBitmapFullBattery.getHeight();
		startX = width;
		Log.d(TAG, "width is : " + width);
		this.batteryStatus = STATUS_NORMAL;
	}
	
	
	public BatteryView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
       init();
       
	}
	
	public BatteryView(Context context, AttributeSet attrs){
		this(context , attrs , 0);
	}
	
	public BatteryView(Context context){
		this(context , null);
	}
	
	private Bitmap mBitmapFullBattery;
	private Bitmap mBitmapLow;
	private Bitmap mBitmapEmpty;
	private int startX;
	private int width;
	private int height;
	private int batteryStatus;
	private final int STATUS_NORMAL = 1;
	private final int STATUS_LOW = 2;
	private final int STATUS_CHARGING = 3;
				
	/**
	 * The fill width is proportional to the full bitmap width. For example, with width 40 and 55%,
	 * 0.55*40 = 22, so startX is 22. The input is not clamped here; zero or negative results
	 * become 1 at draw time.
	 */
	public void setPercent(int batteryPercent){
		batteryStatus = STATUS_NORMAL;
		startX = (int) (batteryPercent / 100.0f * width);
		invalidate();
	}
	
	/**
	 * Recycling frees the normal-state bitmaps while the low icon is shown. The nulls it leaves
	 * are what make drawNormalBattery decode them again later.
	 */
	public void setLowBattery(){
		batteryStatus = STATUS_LOW;
		if (mBitmapEmpty != null){
			mBitmapEmpty.recycle();
			mBitmapEmpty = null;
			System.gc();
		}
		
		if (mBitmapFullBattery != null){
			mBitmapFullBattery.recycle();
			mBitmapFullBattery = null;
			System.gc();
		}
		if (mBitmapLow == null){
			mBitmapLow = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_low);
		}
		startX = 0;
		invalidate();
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		switch (batteryStatus) {
		case STATUS_NORMAL:
			drawNormalBattery(canvas);
			break;
		
		case STATUS_LOW:
			drawLowBattery(canvas);
			break;

		default:
			break;
		}
	}
	
	private void drawLowBattery(Canvas canvas){
		if (mBitmapLow == null){
			mBitmapLow = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_low);
		}
		canvas.drawBitmap(mBitmapLow, 0, 0, null);
	
	}
	
	private void drawNormalBattery(Canvas canvas){
		if (mBitmapFullBattery == null){
			mBitmapFullBattery = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_full);
		}
		// Bitmap.createBitmap rejects a width of 0 or less, so a percent of 0 still draws a
		// 1-pixel strip.
		if (startX <= 0){
			startX = 1;
		}
		// A new startX-wide bitmap is allocated on each draw, filled with the matching left strip
		// of the full image, and drawn at the origin.
		Bitmap b = Bitmap.createBitmap(startX, mBitmapFullBattery.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Rect src = new Rect(0, 0, startX, mBitmapFullBattery.getHeight());
		Rect dst = new Rect(0, 0, startX, mBitmapFullBattery.getHeight());
		c.drawBitmap(mBitmapFullBattery, src, dst, null);
		canvas.drawBitmap(b, 0, 0, null);
		
		if (mBitmapEmpty == null){
			mBitmapEmpty = BitmapFactory.decodeResource(mResources, R.drawable.twatch_dm_info_icon_battery_empty);
		}
		// The empty image is drawn after the fill, so its artwork lies on top of the fill strip.
		canvas.drawBitmap(mBitmapEmpty, 0, 0, null);
	}

}
