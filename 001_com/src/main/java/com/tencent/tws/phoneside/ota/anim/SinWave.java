/*
 * Sine curve across the screen width that animates by shifting its phase and pulsing its amplitude
 * on each move() call. draw() then strokes the precomputed Y values with the shared gradient. mY
 * is sized from ParticleView.WIDTH at construction, so that width must already be set. Until
 * move() runs, every Y value is 0.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class SinWave {

	boolean mflag = true;
	int mWaveColor;

	boolean mAlpha;
	Paint mPaint;
	int uAlpha = 255 / 5;
	private int mScale = 0;
	int mWidth;

	private float mAScale = 0;
	private boolean mDirect = true;
	private boolean mDataDirect = true;
	private int currentX;

	private int oldX;
	private int oldY;

	/**
	 * A*sin(mW*x+Ph) 振幅
	 */
	float mA;
	/**
	 * 波形
	 */
	float mW;
	/**
	 * 偏移量
	 */
	float mQ;

	private int[] mY;
	private int centerY;
	Path mPath;

	public SinWave(int nColor, int width, float A, float W, float Q, boolean alpha) {
		this.mWaveColor = nColor;
		this.mWidth = width;
		this.mA = A;
		this.mW = W;
		this.mQ = Q;
		mY = new int[ParticleView.WIDTH];
		mAlpha = alpha;

		mPath = new Path();
		mPaint = new Paint();
		mPaint.setStrokeWidth(mWidth);
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * 波形Y坐标移动
	 */
	public void move(float A, float W, float frequece, float step) {
		this.mA = A;
		this.mW = W;

		// Avoids dividing the phase term by zero.
		if (frequece == 0)
			frequece = 1.f;

		if (mDataDirect)
			currentX++;
		else
			currentX--;

		// currentX walks up by one per call and back down, bouncing between 0 and WIDTH*1000, so
		// the phase keeps moving without growing without bound.
		if (currentX >= ParticleView.WIDTH * 1000) {
			mDataDirect = false;
		} else if (currentX <= 0) {
			mDataDirect = true;
		}

		// The amplitude uses the scale from before this call's step. The scale moves by 0.1 per
		// call between 0 and mA/mARangeScale, lowering the wave height and then raising it back.
		float a = this.mA - mAScale;
		if (mDirect) {
			mAScale += 0.1f;

		} else {
			mAScale -= 0.1f;
		}

		if (mAScale >= mA / AnimParameter.mARangeScale) {
			mDirect = false;
		} else if (mAScale <= 0.f) {
			mDirect = true;
		}

		for (int i = 1; i < ParticleView.WIDTH + 1; i++) {
			// i*mW is treated as degrees, so with mW=1 one period spans 360 columns.
			mY[i - 1] = ParticleView.CENTER_Y + (int) (a * Math.sin((i * mW * Math.PI) / 180 + (currentX / frequece) * step + mQ));
		}
	}

	void draw(Canvas c) {
		oldX = 0;
		oldY = 0;

		if (mAlpha) {
			// With uAlpha at 51, the alpha steps 51, 50 … 35, then mScale resets and the cycle
			// starts again at 51.
			mPaint.setAlpha(uAlpha - mScale++);
			if (mScale >= uAlpha / 3) {
				mScale = 0;
			}
		}
		mPath.reset();
		for (int i = oldX + 1; i < mY.length; i++) {
			mPaint.setShader(ParticleView.mGradient);
			int la = mY[i - 1];
			if (i == (oldX + 1)) {
				mPath.moveTo(oldX - 1, la);
				mPath.lineTo(i + 1, la + 1);
			} else {
				mPath.lineTo(oldX - 1, oldY - 1);
				mPath.lineTo(i + 1, la + 1);
			}
			oldX = i;
			oldY = la;
		}
		mPath.close();
		c.drawPath(mPath, mPaint);
	}

}
