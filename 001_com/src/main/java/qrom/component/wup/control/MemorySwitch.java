/*
 * Holds the closed state in a field of this process only, so it is lost on restart and not seen by
 * other processes. setAllClosed calls notifyListeners only when the value actually changes, and
 * listener registration goes through the inherited ListenerList.
 */
package qrom.component.wup.control;

import qrom.component.wup.base.utils.ListenerList;

public final class MemorySwitch
        extends
        ListenerList<SwitchListener>
        implements
        SwitchController {
    private boolean closed = false;

    @Override
    protected final void onNotifyListener(SwitchListener switchListener, Object[] args) {
    }

    @Override
    public final boolean isAllClosed() {
        return this.closed;
    }

    @Override
    public final void setAllClosed(boolean isClose) {
        if (this.closed != isClose) {
            this.closed = isClose;
            notifyListeners();
        }
    }

    @Override
    public final void addListener(SwitchListener switchListener) {
        registerListener(switchListener);
    }

    @Override
    public final void removeListener(SwitchListener switchListener) {
        unregisterListener(switchListener);
    }
}
