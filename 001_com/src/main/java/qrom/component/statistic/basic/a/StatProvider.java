/*
 * Abstract base of a statistics provider: attach, start, stop, flush and setEnabled are left to
 * the subclass. Only enableBeaconLog has a body, and it does nothing.
 */
package qrom.component.statistic.basic.a;

import android.content.Context;

/**
 * A provider of user-action statistics (the analytics service): getName answers the device's
 * QIMEI.
 */
public abstract class StatProvider {
    public abstract void attach(Context context);

    public abstract String getName();

    public abstract void start();

    public abstract void stop();

    public abstract void flush();

    public abstract void setEnabled(boolean enable);

    /** Turns on the analytics service's own log; the provider here keeps none. */
    public void enableBeaconLog() {
    }
}
