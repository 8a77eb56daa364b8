/*
 * Advances a Playable on a timer through a handler message loop. play schedules one delayed
 * message, and handleMessage calls playNext and schedules the next one. The loop runs until pause
 * or stop removes the pending message. An AtomicBoolean keeps repeated play calls from starting
 * parallel chains, and a total of zero or one never loops.
 */
package com.tencent.tws.phoneside.market.views.banner;

import android.os.Handler;
import android.os.Message;

import com.tencent.tws.handler.UIHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AutoPlayer implements Handler.Callback{
    
    private UIHandler<Handler.Callback> mHandler;
    private static final int MESSAGE_START_FRAME = 1;
    private Playable mPlayable;
    private AtomicBoolean mIsPlaying;
    private int mTimeInterval = 3 * 1000;
    private int mTotal;
    
    public static interface Playable {
        public void playNext();
        public int getTotal();
        public int getCurrent();
    }
    
    public AutoPlayer(Playable playable) {
        this.mPlayable = playable;
        mIsPlaying = new AtomicBoolean(false);
        mHandler = new UIHandler<Handler.Callback>(this);
    }
    
    public void play() {
        mTotal = mPlayable.getTotal();
        // Zero or one item also cancels a running loop, e.g. when the data shrinks to a single
        // banner.
        if (mTotal <= 1) {
            mIsPlaying.set(false);
            mHandler.removeMessages(MESSAGE_START_FRAME);
            return;
        }
        // Only the false-to-true transition schedules, so resume while already playing keeps the
        // current timing.
        if(mIsPlaying.compareAndSet(false, true)){
            mHandler.removeMessages(MESSAGE_START_FRAME);
            startWithDelay(mTimeInterval);
        }
    }
    
    public void stop(){
        mIsPlaying.set(false);
        mHandler.removeMessages(MESSAGE_START_FRAME);
    }

    public AutoPlayer setTimeInterval(int timeInterval) {
        this.mTimeInterval = timeInterval;
        return this;
    }

    public void pause() {
        mIsPlaying.set(false);
        mHandler.removeMessages(MESSAGE_START_FRAME);
    }

    public void resume() {
        play();
    }
    
    private void startWithDelay(int ms) {
        mHandler.sendEmptyMessageDelayed(MESSAGE_START_FRAME, ms);
    }
    
    private void playNext(){
        mPlayable.playNext();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case MESSAGE_START_FRAME:
            playNext();
            // The interval is read anew each frame, so setTimeInterval takes effect from the next
            // scheduled frame.
            startWithDelay(mTimeInterval);
            break;
        }
        return false;
    }
}
