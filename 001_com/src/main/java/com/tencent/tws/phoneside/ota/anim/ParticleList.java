/*
 * Owns the list of particles that RenderThread advances and replaces, and builds each new particle
 * from AnimConfig and ParticleView values.
 */
package com.tencent.tws.phoneside.ota.anim;

import java.util.ArrayList;

public final class ParticleList {
	
	ArrayList<Particle> particles;
	public ParticleList() {
		particles = new ArrayList<Particle>();
	}
	
	public final void spawnParticle(final int index, final double startTime){
		
		// The screen is split into particleCount equal slots, and x is random within the slot for
		// index; with width 800 and 4 particles, slot 2 covers 400 to 600. Speed is particleBaseX
		// plus up to particleJitterX.
		int xStart = (int) (ParticleView.screenWidth / AnimConfig.particleCount * index);
		int xRange = (int) (ParticleView.screenWidth / AnimConfig.particleCount);
		
		int color = 0xff00ff00;
		switch (index % 2) {
		case 0:
			color = 0xff00ff00;
			break;
		case 1:
			color = 0xff0000ff;
			break;
		case 2:
			color = 0xff00ff00;
			break;
		default:
			break;
		}
		
		int radius = ParticleView.circleRadius;
		double a1 = AnimConfig.particleBaseX + AnimConfig.particleJitterX * Math.random();
		double aRand = ParticleView.originAccV * -1 + ParticleView.particleStartX * Math.random();
		double x = ParticleView.originX + ParticleView.originRand * Math.random();
		x = xStart + xRange * Math.random();
		double y = ParticleView.waveCenterTop - AnimConfig.originYJitter * Math.random();
		Particle particle = new Particle(color, radius, a1, aRand,
				(int) x, (int) y, startTime, index);
		particles.add(particle);
		
		}
}
