/*
 * Turns the system's result broadcasts for an outgoing SMS into user feedback: the sent
 * broadcast's result code picks a success or failure toast, and the delivery broadcast is only
 * logged. The receiver registers itself when constructed, so creating one instance is all the
 * service has to do.
 */
package com.tencent.wear.yiya.wearservice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.tencent.tws.yiya.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;

import qrom.component.log.QRomLog;

/**
 * 监听短信发送与送达状态的广播接收器.
 */
final class SmsStatusReceiver extends BroadcastReceiver {
 
    /**
     * Registers on the application context, so the listener lasts as long as the application. Each
     * new instance adds another registration, which is why YiyaWearService builds only one.
     */
    public SmsStatusReceiver(YiyaWearService yiyaWearService) {
        IntentFilter intentFilter = new IntentFilter(YiyaWearService.ACTION_SMS_SENT);
        intentFilter.addAction(YiyaWearService.ACTION_SMS_DELIVERY);
        YiyaPhoneApplication.getInstance().registerReceiver(this, intentFilter);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (YiyaWearService.ACTION_SMS_SENT.equals(action)) {
            // Only Activity.RESULT_OK counts as success. Every other result code gets the same
            // generic failure toast.
            int ret = getResultCode();
            switch (ret) {
            case Activity.RESULT_OK:           
                Toast.makeText(context, YiyaPhoneApplication.getInstance().getString(R.string.yiya_msg_send_ok), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, YiyaPhoneApplication.getInstance().getString(R.string.yiya_msg_send_fail), Toast.LENGTH_SHORT).show();
                break;
            }
        } else if (YiyaWearService.ACTION_SMS_DELIVERY.equals(action)) {
            QRomLog.d(YiyaWearService.TAG, "对方成功收到");
        }
    }
}
