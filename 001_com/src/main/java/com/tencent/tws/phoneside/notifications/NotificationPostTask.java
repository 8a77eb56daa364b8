/*
 * Carries one service and one StatusBarNotification, and when run passes both to
 * NotificationCollectorService.access$7000 on the thread that runs it.
 */
package com.tencent.tws.phoneside.notifications;

import android.service.notification.StatusBarNotification;

final class NotificationPostTask implements Runnable {
  private NotificationCollectorService service;
  private StatusBarNotification        notification;

  NotificationPostTask(NotificationCollectorService service, StatusBarNotification notification) {
    this.service = service;
    this.notification = notification;
  }

  @Override
  public final void run() {
    NotificationCollectorService.access$7000(service, notification);
  }
}
