/*
 * Declares a readable and settable close-all flag, plus registration of SwitchListeners.
 */
package qrom.component.wup.control;

/**
 * The switch that closes all WUP requests of the app.
 */
public interface SwitchController {
    boolean isAllClosed();

    void setAllClosed(boolean closed);

    void addListener(SwitchListener listener);

    void removeListener(SwitchListener listener);
}
