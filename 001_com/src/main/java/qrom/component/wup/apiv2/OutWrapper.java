/*
 * A mutable slot: the callee stores its result with setOut and the caller reads it back with
 * getOut.
 */
package qrom.component.wup.apiv2;

/**
 * Holds the value a blocking call hands back.
 */
public class OutWrapper<T> {
    private T out;

    public T getOut() {
        return out;
    }

    public void setOut(T out) {
        this.out = out;
    }
}
