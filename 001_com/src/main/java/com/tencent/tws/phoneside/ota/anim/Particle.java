package com.tencent.tws.phoneside.ota.anim;

/**
 * Mutable state advanced by RenderThread or DrawThread. x and y are the top-left corner of the
 * drawn oval.
 */
public final class Particle {

    double startTime;
    int index;
    int radius;
    int x;
    int y;
    int startX;
    int startY;
    int alpha = 0xff;
    double velocity;

    boolean falling;
    double launchTime;
    int launchOffset;

    // The same state under the names that DrawThread and ParticleView use: r is the radius,
    // vertical_v the rising speed, and sleep, line and lineTime are DrawThread's falling,
    // launchOffset and launchTime.
    int r;
    double vertical_v;
    boolean sleep;
    int line;
    double lineTime;

    public Particle(
            final int color, final int radius, final double a1, final double aRand, final int startX,
            final int startY, final double startTime, final int index) {

        this.radius = radius;
        this.r = radius;
        this.velocity = a1;
        this.vertical_v = a1;
        this.startX = startX;
        this.startY = startY;
        this.x = startX;
        this.y = startY;
        // The starting alpha is 155 to 255, so fading by 8 per frame takes at most 32 frames.
        this.alpha = (int) (0xff - 100 * Math.random());
        this.startTime = startTime;
        this.index = index;
        falling = false;
    }
}
