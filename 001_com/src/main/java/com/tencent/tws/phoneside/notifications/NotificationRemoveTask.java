/*
 * Carries one service and one StatusBarNotification, and when run passes both to
 * NotificationCollectorService.access$7200 on the thread that runs it.
 */
package com.tencent.tws.phoneside.notifications;

import android.service.notification.StatusBarNotification;

final class NotificationRemoveTask implements Runnable {
  private NotificationCollectorService service;
  private StatusBarNotification        notification;

  NotificationRemoveTask(NotificationCollectorService service, StatusBarNotification notification){
    this.service = service;
    this.notification = notification;
  }

  @Override
  public final void run() {
    NotificationCollectorService.access$7200(service, notification);
  }
}
