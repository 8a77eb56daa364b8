package qrom.component.statistic.basic.device;

import java.util.Comparator;

// Orders by descending priority, then by name; null items sort last.
final class ReportItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ReportItems.ReportItem reportItem = (ReportItems.ReportItem) obj;
        ReportItems.ReportItem reportItem2 = (ReportItems.ReportItem) obj2;
        if (reportItem == null) {
            return 1;
        }
        if (reportItem2 == null) {
            return -1;
        }
        int priority = reportItem.getPriority();
        int otherPriority = reportItem2.getPriority();
        if (priority != otherPriority) {
            // Higher priority comes first: priority 5 against 2 gives 2 - 5 = -3, so the first
            // item sorts ahead.
            return otherPriority - priority;
        }
        String name = reportItem.getName();
        String otherName = reportItem2.getName();
        // A null name counts as "", so it sorts before any non-empty name of equal priority.
        if (name == null) {
            name = "";
        }
        if (otherName == null) {
            otherName = "";
        }
        return name.compareTo(otherName);
    }
}
