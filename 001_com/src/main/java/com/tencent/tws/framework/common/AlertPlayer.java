/*
 * Plays sound and vibration alerts chosen by an integer code, through one shared instance created
 * on first use. The instance keeps the context and a RingTonePlayer, and every call to playAlert
 * goes through them. Codes 1 to 4 start sounds, vibration or both. Code 5 stops both the player
 * and the vibration.
 */
package com.tencent.tws.framework.common;

import android.content.Context;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.util.NotifyUtil;
import com.tencent.tws.util.RingTonePlayer;

public final class AlertPlayer {

    private static AlertPlayer instance = null;

    private static Object lock = new Object();

    /**
     * Builds the instance lazily with double-checked locking on lock. Only the context given on
     * the first call is kept; later context arguments are ignored.
     */
    public static AlertPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AlertPlayer(context);
                }
            }
        }
        return instance;
    }

    private Context context;

    private RingTonePlayer player;

    /**
     * Any code outside 1 to 5 does nothing. Code 4 starts a looping sound and repeating vibration,
     * which keep going until a later call with code 5.
     */
    public final void playAlert(int nType) {
        switch(nType) {
            case 1: {//声音提醒
                player.play(R.raw.msg);
                break;
            }
            case 2: {//震动提醒
                NotifyUtil.vibrate(context,3000);
                break;
            }
            case 3: {//震动声音提醒
                player.play(R.raw.orion_modify);
                // Passes 6000 where case 2 passes 3000, so the combined alert asks for twice the
                // vibration length.
                NotifyUtil.vibrate(context,6000);
                break;
            }
            case 4: {//声音循环
                player.playLoop(R.raw.msg);
                NotifyUtil.vibrateRepeat(context);
                break;
            }
            case 5: {//关闭提醒
                player.stop();
                NotifyUtil.stopVibrate(context);
                break;
            }
            default:
                break;
        }
    }

    private AlertPlayer(Context context) {
        this.context = context;
        this.player = new RingTonePlayer(context);
    }

}
