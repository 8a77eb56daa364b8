/*
 * Holds the list of particles that the draw thread steps and ParticleView reads, and builds each
 * new particle from AnimParameter and ParticleView values. add splits ParticleView.WIDTH into
 * mParticleSize equal columns and places a particle at a random x inside the column of its index.
 * The particle gets a random height up to mParticleRandY above CENTER_Y and a vertical speed
 * between mParticleSpeedV and mParticleSpeedV + mParticleRandSpeedV.
 */
package com.tencent.tws.phoneside.ota.anim;

import java.util.ArrayList;

//粒子群
public class ParticleSet
{
	ArrayList<Particle> particleSet = new ArrayList<Particle>();
	
	public void reset(){
		particleSet.clear();
	}
	
	public int size(){
		return particleSet.size();
	}
	
	public void add(int index,double startTime)
	{
		// E.g. WIDTH 600 with 4 particles gives 150-wide columns, so index 2 lands at an x in
		// [300, 450).
		int posx = (int)(ParticleView.WIDTH / AnimParameter.mParticleSize * index);
		int width = (int)(ParticleView.WIDTH / AnimParameter.mParticleSize);
		int tempColor = getColor(index);
		int tempR = ParticleView.PARTICLE_CIRCLE_R;
		double tempv_v = AnimParameter.mParticleSpeedV  + AnimParameter.mParticleRandSpeedV *Math.random();
		double tempv_h = ParticleView.PARTICLE_ORIGIN_ACC_H * -1 + ParticleView.PARTICLE_ORIGIN_ACC_H_RAND * Math.random();
		int baseX = (int)(ParticleView.PARTICLE_ORIGIN_X + ParticleView.PARTICLE_ORIGN_X_RAND * Math.random());
		int tempX = (int)(posx + width * Math.random());
		int tempY = (int) ((ParticleView.CENTER_Y-AnimParameter.mParticleRandY*Math.random()));
		
		Particle particle = new Particle(tempColor, tempR,tempv_v, tempv_h, tempX, tempY,startTime,index);
		particleSet.add(particle);
	}
	
	/**
	 * Even indexes get one color and odd indexes the other, so neighbouring columns alternate.
	 */
	public int getColor(int i)
	{
		int color = 0xff00ff00;
		switch(i%2)
		{
		case 0: color = 0xff00ff00;break;
		case 2: color = 0xff00ff00;break;
		case 1: color = 0xff0000ff;break;
		}
		return color;
	}
}
