/*
 * Receives usage reports keyed by package name: one time value and two boolean flags.
 */
package qrom.component.wup.monitor.event;

public interface UsageStatListener {
    void reportLongEvent(String packageName, long time);

    void reportAccountFlag(String packageName, boolean hasAddAccount);

    void reportRkFlag(String packageName, boolean hasSetRk);
}
