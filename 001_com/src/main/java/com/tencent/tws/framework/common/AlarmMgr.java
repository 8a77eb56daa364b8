/*
 * Maps an alarm type code to sound and vibration through a lazily created singleton that wraps
 * RingTonePlayer and NotifyUtil. Type 4 starts a looping ringtone and repeating vibration, and
 * type 5 is the code that stops both. Codes outside 1 to 5 do nothing.
 */
package com.tencent.tws.framework.common;

import android.content.Context;

import com.tencent.tws.R;
import com.tencent.tws.util.NotifyUtil;
import com.tencent.tws.util.RingTonePlayer;

public class AlarmMgr {
    public final static int ALARM_TYPE_RINGTONE = 1;
    public final static int ALARM_TYPE_VIBRATE = 2;
    public final static int ALARM_TYPE_RING_VIBRATE = 3;
    public final static int ALARM_TYPE_FIND_MY_WATCH = 4;
    public final static int ALARM_TYPE_STOP_ALARAM = 5;

    private Context mContext;
    private RingTonePlayer mRingTonePlayer;

    private static AlarmMgr g_instance = null;

    private static Object g_lock = new Object();

    /**
     * Double-checked creation under g_lock. Only the Context from the first call is kept, and
     * later callers' contexts are ignored.
     */
    public static AlarmMgr GetInstance(Context context) {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new AlarmMgr(context);
                }
            }
        }
        return g_instance;
    }

    private AlarmMgr(Context context) {
        this.mContext = context;
        this.mRingTonePlayer = new RingTonePlayer(context);
    }

    public void alarm(int alarmType) {
        switch (alarmType) {
            case ALARM_TYPE_RINGTONE:
                //设置响铃
                mRingTonePlayer.play(R.raw.msg);
                break;
            case ALARM_TYPE_VIBRATE:
                //设置震动
                NotifyUtil.vibrate(mContext, 3000);
                break;
            case ALARM_TYPE_RING_VIBRATE:
                // Uses a different sound than plain ringtone and passes twice the vibrate length
                // of type 2 (6000 against 3000).
                mRingTonePlayer.play(R.raw.orion_modify);
                NotifyUtil.vibrate(mContext, 6000);
                break;
            case ALARM_TYPE_FIND_MY_WATCH:
                mRingTonePlayer.playLoop(R.raw.msg);
                NotifyUtil.vibrateRepeat(mContext);
                break;
            // Stops sound and vibration together, whichever type started them.
            case ALARM_TYPE_STOP_ALARAM:
                mRingTonePlayer.stop();
                NotifyUtil.stopVibrate(mContext);
                break;
            default:
                break;
        }
    }
}
