/*
 * Package-private, so only classes in this package can implement or use it.
 */
package qrom.component.wup.stat;

import java.util.Map;

interface StatBridge {
    String getQimei();

    void triggerMonitor(Map<String, String> map);
}
