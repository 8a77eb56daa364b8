/*
 * Runs the render loop for ParticleView on its own thread. Each pass rebuilds the particle set if
 * its size no longer matches AnimParameter.mParticleSize, then advances AnimParameter's width
 * sequence, moves both waves and steps every particle. It then draws on a locked surface canvas
 * and posts it. Simulated time advances by span (0.15) per frame regardless of real time; real
 * time is used only for the FPS string every 20 frames. The loop runs until flag is cleared.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.ArrayList;

//父类为Thread,处理绘图线程
public class DrawThread extends Thread {
	ParticleView pv;   //ParticleView引用,为了后面控制和反映到界面上
	SurfaceHolder surfaceHolder; //控制surface相关东西
	boolean flag;   //循环标志位

	//绘制的时间控制相关变量
	long start = System.nanoTime();
	int count = 0;
    double time = 0;
    double span = 0.15;
    
    /**
     * Seeds one particle per index below mParticleSize, all starting at simulated time 0.
     */
    public DrawThread(ParticleView pv, SurfaceHolder surfaceHolder) {
        this.pv = pv;
        this.surfaceHolder = surfaceHolder;
        flag = true;
        for(int i = 0; i < AnimParameter.mParticleSize; ++i)
        	pv.ps.add(i,time);
    }

    private void resetParticle(){
    	pv.ps.reset();
        for(int i = 0; i < AnimParameter.mParticleSize; ++i)
        	pv.ps.add(i,time);
    }
    
    @Override
    public void run() {
    	Canvas canvas = null;

    	// Android thread priority -1 is one step above the default of 0.
    	android.os.Process.setThreadPriority(-1);
        //不断循环绘制
        while (flag) {
       
        	// Catches a setter having changed mParticleSize; every particle is replaced, starting
        	// at the current simulated time.
        	if(pv.ps.size() != AnimParameter.mParticleSize){
        		resetParticle();
        	}
        	
        	
        	AnimParameter.changeParameger();
        	pv.mLightWave.move(AnimParameter.mALight, AnimParameter.mWLight,AnimParameter.mLightFrequence,AnimParameter.mLightStep);
        	pv.mDarkWave.move(AnimParameter.mADark, AnimParameter.mWDark,AnimParameter.mDarkFrequence,AnimParameter.mDarkStep);
    		calParticle();
    		//获取Canvas锁定
            try {
                // The finally block posts only a non-null canvas, so a locked canvas is released
                // even if drawing throws.
                canvas = surfaceHolder.lockCanvas(null);
                synchronized (surfaceHolder) {
                	//绘图代码
                	pv.doDraw(canvas);
                }
            } catch(Exception e) {
            	e.printStackTrace();
            } finally {
            	//释放锁
            	if (canvas != null) {
           			surfaceHolder.unlockCanvasAndPost(canvas);
           		}
            }

            //获取时间
            ++count;
            if (count == 20) {
                count = 0;
                long tempStamp = System.nanoTime();
                long span = tempStamp - start;
                start = tempStamp;
                // 20 frames over span nanoseconds, rounded to two decimals; e.g. 400,000,000 ns
                // gives 1e11 / 4e8 * 20 = 5000, rounded and divided by 100 to 50.0.
                double fps = Math.round(100000000000.0 / span * 20) / 100.0;
                pv.fps = "FPS:" + fps;
            }
            
            try{
            	if(AnimParameter.mDrawTimeSpan != 0)
            		Thread.sleep(AnimParameter.mDrawTimeSpan);
            }catch(Exception e){
            	e.printStackTrace();
            }

        }
    }
    
    
    /**
     * 计算粒子的移动
     */
    private void calParticle(){
    	ArrayList<Particle> tempSet = pv.ps.particleSet;
    	int count = tempSet.size();
    	for(int i = 0; i < count; ++i){
    		// Removal shrinks the list during the loop, so the index is checked against the live
    		// size and count is refreshed after each removal.
    		if(i < tempSet.size()){
	    		Particle particle = tempSet.get(i);
	    		if(particle == null)
	    			continue;
	    		
	    		double timeSpan = time - particle.startTime;
	    		
	    		int tempx = particle.startX;
	    		int tempy = 0;
	    		
	    		if(particle.sleep == false && AnimParameter.mParticleMax > particle.vertical_v-AnimParameter.mParticleAccV * (span+timeSpan)){
	    			particle.sleep = true;
	    			particle.line = (int)(AnimParameter.mParticleAccV * timeSpan * timeSpan - particle.vertical_v * timeSpan);
	    			particle.lineTime = timeSpan;
	    		}
	    		
	    		if(particle.sleep)
	    		{
	    			tempy = (int) (particle.startY + particle.line - ((timeSpan-particle.lineTime)*AnimParameter.mParticleMax));
	    		}
	    		else
	    			tempy = (int) (particle.startY + AnimParameter.mParticleAccV * timeSpan * timeSpan - particle.vertical_v * timeSpan);

	    		if(particle.alpha - AnimParameter.mParticleAlphaSpeed < 0){
					tempSet.remove(particle);
					pv.ps.add(particle.index,time);
					count = tempSet.size();
				}
				
	    		particle.x = tempx;
	    		particle.y = tempy;
	    		particle.alpha -= AnimParameter.mParticleAlphaSpeed;
	    		
	    		if(particle.alpha < 0)
	    			particle.alpha = 0;
    		}
    	}
    		
    	// Advances simulated time by 0.15 per frame, which is the t used for every particle's
    	// motion.
    	time += span;
    }
}
