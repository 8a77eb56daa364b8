/*
 * Carries an error code and message fixed at construction. The request id stays 0 until
 * setRequestId is called, so a callback can tell which call it answers.
 */
package qrom.component.wup.apiv2;

/**
 * Base of the results an asynchronous call hands its callback: 0 and no description on success.
 */
public class WupBaseResult {
    private int errorCode;
    private String errorMsg;
    private int requestId;

    public WupBaseResult() {
    }

    public WupBaseResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
