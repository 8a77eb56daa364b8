package qrom.component.download;

import java.util.Comparator;
import java.util.Map;

// Sorts map entries by their Integer value, largest first
final class ValueComparator implements Comparator {

    ValueComparator(DownloadEngine.TaskQueue queue) {
    }

    @Override
    public final int compare(Object object, final Object t1)
    {
        Map.Entry e = (Map.Entry)object;
        Map.Entry entry = (Map.Entry)t1;
        Integer v1 = (Integer)entry.getValue();
        Integer v2 = (Integer)e.getValue();
        return v1.intValue() - v2.intValue();
    }

}
