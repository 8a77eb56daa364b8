/*
 * Holds the shared static tuning values for the OTA wave and particle animation. init reads pixel
 * sizes from resources and sets the derived values. It has to run before RenderThread and
 * ParticleList read them, because until then particleCount is 0 and no particles are spawned. The
 * render thread reads these fields as plain statics without locking.
 */
package com.tencent.tws.phoneside.ota.anim;

import android.content.Context;

import com.tencent.tws.devicemanager.R;

public final class AnimConfig {
    private static float waveWidthLight;
    private static float waveWidthDark;

    public static float waveAmplitudeLight;
    public static float waveAmplitudeDark;

    private static float waveDeltaLight;
    private static float waveDeltaDark;

    public static float waveFrequencyLight;
    public static float waveFrequencyDark;

    public static float lightScaleA = 1.0f;
    public static float lightScaleB = 0.6f;

    public static float darkScaleA = 1.0f;
    public static float darkScaleB = 0.4f;

    public static float waveDecay;

    public static int frameDelay = 0;

    private static boolean ready = false; // 标示是否可以修改Config
    private static int particleLimit = 50;

    public static float particleBaseX;
    public static float originYJitter;
    public static float particleJitterX;
    public static float fadeStep;
    public static float hitThreshold;
    public static float gravity;
    public static float particleCount;

    public static void init(Context context) {

        lightScaleA = 2f; // 光 波顶的弯曲程度
        lightScaleB = 0.4f; // 光 波底的弯曲程度
        darkScaleA = 2f; // 背 波顶的弯曲程度
        darkScaleB = 0.2f; // 背 波底的弯曲程度
        // Pixel sizes come from resources, so the derived values below follow the screen's
        // density.
        waveAmplitudeLight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_light); // 光
                                                                                                              // 波宽度
        waveAmplitudeDark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_a_dark); // 背 波宽度
        waveWidthLight = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_light);
        waveWidthDark = context.getResources().getDimensionPixelOffset(R.dimen.ota_app_wave_w_dark);
        // Frequency is one twentieth of the wave width, so a 300 px width gives 15.
        waveFrequencyLight = waveWidthLight / 20; // 光波上下震动强度
        waveFrequencyDark = waveWidthDark / 20; // 背波上下震动强度，
        waveDecay = 2; // 波衰减幅度

        // The delta spreads the gap between width/20 and width/30 over 50 steps, which is
        // width/3000: 300 px gives (15 - 10) / 50 = 0.1.
        waveDeltaLight = (waveWidthLight / 20 - waveWidthLight / 30) / 50;
        waveDeltaDark = (waveWidthDark / 20 - waveWidthDark / 30) / 50;

        // Sleep in milliseconds that RenderThread takes after each frame; a value of 0 skips the
        // sleep.
        frameDelay = 4; // 每帧之间的延迟

        // getDimensionPixelOffset returns an int, so the division by 6 truncates: 125 px gives 20,
        // and hitThreshold below becomes 10.
        particleBaseX = context.getResources().getDimensionPixelOffset(
                R.dimen.ota_app_particle_origin_x) / 6;

        gravity = 1.4f;
        fadeStep = 8;

        particleCount = 4;

        hitThreshold = particleBaseX / 2;

        originYJitter = 10;

        particleJitterX = 10;

    }

    public static synchronized void updateWaves() {
        float deltaLight = waveDeltaLight;
        float deltaDark = waveDeltaDark;
    }

}
