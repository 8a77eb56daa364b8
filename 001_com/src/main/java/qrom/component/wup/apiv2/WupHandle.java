/*
 * Asks the wrapped AsyncWupMethod for its request id on every call, so it reports whatever id the
 * method holds at that moment.
 */
package qrom.component.wup.apiv2;

/**
 * Handle of a started asynchronous call.
 */
public class WupHandle {
    private final AsyncWupMethod method;

    public WupHandle(AsyncWupMethod method) {
        this.method = method;
    }

    public int getRequestId() {
        return method.getRequestId();
    }
}
