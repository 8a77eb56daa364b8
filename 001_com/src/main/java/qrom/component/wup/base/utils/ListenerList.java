/*
 * Keeps listeners in an insertion-ordered list guarded by that list's own lock. Subclasses decide
 * how each listener is called and may override checkNotifyTime to skip a whole round.
 */
package qrom.component.wup.base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of listeners. notifyListeners hands each registered listener to onNotifyListener
 * when checkNotifyTime allows it.
 */
public abstract class ListenerList<T> {
    private final List<T> listeners = new ArrayList<T>();

    public ListenerList() {
        this(null);
    }

    public ListenerList(Object owner) {
    }

    public void registerListener(T listener) {
        synchronized (listeners) {
            // Null and already registered listeners are ignored, so each listener is called at
            // most once per round.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unregisterListener(T listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void notifyListeners(Object... args) {
        if (!checkNotifyTime()) {
            return;
        }
        List<T> copy;
        synchronized (listeners) {
            // Listeners are called on a snapshot outside the lock, so one may register or
            // unregister during a round without a ConcurrentModificationException; such changes
            // count from the next round.
            copy = new ArrayList<T>(listeners);
        }
        for (T listener : copy) {
            onNotifyListener(listener, args);
        }
    }

    protected boolean checkNotifyTime() {
        return true;
    }

    protected abstract void onNotifyListener(T listener, Object[] args);
}
