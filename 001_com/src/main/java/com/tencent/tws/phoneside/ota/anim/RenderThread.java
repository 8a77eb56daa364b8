/*
 * Runs the OTA particle animation loop on its own thread. Each pass keeps the particle list at
 * AnimConfig.particleCount, updates both waves, and moves and fades every particle on the shared
 * phase clock. It then draws one frame through the SurfaceHolder, refreshes the FPS text every 20
 * frames and sleeps for frameDelay milliseconds. AnimConfig.init must have run before
 * construction, because the constructor spawns particleCount particles. The loop stops once
 * running is set to false.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.graphics.Canvas;
import android.os.Process;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public final class RenderThread extends Thread {

    /**
     * Checked at the top of each pass, so clearing it ends run after the current frame.
     */
    boolean running;

    private double phaseStep = 0.15;
    private double phase = 0;

    private ParticleView view;
    private SurfaceHolder holder;

    public RenderThread(final ParticleView view, final SurfaceHolder holder) {

        this.view = view;
        this.holder = holder;
        running = true;
        int i = 0;
        while (i < AnimConfig.particleCount) {
            view.particles.spawnParticle(i, phase);
            i++;
        }
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        Canvas c = null;
        while (running) {

            // Rebuilds the whole list whenever its size differs from particleCount.
            if (view.particles.particles.size() != AnimConfig.particleCount) {
                view.particles.particles.clear();
                for (int i = 0; i < AnimConfig.particleCount; i++) {
                    view.particles.spawnParticle(i, phase);
                }

            }

            AnimConfig.updateWaves();
            view.waveLight.update(AnimConfig.waveAmplitudeLight, AnimConfig.waveFrequencyLight,
                    AnimConfig.lightScaleA, AnimConfig.lightScaleB);
            view.waveDark.update(AnimConfig.waveAmplitudeDark, AnimConfig.waveFrequencyDark,
                    AnimConfig.darkScaleA, AnimConfig.darkScaleB);

            ArrayList<Particle> particles2 = view.particles.particles;
            int size = particles2.size();
            for (int i = 0; i < size; i++) {

                // Particle 的update方法需要上述二者的数值
                if (i >= particles2.size()) {
                    continue;
                }
                Particle particle = particles2.get(i);

                if (particle == null) {
                    continue;
                }

                // dt is the time since spawn in phase units; phase grows by 0.15 per frame, so 10
                // frames give dt 1.5.
                double dt = phase - particle.startTime;

                int x = particle.startX;
                // With gravity 1.4, threshold 5 and velocity 15, the switch happens once 1.4 *
                // (0.15 + dt) exceeds 10, that is when dt passes about 6.99. launchOffset records
                // the curve's offset at that moment, so the linear path starts where the curve
                // ended.
                if (!particle.falling && AnimConfig.hitThreshold > particle.velocity
                        - AnimConfig.gravity * (phaseStep + dt)) {
                    particle.falling = true;
                    particle.launchOffset = (int) (AnimConfig.gravity * dt * dt - particle.velocity
                            * dt);
                    particle.launchTime = dt;
                }

                // Before the switch, y follows startY + gravity * dt² - velocity * dt; after it, y
                // moves by hitThreshold per unit of phase toward smaller values.
                int y = particle.falling ? (int) (particle.startY + particle.launchOffset - (dt - particle.launchTime)
                        * AnimConfig.hitThreshold) : (int) (particle.startY + AnimConfig.gravity * dt
                        * dt - dt * particle.velocity);

                // A particle whose alpha would drop below zero is replaced by a new one with the
                // same index at the current phase; with fadeStep 8, a start alpha of 255 reaches 7
                // after 31 frames and is replaced on the next.
                if (particle.alpha - AnimConfig.fadeStep < 0) {
                    particles2.remove(particle);
                    view.particles.spawnParticle(particle.index, phase);
                    size = particles2.size();
                }

                particle.x = x;
                particle.y = y;
                particle.alpha = (int) (particle.alpha - AnimConfig.fadeStep);
                if (particle.alpha < 0) {
                    particle.alpha = 0;
                }

            }

            phase += phaseStep;

            try {
                // lockCanvas can return null, so unlockCanvasAndPost runs only for a locked
                // canvas, and an exception while drawing skips the frame without stopping the
                // loop.
                c = holder.lockCanvas(null);
                synchronized (holder) {
                    view.drawFrame(c);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            // calculate fps
            frameCounter++;
            if (frameCounter == 20) {

                frameCounter = 0;

                long time = System.nanoTime();
                long elapsedTime = time - lastFrameTime;
                lastFrameTime = time;

                // 20 frames over elapsedTime nanoseconds is 2e10 / elapsedTime fps; the extra
                // factor of 100 and the division after rounding keep two decimals, so 0.5 s gives
                // 4000 / 100 = 40.0.
                double fps = 100000000000.0 / elapsedTime * 20;

                fps = Math.round(fps) / 100.0;
                view.fpsText = "FPS:" + fps;
            }

            try {
                if (AnimConfig.frameDelay != 0) {
                    Thread.sleep(AnimConfig.frameDelay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    long lastFrameTime = System.nanoTime();
    int frameCounter = 0;

}
