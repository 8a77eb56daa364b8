/*
 * Sorts map entries whose values are PreinstallApp by ascending position; the constructor's
 * argument is not stored.
 */
package com.tencent.tws.phoneside.notifications;

import java.util.Comparator;
import java.util.Map;

final class EntryComparator implements Comparator {
  EntryComparator(AppNotificationManager owner) {}

  @Override
  public final int compare(Object a, Object b) {
    AppNotificationManager.PreinstallApp va = (AppNotificationManager.PreinstallApp)((Map.Entry) a).getValue();
    AppNotificationManager.PreinstallApp vb = (AppNotificationManager.PreinstallApp)((Map.Entry) b).getValue();
    // Maps the sign of the position difference to a result: positions 3 and 5 give -1.
    return va.position - vb.position > 0 ? 1 : va.position - vb.position < 0 ? -1 : 0;
  }
}
