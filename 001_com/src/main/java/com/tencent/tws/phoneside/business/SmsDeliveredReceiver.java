/*
 * Shows a short framed toast saying that the recipient has received the message whenever a
 * delivery broadcast registered by SmsCommandHandler arrives. The intent's contents are never
 * examined.
 */
package com.tencent.tws.phoneside.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tws.provider.CommonUtils;

final class SmsDeliveredReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        CommonUtils.makeFramedToast(context, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
    }
}
