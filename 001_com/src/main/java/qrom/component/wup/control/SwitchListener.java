/*
 * Receives the controller itself, so a listener can read the new state with isAllClosed.
 */
package qrom.component.wup.control;

public interface SwitchListener {
    void onChanged(SwitchController controller);
}
