/*
 * An unchecked exception carrying a numeric error code beside its message, so callers need not
 * declare it.
 */
package qrom.component.wup.apiv2;

public class WupException extends RuntimeException {
    private final int errorCode;

    public WupException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
