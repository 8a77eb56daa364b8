/*
 * Shows a short framed toast saying that the message was sent when the sent broadcast registered
 * by SmsCommandHandler reports Activity.RESULT_OK. Any other result code shows nothing.
 */
package com.tencent.tws.phoneside.business;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tws.provider.CommonUtils;

final class SmsSentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The result code is set by the SMS system on the sent PendingIntent and tells whether the
        // part left the phone.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                CommonUtils.makeFramedToast(context, "短信发送成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
