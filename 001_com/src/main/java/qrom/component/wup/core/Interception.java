/*
 * Declares the result codes, an empty Request type and a Result whose code is fixed but whose
 * error fields stay writable. PASS is one shared instance, so its error fields must not be
 * changed.
 */
package qrom.component.wup.core;

/**
 * What an Interceptor answers for a request: PASS lets it go on, any other result ends it with
 * the result's error.
 */
public class Interception {
    public enum ResultCode {
        PASS,
        E_CANCEL
    }

    public static class Request {
    }

    public static class Result {
        public final ResultCode resultCode;
        public int errorCode;
        public String errorMessage;

        public Result(ResultCode resultCode) {
            this.resultCode = resultCode;
        }
    }

    public static final Result PASS = new Result(ResultCode.PASS);
}
