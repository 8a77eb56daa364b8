/*
 * Hands every broadcast Intent to the owner's handler as message 2, so the Intent is processed on
 * that handler's thread rather than inside onReceive.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class NotificationBroadcastReceiver extends BroadcastReceiver {
  private AppNotificationManager owner;

  NotificationBroadcastReceiver(AppNotificationManager owner){
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Message msg = this.owner.handler.obtainMessage(2, intent);
    msg.sendToTarget();
  }
}
