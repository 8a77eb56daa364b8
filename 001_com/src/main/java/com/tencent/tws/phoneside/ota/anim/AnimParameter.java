/*
 * Holds the static wave and particle settings that the draw thread reads on every frame. Each
 * public setter reloads the wave values from dimension resources and sets frequencies, steps,
 * particle count, speed and spread, which changes how the animation looks. startChange arms a
 * 50-step sequence in which changeParameger shrinks both widths from one twentieth toward one
 * thirtieth of the values init read. Every setter clears mState, which stops that sequence.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.content.Context;

import com.tencent.tws.devicemanager.R;

public class AnimParameter {
	/**
	 * Passed as the first argument of the two wave move calls in the draw loop.
	 */
	public static float mALight,mADark;
	/**
	 * Passed as the second argument of the two wave move calls; changeParameger adjusts these
	 * while mState is true.
	 */
	public static float mWLight,mWDark;
	/**
	 * Raw resource values stored only by init; changeParameger derives its upper bound (one
	 * twentieth) and lower bound (one thirtieth) from them.
	 */
	private static float mOriginWLight,mOriginWDark;
	/**
	 * Per-step decrement: the gap between one twentieth and one thirtieth divided by 50, e.g. an
	 * origin of 600 gives (30 - 20) / 50 = 0.2.
	 */
	private static float mTargetWLight,mTargetWDark;
	public static float mLightFrequence = 1.0f,mLightStep = 0.6f;
	public static float mDarkFrequence = 1.0f,mDarkStep = 0.4f;
	/**
	 * Milliseconds the draw thread sleeps after each frame; 0 skips the sleep.
	 */
	public static int mDrawTimeSpan = 0;
	
	/* 粒子相关的参数 */
	public static float mParticleMax;
	public static float mParticleSize;
	public static float mParticleRandY;
	public static float mParticleAccV;
	public static float mParticleAlphaSpeed;
	public static float mParticleSpeedV;
	public static float mParticleRandSpeedV;
	public static float mWRangeScale;
	public static float mARangeScale;
	
	/**
	 * Set to true only by downloading and never cleared in this class.
	 */
	public static boolean mChanged = false;
	/**
	 * While true, changeParameger steps the widths; set by startChange and cleared by every
	 * setter.
	 */
	public static boolean mState = false;
	private static final int MAX_STEP = 50;
	/**
	 * Steps left in the current width sequence; startChange resets it to 50.
	 */
	private static int step = MAX_STEP;
	
	/**
	 * Only init stores the origin widths and per-step targets, so changeParameger has valid bounds
	 * only after init has run. It starts both widths at one twentieth, the top of the stepping
	 * range.
	 */
	public static void init(Context context){
		mLightFrequence = 2.0f;mLightStep = 0.4f;
		mDarkFrequence = 2.0f;	mDarkStep = 0.2f;
		
		mALight =  context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_light);
		mADark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_dark);
		mOriginWLight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_light);
		mWLight = mOriginWLight/20f;
		mOriginWDark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_dark);
		mWDark = mOriginWDark/20f;
		
		mARangeScale = 2;
		mWRangeScale = 0.5f;
		
		mTargetWLight = (mOriginWLight/20f-mOriginWLight/30f)/MAX_STEP;
		mTargetWDark = (mOriginWDark/20f-mOriginWDark/30f)/MAX_STEP;
		
		mDrawTimeSpan = 4;
		
		
		// The resource value is an int, so this is integer division, e.g. 100 / 6 gives 16.
		mParticleSpeedV = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_x)/6;
		mParticleAccV = 1.4f;
		mParticleAlphaSpeed = 8f;
		mParticleSize = 4;
		mParticleMax = mParticleSpeedV/2;
		mParticleRandY = 10;
		mParticleRandSpeedV = 10;
	}
	
	public static void checkUpdate(Context context){
		mState = false;
		init(context);
	}
	
	/**
	 * Delegates to needDownload, which clears mState again.
	 */
	public static void needcheckUpdate(Context context){
		mState = false;
		needDownload(context);
	}
	
	/**
	 * Starts the widths at one thirtieth of the resource values and uses 2 particles, half the
	 * count set by init.
	 */
	public static void needDownload(Context context){
		mState = false;
		mLightFrequence = 2.0f;mLightStep = 0.4f;
		mDarkFrequence = 2.0f;mDarkStep = 0.2f;
		
		mALight =  context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_light);
		mADark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_dark);
		mWLight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_light)/30f;
		mWDark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_dark)/30f;
		mARangeScale = 2;
		mWRangeScale = 0.5f;
		
		mDrawTimeSpan = 4;
		mParticleSpeedV = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_x)/7;
		mParticleAccV = 1.4f;
		mParticleAlphaSpeed = 8f;
		mParticleSize = 2;
		mParticleMax = mParticleSpeedV/2;
		mParticleRandY = 10;
		mParticleRandSpeedV = 10;
	}
	
	/**
	 * Uses 6 particles with a 300-pixel vertical spread, a dark value scaled by 1.1 and no sleep
	 * between frames.
	 */
	public static void downloading(Context context){
		mState = false;
		
		mLightFrequence = 1.5f;mLightStep = 0.6f;
		mDarkFrequence = 2f;mDarkStep = 0.4f;
		
		mALight =  context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_light);
		mADark = (float) (context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_dark)*1.1);
		mWLight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_light);
		mWLight = mWLight/15f;
		mWDark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_dark);
		mWDark = mWDark/18f;
		mARangeScale = 5;
		mWRangeScale = 0.5f;
		
		mDrawTimeSpan = 0;
		mParticleSpeedV = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_particle_origin_x)/3;
		mParticleAccV = 2.5f;
		mParticleAlphaSpeed = 3f;
		mParticleSize = 6;
		mParticleMax = mParticleSpeedV;
		mParticleRandY = 300;
		mParticleRandSpeedV = mParticleSpeedV*1.5f;
		mChanged = true;
	}
	
	/**
	 * Delegates to needDownload, so its settings are the same.
	 */
	public static void downlaoded(Context context){
		needDownload(context);
	}
	
	/**
	 * Runs once per frame. Because of short-circuit evaluation, step is decremented only while
	 * mState is true, so the sequence lasts 50 calls after startChange. Each step lowers a width
	 * by its target; a width outside [origin/30, origin/20] snaps to origin/30. For example, an
	 * origin of 600 goes from 30 through 29.8 and on down to about 20.
	 */
	public static synchronized void changeParameger(){
		float wLight = mTargetWLight;
		float wDark = mTargetWDark;
		if(mState == true && step-- > 0){
			if(mWLight > mOriginWLight/20f || mWLight < mOriginWLight/30f)
				mWLight = mOriginWLight/30f;
			else
				mWLight -= wLight;
			if(mWDark > mOriginWDark/20f || mWDark < mOriginWDark/30f)
				mWDark = mOriginWDark/30f;
			else
				mWDark -= wDark;
		}
	}
	
	/**
	 * Restarts the width sequence; the setters stop it by clearing mState.
	 */
	public static void startChange(){
		step = MAX_STEP;
		mState = true;
	}
}
