/*
 * Handles a power-value command from a connected device: the payload is decoded, the value is
 * broadcast to the app as an intent, and it is cached in a static field that getPowerValue reads.
 * The lock shared by both methods keeps readers from seeing a torn update.
 */
package com.tencent.tws.phoneside.business;

import android.content.Intent;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PowerValueData;

public class PowerValueHandler implements ICommandHandler{

    private static Object lock = new Object();

    /**
     * Holds the last received value and starts at 0 until the first command arrives.
     */
    private static Integer powerValue = 0;

    public static int getPowerValue() {
        synchronized (lock) {
            return powerValue;
        }
    }

    @Override
    public boolean doCommand(TwsMsg msg, Device dev) {
        try{
            PowerValueData mPowerData = new PowerValueData();
            // Decoding starts at the content offset inside the raw message bytes, so any header
            // before that offset is skipped.
            mPowerData.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
            synchronized (lock) {
                int power = mPowerData.getIntPowerValue();
                Intent PowerValueIntent = new Intent("Action.Tws.WatchPowerChangedListenerHandler");
                PowerValueIntent.putExtra("POWER", power);
                // The broadcast is sent before the cache is updated, but both happen under the
                // lock, so getPowerValue blocks until both are done.
                GlobalObj.g_appContext.sendBroadcast(PowerValueIntent);
                powerValue = power;
            }
            
        }catch(Exception e){
            Log.e("SmsSendReqHandler","Error:" + e);
        }
        
        // The command reports as handled even when decoding failed.
        return true;
    }
}
