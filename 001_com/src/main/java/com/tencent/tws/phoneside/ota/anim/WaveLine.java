/*
 * Computes and draws one animated sine-wave stroke across the screen width. update fills points
 * with one y value per pixel column around ParticleView.waveCenterTop. It advances a tick counter
 * that moves up and down and shifts the wave sideways, and a phase that moves up and down and
 * shrinks and regrows the wave's height. draw then turns those points into a Path stroked with
 * ParticleView.gradient, and can pulse the alpha. update must run before draw, or every point is
 * still the int array default of 0.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class WaveLine {
    private int[] points;
    private Paint paint;
    private Path path;
    private float amplitude;
    private float frequency;
    private float phaseOffset;
    private int tick;
    private int strokeWidth;
    private int alphaBase = 51;
    private boolean fade;
    private int alphaCounter = 0; 
    private int lastX;
    private int lastY;
    private float phase = 0f; 
    private boolean phaseUp = true;
    
    private boolean tickUp = true;
    
    public WaveLine(int index, int strokeWidth, float amplitude, float frequency, float phaseOffset, boolean fade) {
        this.strokeWidth = strokeWidth;
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.phaseOffset = phaseOffset;
        // Holds one y value per pixel column, sized from ParticleView.screenWidth when the object
        // is built.
        this.points = new int[ParticleView.screenWidth];
        this.fade = fade;
        
        path = new Path();
        paint = new Paint();
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
    }
    
    public final void update(float amplitude, float frequency, float n, float m) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        // A zero divisor is replaced by 1 so that tick / n below stays finite.
        if ((n == 0f)) {
            n = 1f;
        }
        
        if (tickUp) {
            tick++;
        } else {
            tick--;
        }
        // tick climbs to screenWidth*1000 and then walks back down to 0, so the sideways shift
        // sweeps back and forth instead of growing without bound.
        if (tick >= (ParticleView.screenWidth*1000)) {
            tickUp = false;
        } else if (tick <= 0) {
            tickUp = true;
        }
        
        // The height for this frame is taken before phase moves. phase goes between about 0 and
        // amplitude / AnimConfig.waveDecay in steps of 0.1, so the wave height swings between full
        // amplitude and that much less.
        float tmpAmplitude = this.amplitude - phase; 
        
        if (phaseUp) {
            phase += 0.1f;
        } else {
            phase -= 0.1f;
        }
        
        if (phase >= this.amplitude / AnimConfig.waveDecay) {
            phaseUp = false;
        } else if (phase <= 0) {
            phaseUp = true;
        }
        
        // Worked case: with curX = 90, frequency 1, tick 0 and phaseOffset 0, the angle is 90 * PI
        // / 180 = PI/2. sin gives 1, so the point lands tmpAmplitude pixels from waveCenterTop.
        for (int curX = 1; curX < ParticleView.screenWidth + 1; curX++) {
            points[curX - 1] = 
                    ParticleView.waveCenterTop + 
                    (int) (tmpAmplitude * Math.sin(((curX * frequency) * Math.PI / 180) + (tick / n) * m
                                    + phaseOffset));
        }
    }
    
    final void draw(Canvas canvas) {
        lastX = 0;
        lastY = 0;
        
        if (fade) {
            // With alphaBase 51 the alpha steps down 51, 50, ... 35 over 17 frames. The counter
            // then reaches 51 / 3 = 17, resets to 0, and the cycle starts again.
            paint.setAlpha(alphaBase - (alphaCounter++));
            if (alphaCounter >= (alphaBase / 3)) {
                alphaCounter = 0;
            }
        }

        path.reset();
        // Each column adds a short diagonal from one pixel left and up of the previous point to
        // one pixel right and down of the current one, so the segments overlap. The loop reads
        // points[0] through points[length - 2].
        for (int curX = lastX + 1; curX < points.length; curX++) {
            paint.setShader(ParticleView.gradient);
            
            int curY = points[curX - 1];
            if (curX == lastX + 1) {
                path.moveTo(lastX - 1, curY);
                path.lineTo(curX + 1, curY + 1);
            } else {
                path.lineTo(lastX - 1, lastY - 1);
                path.lineTo(curX + 1, curY + 1);
            }
            
            lastX = curX;

            lastY = curY;
        }
        // Closing the path adds a segment from the last point back to the first moveTo point at
        // the left edge.
        path.close();
        
        canvas.drawPath(path, paint);
    }
}
