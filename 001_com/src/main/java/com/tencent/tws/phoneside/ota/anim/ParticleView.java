/*
 * Animated surface for the upgrade screen that draws fading particles, two sine waves and a watch
 * logo onto a translucent surface. The constructors read the display width and dimension resources
 * into static fields and build the shared horizontal gradient. SinWave reads WIDTH, CENTER_Y and
 * mGradient from here, so a view must be constructed before any wave is. start() rebuilds the
 * particle set, the draw thread and both waves, and doDraw() paints a frame only while mflag is
 * true. stop() clears that flag and the thread's flag.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.tencent.tws.devicemanager.R;

import java.util.ArrayList;

public class ParticleView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Static, so every instance shares it; it is reset to the current time on each start().
	 */
	public static long mStarted = System.currentTimeMillis(); // 启动时间
	/**
	 * Horizontal gradient from START_COLOR at x=0 to END_COLOR at x=WIDTH, shared by the particles
	 * here and by every SinWave; each constructor rebuilds it.
	 */
	public static LinearGradient mGradient;
	// 左边线开始颜色
	private static int START_COLOR = 0xFF3D95FF;
	// 左边线结束颜色
	private static int END_COLOR = 0xFF62E269;
	// 总园循环时间(大于800ms，最好不用修改这个值)
	private static final int CONST_WAIT_VALUE = 800;
	// 设置波形最大汇集等待时间cd=(MAX_WAITI/(MAX_WAITI+CONST_WAIT_VALUE))
	private static int MAX_WAITI = CONST_WAIT_VALUE;

	// 动画控制线程对象
	DrawThread dt;
	// 粒子集合对象
	ParticleSet ps;

	// 屏幕的尺寸
	public static int WIDTH;
	/**
	 * These sizes are static and each new view overwrites them, so the most recently constructed
	 * view decides them for all waves and particles.
	 */
	public static int CENTER_Y;
	// 粒子环的半径
	public static int PARTICLE_CIRCLE_R;
	// 初始粒子速度
	public static int PARTICLE_ORIGIN_ACC_H;
	// 初始X粒子速度随机范围
	public static int PARTICLE_ORIGIN_ACC_H_RAND;
	// 初始粒子Y速度随机范围
	public static int PARTICLE_ORIGIN_ACC_V_RAND;
	// 初始X坐标位置
	public static int PARTICLE_ORIGIN_X;
	// 初始X坐标位置随机范围
	public static int PARTICLE_ORIGN_X_RAND;

	int mColor;
	SinWave mLightWave;
	SinWave mDarkWave;
	Paint mPaint;

	Bitmap mLogo;
	Bitmap mLogoDim;
	private int mLogoTop;
	private int mLogoLeft;
	private int mLogeAreaHeight;

	String fps = "FPS:N/A";
	boolean mflag = true;
	private boolean bDim = false;

	// 波形宽度
	private int mWaveWidth;

	private DisplayMetrics mDisplayMetrics;
	private Display mDisplay;
	private WindowManager mWindowManager;

	public ParticleView(Context context) {
		super(context);
		initPara(context);
	}

	public ParticleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPara(context);
	}

	/**
	 * 初始化默认数据
	 */
	private void intialize() {
		getHolder().addCallback(this);
		ps = new ParticleSet();

		// A new thread object is needed on each start() because a Java Thread cannot be started
		// twice; the previous one is only told to stop through its flag.
		dt = new DrawThread(this, getHolder());

		// The light wave starts with a 300 phase offset and a pulsing alpha; the dark wave starts
		// at phase 0 and keeps its paint alpha.
		mLightWave = new SinWave(0x1FEFEF8F, mWaveWidth, AnimParameter.mALight, AnimParameter.mWLight, 300.f, true);
		mDarkWave = new SinWave(0x1F1F8F2F, mWaveWidth, AnimParameter.mADark, AnimParameter.mWDark, 0.f, false);
	}

	/**
	 * 初始化动画内的默认参数
	 * 
	 * @param context
	 */
	private void initPara(Context context) {

		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = mWindowManager.getDefaultDisplay();
		mDisplayMetrics = new DisplayMetrics();
		// Real metrics include system decoration areas, so WIDTH is the full physical width in
		// pixels.
		mDisplay.getRealMetrics(mDisplayMetrics);

		WIDTH = mDisplayMetrics.widthPixels;
		CENTER_Y = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_center_top);
		PARTICLE_CIRCLE_R = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_circle_r);
		PARTICLE_ORIGIN_X = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_x);
		PARTICLE_ORIGN_X_RAND = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_rand);
		PARTICLE_ORIGIN_ACC_H_RAND = PARTICLE_ORIGIN_X;
		PARTICLE_ORIGIN_ACC_H = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_acc_v);
		PARTICLE_ORIGIN_ACC_V_RAND = PARTICLE_CIRCLE_R;

		mWaveWidth = 2;

		mLogo = BitmapFactory.decodeResource(getResources(), R.drawable.twatch_dm_png_ota_watch_normal);
		mLogoDim = BitmapFactory.decodeResource(getResources(), R.drawable.twatch_dm_png_ota_watch_dim);
		mLogoTop = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_logo_padding_top);

		// Centers the logo horizontally; for example, a width of 1080 and a 400-pixel logo give a
		// left of 340. The dim logo is drawn at this same offset.
		mLogoLeft = (mDisplayMetrics.widthPixels - mLogo.getWidth()) / 2;
		mLogeAreaHeight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_logo_area_height);

		mGradient = new LinearGradient(0, CENTER_Y, WIDTH, CENTER_Y, START_COLOR, END_COLOR, Shader.TileMode.CLAMP);

		mColor = context.getResources().getColor(R.color.ota_app_background);

		AnimParameter.init(context);

		// TRANSLUCENT, together with the per-frame CLEAR in doDraw, lets content behind the
		// surface show through between the drawn shapes.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mPaint = new Paint();
	}

	public void setDim(boolean bDim) {
		this.bDim = bDim;
	}

	public void doDraw(Canvas c) {
		System.currentTimeMillis();

		// After stop() the canvas passed in is left untouched.
		if (!mflag) {
			return;
		}

		mPaint.reset();

		// Clears every pixel to transparent, so nothing from the previous frame remains.
		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		ArrayList<Particle> particleSet = ps.particleSet;
		for (int i = 0; i < particleSet.size(); i++) {
			Particle p = particleSet.get(i);
			// Each particle's alpha modulates the shared gradient, so a particle's color comes
			// from its x position and its fade comes from its alpha.
			mPaint.setAlpha(p.alpha);
			mPaint.setShader(mGradient);
			int tempX = p.x;
			int tempY = p.y;
			int tempRadius = p.r;
			// p.x and p.y are the top-left of the bounding box, not the center; for example, x=10,
			// y=20, r=3 gives the oval from 10,20 to 16,26.
			RectF oval = new RectF(tempX, tempY, tempX + tempRadius * 2, tempY + tempRadius * 2);
			c.drawOval(oval, mPaint);
		}
		// The waves are drawn after the particles so they sit on top, and the logo comes last.
		mLightWave.draw(c);
		mDarkWave.draw(c);

		// Restores full opacity after the last particle's alpha so the logo is drawn opaque.
		mPaint.setAlpha(255);

		int top = 0;

		top = mLogoTop + (mLogeAreaHeight - mLogo.getHeight()) / 2;

		// In both branches the top is recomputed to center the bitmap vertically in the view; for
		// example, a view height of 1000 and a 300-pixel bitmap give a top of 350.
		if (bDim) {
			top = (getHeight() / 2 - mLogoDim.getHeight() / 2);
			c.drawBitmap(mLogoDim, mLogoLeft, top, mPaint);
		} else {
			top = (getHeight() / 2 - mLogo.getHeight() / 2);
			c.drawBitmap(mLogo, mLogoLeft, top, mPaint);
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the thread through its flag and drops the reference; start() builds a fresh
		// thread.
		if (dt != null) {
			dt.flag = false;
			dt = null;
		}
	}

	public void start() {
		float scale = 1;
		int i = (int) (CONST_WAIT_VALUE * scale);
		try {
			MAX_WAITI = i;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any running thread is signalled to stop before intialize() replaces dt, so the old
		// thread winds down while the new one starts.
		if (dt != null) {
			dt.flag = false;
		}
		intialize();
		// The thread was just created and has never run, so isAlive() is false here and it is
		// started.
		if (dt != null && !dt.isAlive()) {

			dt.start();
		}

		// Re-enables doDraw after a previous stop().
		mflag = true;
		mStarted = System.currentTimeMillis();
	}

	public void stop() {
		mflag = false;
		if (dt != null) {
			dt.flag = false;
		}
	}

}
