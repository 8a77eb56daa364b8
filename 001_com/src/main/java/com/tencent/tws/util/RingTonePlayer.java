/*
 * Owns at most one MediaPlayer. play and playLoop first stop and release any current player, then
 * create and start a new one for the raw resource. Every access to the player holds the instance
 * lock, including the completion callback that frees a one-shot player when it finishes.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.media.MediaPlayer;

import qrom.component.log.QRomLog;

/**
 * Plays one raw sound resource at a time, once or looping, until stop().
 */
public class RingTonePlayer {

    private static final String TAG = "RingTonePlayer";

    private Context mContext;
    /**
     * Null while nothing is playing. start sets it; stop or the completion of a one-shot sound
     * clears it.
     */
    private MediaPlayer mPlayer;

    public RingTonePlayer(Context context) {
        mContext = context;
    }

    public synchronized void play(int resId) {
        start(resId, false);
    }

    public synchronized void playLoop(int resId) {
        start(resId, true);
    }

    public synchronized void stop() {
        if (mPlayer != null) {
            try {
                // stop can throw IllegalStateException in some player states. The exception is
                // logged so that release still runs.
                mPlayer.stop();
            } catch (IllegalStateException e) {
                QRomLog.e(TAG, "stop: " + e.getMessage());
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void start(int resId, boolean loop) {
        // A new sound replaces the one playing.
        stop();
        // MediaPlayer.create also prepares the player; on failure it returns null, and mPlayer
        // then stays null.
        mPlayer = MediaPlayer.create(mContext, resId);
        if (mPlayer == null) {
            QRomLog.e(TAG, "can not play resource " + resId);
            return;
        }
        mPlayer.setLooping(loop);
        // A looping sound never completes, so only stop() frees it.
        if (!loop) {
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (RingTonePlayer.this) {
                        // The check skips a player that was already stopped or replaced, since
                        // stop() has released it and mPlayer now holds another player or null.
                        if (mPlayer == mp) {
                            mp.release();
                            mPlayer = null;
                        }
                    }
                }
            });
        }
        mPlayer.start();
    }
}
