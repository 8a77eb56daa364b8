/*
 * Compares report items for sorting; each argument is cast to ReportItems.ReportItem, so any other
 * type throws ClassCastException.
 */
package qrom.component.statistic.basic.device;

import java.util.Comparator;

// Orders by descending priority, then by name; null items sort last.
final class ReportItemComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        ReportItems.ReportItem item = (ReportItems.ReportItem) lhs;
        ReportItems.ReportItem otherItem = (ReportItems.ReportItem) rhs;
        if (item == null) {
            return 1;
        }
        if (otherItem == null) {
            return -1;
        }
        int priority = item.getPriority();
        int otherPriority = otherItem.getPriority();
        if (priority != otherPriority) {
            // Subtraction gives the descending order: priorities 5 and 2 return 2 - 5 = -3, so the
            // priority-5 item comes first.
            return otherPriority - priority;
        }
        String name = item.getName();
        String otherName = otherItem.getName();
        // A missing name is treated as the empty string, so among equal priorities it sorts before
        // any non-empty name.
        if (name == null) {
            name = "";
        }
        if (otherName == null) {
            otherName = "";
        }
        return name.compareTo(otherName);
    }
}
