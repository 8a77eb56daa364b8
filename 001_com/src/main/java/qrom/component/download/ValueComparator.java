/*
 * Compares by subtraction: compare returns the right value minus the left, so entries valued 3 and
 * 7 give 4 and the 7 entry sorts first. Objects that are not entries, or values that are not
 * Integers, throw ClassCastException.
 */
package qrom.component.download;

import java.util.Comparator;
import java.util.Map;

// Sorts map entries by their Integer value, largest first
final class ValueComparator implements Comparator {

    ValueComparator(DownloadEngine.TaskQueue queue) {
    }

    @Override
    public final int compare(Object lhs, final Object rhs)
    {
        Map.Entry lhsEntry = (Map.Entry)lhs;
        Map.Entry rhsEntry = (Map.Entry)rhs;
        Integer rhsValue = (Integer)rhsEntry.getValue();
        Integer lhsValue = (Integer)lhsEntry.getValue();
        return rhsValue.intValue() - lhsValue.intValue();
    }

}
